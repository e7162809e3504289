package com.nvyetegss.ooljhss

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

object TEREJKXKKIQ {
    @JvmStatic
    fun getAppVersionName(): String {
        val context = TEREJKXKKBJ.CONTEXT
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
