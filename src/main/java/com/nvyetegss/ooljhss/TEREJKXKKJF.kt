package com.nvyetegss.ooljhss

import android.content.Context
import android.content.SharedPreferences

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

/** A second key-value store, on SharedPreferences. */
class TEREJKXKKJF private constructor() {
    private val prefs: SharedPreferences
        get() = TEREJKXKKBJ.CONTEXT.getSharedPreferences("sp_config", Context.MODE_PRIVATE)

    fun put(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    companion object {
        private val instance = TEREJKXKKJF()

        @JvmStatic
        fun getInstance() = instance
    }
}
