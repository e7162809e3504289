package com.nvyetegss.ooljhss

import android.os.Build
import android.provider.Settings

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

/** Device information. */
object TEREJKXKKJI {
    @JvmStatic
    fun getUniqueDeviceId(): String =
        Settings.Secure.getString(TEREJKXKKBJ.CONTEXT.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER

    @JvmStatic
    fun getModel(): String = Build.MODEL
}
