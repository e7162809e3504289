// Stand-in for the keep-alive SDK's com.tencent.mm.HttpUtils (not served): no-op.
package com.tencent.mm

import android.content.Context

object HttpUtils {
    @JvmStatic
    fun poweron(context: Context?, key: String, cacheDir: String, tag: String) {
    }
}
