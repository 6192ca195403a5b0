/*
 * Gson maps a tag's JSON fields onto nullable properties, and two helpers derive display values:
 * the first hex-style token from the stroke color string, and a gradient parsed from the color
 * string.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName

data class Tag(
	@SerializedName("search_in")
	val searchIn: String? = null,

	@SerializedName("is_active")
	val isActive: Int? = null,

	@SerializedName("has_attachments")
	val hasAttachments: Int? = null,

	@SerializedName("webhook")
	val webhook: Any? = null,

	@SerializedName("color")
	val color: String? = null,

	@SerializedName("subject_keywords")
	val subjectKeywords: Any? = null,

	@SerializedName("body_keywords")
	val bodyKeywords: Any? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("teams_webbhook")
	val teamsWebbhook: Any? = null,

	@SerializedName("is_blocked")
	val isBlocked: Int? = null,

	@SerializedName("account_id")
	val accountId: Int? = null,

	@SerializedName("slack_webhook")
	val slackWebhook: Any? = null,

	@SerializedName("channels")
	val channels: Any? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("apply_to_all")
	val applyToAll: Int? = null,

	@SerializedName("stroke_color")
	val strokeColor: String? = null,

	@SerializedName("pivot")
	val pivot: Pivot? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("text_color")
	val textColor: String? = null,
) {

	fun parseStrokeColor(): String? {
		// Returns the first run of a hash followed by letters or digits, e.g. "2px solid #FF00AA"
		// gives "#FF00AA"; a null stroke color or no match gives null.
		val pattern = "#[a-zA-Z0-9]+".toRegex()
		val match = pattern.find(strokeColor ?: "")
		return match?.value
	}

	fun parseGradient(): GradientColor {
		// A null color is passed on as an empty string, so fromCssString alone decides what that
		// input yields.
		return GradientColor.fromCssString(color ?: "")
	}
}
