package com.yeterjxja.pluexkks

import android.app.Activity
import android.view.ViewGroup

import com.androidx.plate.PlateTools
import com.androidx.provider.core.CoreLuck
import com.androidx.provider.observer.LuckStatusObserver

/**
 * Ads between the app's steps: when the ad switches are on, the ad is requested and the runnable
 * runs once it closes; otherwise the runnable runs at once.
 */
private fun showAd(activity: Activity, runnable: () -> Unit) {
    if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
        CoreLuck.requestV(activity, PlateTools.getPlateBeanByPID(PlateTools.decryption(PlateTools.PLATE_FIVE)), true, object : LuckStatusObserver() {
            override fun onClose() {
                runnable()
            }
        })
    } else {
        runnable()
    }
}

/** Interstitial ad, then runnable. */
fun loadInter(activity: Activity, runnable: () -> Unit) = showAd(activity, runnable)

@JvmName("loadInterOn")
fun Activity.loadInter(runnable: () -> Unit) = showAd(this, runnable)

/** Rewarded video, then runnable. */
fun loadReward(activity: Activity, runnable: () -> Unit) = showAd(activity, runnable)

@JvmName("loadRewardOn")
fun Activity.loadReward(runnable: () -> Unit) = showAd(this, runnable)

/** Full-screen video, then runnable. */
fun loadFull(activity: Activity, runnable: () -> Unit) = showAd(activity, runnable)

@JvmName("loadFullOn")
fun Activity.loadFull(runnable: () -> Unit) = showAd(this, runnable)

/** Native ad of the given type shown in container; the container stays as it is when no ad comes. */
fun loadNative(activity: Activity, container: ViewGroup, type: Int = 0) {
    if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
        CoreLuck.requestS(activity, PlateTools.getPlateBeanByPID(PlateTools.decryption(PlateTools.PLATE_ZERO)), container, true, LuckStatusObserver())
    }
}

@JvmName("loadNativeOn")
fun Activity.loadNative(container: ViewGroup) = loadNative(this, container)
