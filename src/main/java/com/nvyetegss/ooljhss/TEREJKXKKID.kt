package com.nvyetegss.ooljhss

import com.tencent.mmkv.MMKV

/**
 * App-wide key-value store on MMKV (initialized by TEREJKXKKBJ). Unset keys read as 0, false or null.
 */
object TEREJKXKKID {
    @JvmStatic
    fun set(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Int) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: String?) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    fun setLong(key: String, value: Long) = set(key, value)

    @JvmStatic
    fun getString(key: String): String? = MMKV.defaultMMKV().decodeString(key)

    @JvmStatic
    fun getInt(key: String): Int = MMKV.defaultMMKV().decodeInt(key)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = MMKV.defaultMMKV().decodeLong(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key)

    /** Like getBoolean, but a key never set reads as true. */
    @JvmStatic
    fun getBooleanNew(key: String): Boolean = MMKV.defaultMMKV().decodeBool(key, true)
}
