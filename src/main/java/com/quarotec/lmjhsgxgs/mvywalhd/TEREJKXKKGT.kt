package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.xy.wifi.happyencounter.R

/**
 * Asks before leaving a diary whose text is not saved; 退出 calls out().
 */
class TEREJKXKKGT(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListence? = null

    init {
        twoButtons("日记还未保存，确定退出吗？", "取消", "退出", {}, { listener?.out() })
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun out()
    }
}

/**
 * Fills a diary dialog with a message and two buttons; either button closes it after its action.
 */
internal fun Dialog.twoButtons(message: String, left: String, right: String, onLeft: () -> Unit, onRight: () -> Unit) {
    setContentView(R.layout.diary_confirm)
    findViewById<TextView>(R.id.diary_confirm_msg).text = message
    findViewById<TextView>(R.id.diary_confirm_left).text = left
    findViewById<TextView>(R.id.diary_confirm_right).text = right
    findViewById<TextView>(R.id.diary_confirm_left).setOnClickListener {
        dismiss()
        onLeft()
    }
    findViewById<TextView>(R.id.diary_confirm_right).setOnClickListener {
        dismiss()
        onRight()
    }
}
