package com.lordetia.mvnhshess

import android.app.Activity

/**
 * Confirms clearing the speed-test history.
 */
class TEREJKXKKFB(activity: Activity) : ConfirmDialog(activity, "清空记录", "确定清空全部测速记录吗？") {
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
