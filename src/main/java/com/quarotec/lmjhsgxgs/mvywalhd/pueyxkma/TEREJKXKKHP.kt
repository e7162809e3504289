package com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma

import android.app.Activity
import android.app.Dialog
import com.quarotec.lmjhsgxgs.mvywalhd.twoButtons
import com.xy.wifi.happyencounter.R

/**
 * Confirms deleting a diary; 删除 calls delete().
 */
class TEREJKXKKHP(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListence? = null

    init {
        twoButtons("确定删除这篇日记吗？", "取消", "删除", {}, { listener?.delete() })
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun delete()
    }
}
