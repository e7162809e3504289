// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (served only as native code): no-ops.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO }

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
    }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {
    }
}
