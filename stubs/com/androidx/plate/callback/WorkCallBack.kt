// Stand-in for the ad SDK's config callback com.androidx.plate.callback.WorkCallBack (not served).
package com.androidx.plate.callback

abstract class WorkCallBack {
    abstract fun onFinish()
}
