// Stand-in for the ad SDK's worker start com.androidx.provider.core.CoreWorker (not served): no-op.
package com.androidx.provider.core

import android.content.Context

object CoreWorker {
    @JvmStatic
    fun init(context: Context) {
    }
}
