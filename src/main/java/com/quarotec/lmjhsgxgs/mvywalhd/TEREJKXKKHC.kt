package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.app.Dialog
import com.xy.wifi.happyencounter.R

/**
 * Background picker: a tap on one image hands it to the listener and closes the dialog.
 */
class TEREJKXKKHC(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListence? = null

    init {
        iconPicker("选择背景", listOf(
            TEREJKXKKGZ(R.mipmap.ndxeldp_fgcavw, "背景1"),
            TEREJKXKKGZ(R.drawable.diary_bg_pink, "背景2"),
            TEREJKXKKGZ(R.drawable.diary_bg_green, "背景3"),
            TEREJKXKKGZ(R.drawable.diary_bg_blue, "背景4")
        )) { listener?.select(TEREJKXKKGV(it.iconId)) }
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun select(bean: TEREJKXKKGV)
    }
}
