package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.app.Dialog
import com.xy.wifi.happyencounter.R

/**
 * Offers to edit or delete a saved diary.
 */
class TEREJKXKKGW(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListener? = null

    init {
        twoButtons("编辑或删除这篇日记", "编辑", "删除", { listener?.onEdit() }, { listener?.onDelete() })
    }

    fun setOnSelectClickListener(listener: OnSelectClickListener) {
        this.listener = listener
    }

    interface OnSelectClickListener {
        fun onEdit()
        fun onDelete()
    }
}
