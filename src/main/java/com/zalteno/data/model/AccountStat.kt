/*
 * Gson maps snake_case JSON keys onto nullable account usage records and feature flags. The camera
 * license helpers read nested counts and turn a missing object or value into zero.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AccountStat(
    @SerializedName("whatsapp")
    val whatsapp: Whatsapp? = null,
    @SerializedName("cloud_storage")
    val cloudStorage: CloudStorage? = null,
    @SerializedName("webhook_enabled")
    val webhookEnabled: Boolean? = null,
    @SerializedName("devices")
    val devices: Devices? = null,
    @SerializedName("slack_enabled")
    val slackEnabled: Boolean? = null,
    @SerializedName("teams_enabled")
    val teamsEnabled: Boolean? = null,
    @SerializedName("sms")
    val sms: Sms? = null,
    @SerializedName("camera_licenses")
    val cameraLicenses: CameraLicenses? = null,
    @SerializedName("is_unlimited")
    val isUnlimited: Boolean? = null,
    @SerializedName("email")
    val email: Email? = null,
    @SerializedName("vault")
    val vault: Vault? = null
) {

    /**
     * This is true when the license object or its total is absent, or the total is zero. Kotlin ==
     * calls BigDecimal.equals, which also compares scale, so a total of 0.00 yields false.
     */
    val isNoCameraLicense: Boolean
        get() = cameraLicenseTotal() == BigDecimal.ZERO

    fun cameraLicenseUsed(): BigDecimal = cameraLicenses?.used ?: BigDecimal.ZERO

    fun cameraLicenseTotal(): BigDecimal = cameraLicenses?.total ?: BigDecimal.ZERO

    /**
     * The same null-to-zero and scale rules apply to the used count.
     */
    val isNotAssign: Boolean
        get() = cameraLicenseUsed() == BigDecimal.ZERO
}
