package com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas

import android.app.Activity
import com.lordetia.mvnhshess.ConfirmDialog

/**
 * Delete confirm: only the delete button calls the listener.
 */
class TEREJKXKKGM(activity: Activity) : ConfirmDialog(activity, "删除", "确定删除这个倒数日吗？", "删除") {

    private var listener: OnSelectClickListence? = null

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    override fun onSure() {
        listener?.delete()
    }

    interface OnSelectClickListence {
        fun delete()
    }
}
