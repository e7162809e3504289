// Stand-in for the ad and attribution SDK's entry point com.androidx.plate.PlateTools (not served).
// No service behind it: every ad or marker switch is off, the OAID is empty, the config fetch just
// finishes, and decryption hands back its input unchanged.
package com.androidx.plate

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.androidx.plate.callback.WorkCallBack
import com.androidx.plate.user.PlateBuilder

object PlateTools {
    const val PLATE_ZERO = "0"
    const val PLATE_FIVE = "5"

    @JvmStatic
    fun initPlate(app: Application, builder: PlateBuilder) {
    }

    @JvmStatic
    fun setAgree(agree: Boolean) {
    }

    @JvmStatic
    fun isExistMarker(): Boolean = false

    @JvmStatic
    fun isTotalOnoff(): Boolean = false

    @JvmStatic
    fun isInsideOnoff(): Boolean = false

    @JvmStatic
    fun isInsideOpen(activity: Activity): Boolean = false

    @JvmStatic
    fun insideOpenWall(activity: Activity, show: Boolean): Boolean = false

    @JvmStatic
    fun openDeviceMag(activity: Activity): Boolean = false

    @JvmStatic
    fun getOaid(callback: (String?) -> Unit) {
        callback("")
    }

    // The config fetch has nothing to fetch: it reports finished on the main thread.
    @JvmStatic
    fun getSeriesConfig(callBack: WorkCallBack) {
        Handler(Looper.getMainLooper()).post { callBack.onFinish() }
    }

    @JvmStatic
    fun getPlateBeanByPID(pid: String): PlateBean = PlateBean(pid)

    @JvmStatic
    fun decryption(text: String): String = text

    @JvmStatic
    fun uploadClickAgree() {
    }

    @JvmStatic
    fun uploadLaunchAndMark() {
    }

    @JvmStatic
    fun uoloadActivateMeth(type: String) {
    }
}
