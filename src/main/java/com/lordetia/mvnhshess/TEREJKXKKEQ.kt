package com.lordetia.mvnhshess

import android.app.Activity

/**
 * Confirms revoking the privacy agreement.
 */
class TEREJKXKKEQ(activity: Activity) : ConfirmDialog(
    activity, "撤销协议",
    "撤销同意后，应用将清除您的登录信息并退出，再次使用需重新同意《用户协议》和《隐私政策》。",
    "确定撤销"
) {
    var onClickListen: OnClickListen? = null
    fun setSureListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    override fun onSure() {
        onClickListen?.onClickSure()
    }

    interface OnClickListen {
        fun onClickSure()
    }
}
