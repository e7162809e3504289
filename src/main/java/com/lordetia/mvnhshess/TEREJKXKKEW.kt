/*
 * Shows a full-width dialog whose counter view counts from 0 to 100 with a percent sign over five
 * seconds. When the counter reports its end, the dialog calls onClickAgree() on the registered
 * listener and dismisses itself.
 */
package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.content.Context
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.xy.wifi.happyencounter.R

class TEREJKXKKEW(context: Context, step: Int) : TEREJKXKKFA(context) {
    override fun getContentViewId(): Int {
        return R.layout.ahuke_kwerbhv
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 1.0f
    }

    override fun init() {
        with(findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn))
        {
            setDuration(5000)
            setNumberString("0", "100")
            setPostfixString("%")
            // No close control is wired in init, so this end callback is what closes the dialog.
            // The listener is read only when the callback fires, so setSurekListen may be called
            // after show().
            setOnEndLisenter {
                onClickListen?.onClickAgree()
                dismiss()
            }
        }
    }

    var onClickListen: OnClickListen? = null
    fun setSurekListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}
