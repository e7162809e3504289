package com.xy.wifi.happyencounter.ui.splash

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

import com.lordetia.mvnhshess.ConfirmDialog
import com.quarotec.lmjhsgxgs.vnawwaa.TEREJKXKKIC

/**
 * First-run agreement dialog. The two titles in the text open the stored user agreement and
 * privacy policy pages. It cannot be cancelled: only agree or disagree closes it.
 */
object TEREJKXKKKT {
    abstract class AgreementCallBack {
        abstract fun onAgree()
        abstract fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val text = SpannableStringBuilder("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。使用前请您仔细阅读")
        appendLink(text, activity, "《用户协议》", "user_agreement", "用户协议")
        text.append("和")
        appendLink(text, activity, "《隐私政策》", "privacy_agreement", "隐私政策")
        text.append("。点击“同意并继续”即表示您已阅读并同意上述条款。")
        val dialog = object : ConfirmDialog(activity, "用户协议和隐私政策", text, "同意并继续", "不同意") {
            override fun onSure() = callBack.onAgree()

            override fun onCancel() = callBack.onDelay()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun appendLink(text: SpannableStringBuilder, activity: Activity, label: String, key: String, title: String) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                TEREJKXKKIC.showWeb(activity, key, title)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
