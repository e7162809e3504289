package com.lordetia.mvnhshess

import android.app.Activity

/**
 * Confirms deleting the saved password of one WiFi.
 */
class TEREJKXKKEP(activity: Activity, wifiName: String) :
    ConfirmDialog(activity, "删除密码", "确定删除“$wifiName”的密码吗？", "删除") {
    var listener: OnSelectButtonListener? = null
    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    override fun onSure() {
        listener?.sure()
    }

    interface OnSelectButtonListener {
        fun sure()
    }
}
