/*
 * Gson-mapped gradient with start and end colours, angle and type, plus a parser that turns a
 * comma-separated CSS-like string into a linear gradient.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class GradientColor(
    @SerializedName("start_color") val startColor: String? = null,
    @SerializedName("angel") val angel: Int? = 180,
    @SerializedName("type") val type: String? = null,
    @SerializedName("end_color") val endColor: String? = null
) {
    companion object {
        // Expects "<angle>, <start colour>, <end colour>"; otherwise uses the first colour found for both ends.
        fun fromCssString(css: String): GradientColor {
            val hexRegex = "#[a-zA-Z0-9]+".toRegex()
            val angelRegex = "\\d+".toRegex()
            return try {
                // For example "90deg, #f00 0%, #00f 100%" gives angle 90, start #f00 and end #00f;
                // fewer than three pieces throw and reach the catch.
                val split = css.split(",")
                GradientColor(
                    startColor = hexRegex.find(split[1])?.value,
                    endColor = hexRegex.find(split[2])?.value,
                    type = "linear",
                    angel = angelRegex.find(split[0])?.value?.toInt()
                )
            } catch (e: Exception){
                // The angle is fixed at 180 here, whereas in the try branch a first piece without
                // digits yields a null angle.
                GradientColor(
                    startColor = hexRegex.find(css)?.value,
                    endColor = hexRegex.find(css)?.value,
                    type = "linear",
                    angel = 180
                )
            }
        }
    }
}
