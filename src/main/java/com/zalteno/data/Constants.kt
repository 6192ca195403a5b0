/*
 * Holds the preference key strings shared by the session and token code, so each stored value is
 * always read and written under one key.
 */
package com.zalteno.data

object Constants {
    const val KEY_PLAYBACK_DURATION = "KEY_PLAYBACK_DURATION"
    const val KEY_SENT_FCM_TOKEN = "KEY_SENT_FCM_TOKEN"
    const val KEY_EMAIL = "KEY_EMAIL"
    const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    const val KEY_TOKEN_TYPE = "KEY_TOKEN_TYPE"
    const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
    const val KEY_REFRESH_TOKEN_EXPIRES_MILLIS = "KEY_REFRESH_TOKEN_EXPIRES_MILLIS"
}
