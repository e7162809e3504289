// Stand-in for the keep-alive SDK's com.ny.common.call.ApplicatinManager (not served): no-ops.
package com.ny.common.call

import android.app.Application
import android.content.Context

class ApplicatinManager private constructor() {
    fun onCreate(app: Application) {
    }

    fun attachBaseContext(base: Context?, app: Application) {
    }

    companion object {
        private val instance = ApplicatinManager()

        @JvmStatic
        fun getInstance(): ApplicatinManager = instance
    }
}
