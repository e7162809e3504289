package com.lordetia.mvnhshess

import android.app.Activity

/**
 * Explains a refused permission (type 1: location) and offers the app settings.
 */
class TEREJKXKKER(activity: Activity, type: Int) : ConfirmDialog(
    activity, "权限申请",
    if (type == 1) "需要开启“定位权限”才能扫描附近的WiFi，请前往设置开启" else "需要开启相关权限才能使用该功能，请前往设置开启",
    "去设置"
) {
    var listener: OnSelectQuitListener? = null
    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    override fun onSure() {
        listener?.sure()
    }

    interface OnSelectQuitListener {
        fun sure()
    }
}
