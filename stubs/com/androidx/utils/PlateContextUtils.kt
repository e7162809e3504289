// Stand-in for the ad SDK's context holder com.androidx.utils.PlateContextUtils (not served).
package com.androidx.utils

import android.content.Context

object PlateContextUtils {
    private var context: Context? = null

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun getContext(): Context = context!!
}
