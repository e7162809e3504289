package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.app.Dialog
import com.xy.wifi.happyencounter.R

/**
 * Mood picker: a tap on one mood hands it to the listener and closes the dialog.
 */
class TEREJKXKKGY(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListence? = null

    init {
        iconPicker("选择心情", listOf(
            TEREJKXKKGZ(R.mipmap.lbon_ihfcod_afdt, "幸福"),
            TEREJKXKKGZ(R.drawable.diary_happy, "开心"),
            TEREJKXKKGZ(R.drawable.diary_calm, "平静"),
            TEREJKXKKGZ(R.drawable.diary_sad, "难过")
        )) { listener?.select(TEREJKXKKGU(it.iconId, it.name)) }
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun select(bean: TEREJKXKKGU)
    }
}
