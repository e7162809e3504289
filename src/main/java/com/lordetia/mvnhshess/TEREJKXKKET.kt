/*
 * Shows an 80%-wide dialog with no enter or exit animation. It fills one container with a native
 * ad through loadNative and sets a message whose middle phrase is coloured by an HTML font tag.
 * Tapping the image only closes the dialog. Tapping the text view calls the listener's sure() and
 * then closes it.
 */
package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative

class TEREJKXKKET(context: Context) : TEREJKXKKFA(context) {
    override fun getContentViewId(): Int {
        return R.layout.ejhch_curj
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    var tcontext: Context? = context

    override fun init() {
        // tcontext must be an Activity or the cast throws, so this dialog cannot be built from an
        // application context.
        loadNative(tcontext as Activity, findViewById<FrameLayout>(R.id.hxemsq_lvbri), 1)
        findViewById<AppCompatTextView>(R.id.rrzf).text =
            Html.fromHtml("检测到您的网络<font color='#FF5353'>有多个设备连接</font>，一键清理蹭")
        findViewById<ImageView>(R.id.nxyrl_nhxqa).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.cwrz_tskauqg).setOnClickListener {
            // sure() runs before dismiss(), so the listener still sees the dialog showing; a null
            // listener is skipped and the dialog still closes.
            listener?.sure()
            dismiss()
        }
    }

    var listener: OnSelectQuitListener? = null
    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    interface OnSelectQuitListener {
        fun sure()
    }
    
}
