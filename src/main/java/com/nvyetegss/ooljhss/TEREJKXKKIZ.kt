package com.nvyetegss.ooljhss

import android.app.Activity
import android.view.View

import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar helpers: the screens draw under a transparent status bar (ImmersionBar).
 */
object TEREJKXKKIZ {
    /** Makes room for the status bar above the title bar view. */
    @JvmStatic
    fun setPaddingSmart(activity: Activity, view: View) {
        ImmersionBar.setTitleBar(activity, view)
    }

    /** dark = true: dark status bar icons, for light title bars. */
    @JvmStatic
    @JvmOverloads
    fun darkMode(activity: Activity, dark: Boolean = true) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init()
    }
}
