package com.nvyetegss.ooljhss

import android.app.WallpaperManager
import android.content.Context

object TEREJKXKKIV {
    /** True when the live wallpaper in use is this app's. */
    @JvmStatic
    fun 궤(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
}
