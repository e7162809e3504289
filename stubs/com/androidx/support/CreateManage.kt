// Stand-in for the attribution SDK's com.androidx.support.CreateManage (not served): no-ops.
package com.androidx.support

import android.app.Activity
import android.content.Context

object CreateManage {
    @JvmStatic
    fun work(context: Context) {
    }

    @JvmStatic
    fun requestCurrentTime() {
    }

    @JvmStatic
    fun stack(activity: Activity) {
    }
}
