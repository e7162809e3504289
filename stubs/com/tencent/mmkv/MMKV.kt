// Stand-in for com.tencent.mmkv.MMKV (served only as native Android code): the same key-value calls,
// kept in SharedPreferences. Like MMKV, a number is read back under any number type.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(key, value).apply()
        return true
    }

    fun encode(key: String, value: Int): Boolean {
        prefs.edit().putInt(key, value).apply()
        return true
    }

    fun encode(key: String, value: Long): Boolean {
        prefs.edit().putLong(key, value).apply()
        return true
    }

    fun encode(key: String, value: String?): Boolean {
        prefs.edit().putString(key, value).apply()
        return true
    }

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean =
        prefs.all[key] as? Boolean ?: defaultValue

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int =
        (prefs.all[key] as? Number)?.toInt() ?: defaultValue

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long =
        (prefs.all[key] as? Number)?.toLong() ?: defaultValue

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? =
        prefs.all[key] as? String ?: defaultValue

    companion object {
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            defaultInstance = MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
            return app.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = defaultInstance ?: error("MMKV.initialize(context) has not run")
    }
}
