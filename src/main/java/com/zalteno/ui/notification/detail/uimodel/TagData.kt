/*
 * Holds one tag band's border color, solid or gradient fill colors, gradient angle and fill mode.
 */
package com.zalteno.ui.notification.detail.uimodel

import android.graphics.Color

data class TagData (
    val strokeColor: Int = Color.GRAY,
    val solidColor: Int = Color.WHITE,
    val startColor: Int = Color.WHITE,
    val endColor: Int = Color.WHITE,
    val angel: Int = 180,
    val isGradient: Boolean = true
)
