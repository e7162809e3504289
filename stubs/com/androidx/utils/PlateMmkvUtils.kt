// Stand-in for the ad SDK's flag store com.androidx.utils.PlateMmkvUtils (not served); keeps the flags in MMKV.
package com.androidx.utils

import com.tencent.mmkv.MMKV

object PlateMmkvUtils {
    @JvmStatic
    fun set(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        MMKV.defaultMMKV().decodeBool(key, defaultValue)
}
