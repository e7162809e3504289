/*
 * Shows an 80%-wide dialog holding a native ad and a close image, but only when both PlateTools
 * switches are on. Otherwise it dismisses itself as soon as init runs. dismiss() is overridden so
 * every close, including that immediate one, first notifies the DismissListener. To have the early
 * close reported, register the listener before the dialog is shown.
 */
package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.androidx.plate.PlateTools
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative

class TEREJKXKKEZ(mcontext: Context) : TEREJKXKKFA(mcontext) {
    override fun getContentViewId(): Int {
        return R.layout.zkaywk_dovxkaa_koucydv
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


    override fun init() {
        findViewById<ImageView>(R.id.nxyrl_nhxqa).setOnClickListener { dismiss() }
        if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
            // The context must be an Activity or the cast throws.
            loadNative(mcontext as Activity, findViewById<FrameLayout>(R.id.azkgfj_ldsf), 1)
        } else {
            dismiss()
        }
    }

    private var mListener: DismissListener? = null
    fun setDismissListener(listener: DismissListener) {
        mListener = listener
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * The listener runs before super.dismiss(), while the dialog is still showing. It is called on
     * every dismiss() call, so repeated calls notify it repeatedly.
     */
    override fun dismiss() {
        if (mListener != null) {
            mListener!!.onDismiss()
        }
        super.dismiss()
    }
}
