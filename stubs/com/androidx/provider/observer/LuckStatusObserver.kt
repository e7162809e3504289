// Stand-in for the ad SDK's ad status callback com.androidx.provider.observer.LuckStatusObserver (not served).
package com.androidx.provider.observer

open class LuckStatusObserver {
    open fun onShow() {
    }

    open fun onClose() {
    }
}
