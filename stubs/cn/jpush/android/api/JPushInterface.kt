// Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface (not served): no-op.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    @JvmStatic
    fun init(context: Context) {
    }
}
