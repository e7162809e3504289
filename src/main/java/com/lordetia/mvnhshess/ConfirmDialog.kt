package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.xy.wifi.happyencounter.R

/**
 * Yes/no dialog on TEREJKXKKFA: each button closes it, then calls onCancel() or onSure().
 * The message may hold clickable spans.
 */
abstract class ConfirmDialog(
    context: Context,
    private val title: String,
    private val message: CharSequence,
    private val sureText: String = "确定",
    private val cancelText: String = "取消"
) : TEREJKXKKFA(context) {
    override fun getContentViewId(): Int = R.layout.shellc_confirm

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f

    override fun init() {
        findViewById<TextView>(R.id.shellc_title).text = title
        findViewById<TextView>(R.id.shellc_message).text = message
        findViewById<TextView>(R.id.shellc_message).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.shellc_cancel).text = cancelText
        findViewById<TextView>(R.id.shellc_cancel).setOnClickListener {
            dismiss()
            onCancel()
        }
        findViewById<TextView>(R.id.shellc_sure).text = sureText
        findViewById<TextView>(R.id.shellc_sure).setOnClickListener {
            dismiss()
            onSure()
        }
    }

    abstract fun onSure()

    open fun onCancel() {}
}
