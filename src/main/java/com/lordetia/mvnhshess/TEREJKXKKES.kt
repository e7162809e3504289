package com.lordetia.mvnhshess

import android.app.Activity

/**
 * Account deregistration: step 0 is the first warning, step 1 the final confirmation.
 */
class TEREJKXKKES(activity: Activity, step: Int) : ConfirmDialog(
    activity,
    if (step == 0) "注销账号" else "再次确认",
    if (step == 0) "注销后，您在本应用中的数据将被清除且无法恢复。" else "确定注销吗？注销后将退出应用。",
    if (step == 0) "继续注销" else "确定注销"
) {
    var onClickListen: OnClickListen? = null
    fun setSurekListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    override fun onSure() {
        onClickListen?.onClickAgree()
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}
