/*
 * Wraps one private SharedPreferences file: put picks the typed writer from the value's runtime
 * type, getters read back with a default, and objects go in and out as Gson JSON strings.
 */
package com.zalteno.data

import android.content.Context
import com.google.gson.Gson
import com.zalteno.data.Constants.KEY_EMAIL
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Key-value storage of the app. A null value removes its key; an absent string reads as "".
 */
@Singleton
class SharedPreferenceManager @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences("streams_preferences", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // Only Long and Boolean keep their type; an Int 5 falls to toString and is stored as the
        // string "5", readable through get.
        when (value) {
            null -> editor.remove(key)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background; a read right after it already sees the new
        // value.
        editor.apply()
    }

    operator fun get(key: String): String = preferences.getString(key, null).orEmpty()

    fun getLongValue(key: String, default: Long): Long = preferences.getLong(key, default)

    fun getBooleanValue(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun putObject(key: String, value: Any?) = put(key, value?.let { Gson().toJson(it) })

    /**
     * Returns null when the key is absent; clazz must match the type that putObject stored.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? =
        preferences.getString(key, null)?.let { Gson().fromJson(it, clazz) }

    /**
     * Forgets everything of the signed-in session; the remembered email stays for the next sign-in.
     */
    fun clearSession() {
        val editor = preferences.edit()
        // All the removals go into one editor and one apply, so the session keys vanish together.
        preferences.all.keys.filter { it != KEY_EMAIL }.forEach { editor.remove(it) }
        editor.apply()
    }
}
