package com.eldelin.looke.common.util

import android.content.Context

/**
 * The app's stored session and settings (token, login, timeout, user, ...), in one private
 * preferences file. A missing string reads as "", a missing flag as false and a missing number as 0.
 */
class SharedPreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences("looke_preferences", Context.MODE_PRIVATE)

    fun save(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun save(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun loadString(key: String): String = preferences.getString(key, null) ?: ""

    fun loadBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun loadInt(key: String): Int = preferences.getInt(key, 0)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
