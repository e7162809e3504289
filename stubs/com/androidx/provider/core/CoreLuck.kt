// Stand-in for the ad SDK's ad requests com.androidx.provider.core.CoreLuck (not served).
// No ad is ever shown: each request reports onClose on the main thread, without onShow.
package com.androidx.provider.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.androidx.plate.PlateBean
import com.androidx.provider.observer.LuckStatusObserver

object CoreLuck {
    // Interstitial.
    @JvmStatic
    fun requestV(activity: Activity, bean: PlateBean, isShow: Boolean, observer: LuckStatusObserver) {
        Handler(Looper.getMainLooper()).post { observer.onClose() }
    }

    // Splash, into the given container.
    @JvmStatic
    fun requestS(activity: Activity, bean: PlateBean, container: ViewGroup, isShow: Boolean, observer: LuckStatusObserver) {
        Handler(Looper.getMainLooper()).post { observer.onClose() }
    }
}
