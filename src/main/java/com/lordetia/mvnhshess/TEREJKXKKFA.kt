package com.lordetia.mvnhshess

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

/**
 * Base dialog: shows getContentViewId() at setWidthScale() of the screen width, then calls init().
 * The enter animation runs on show and the exit animation before the dialog closes.
 */
abstract class TEREJKXKKFA(protected val mcontext: Context) : Dialog(mcontext) {
    abstract fun getContentViewId(): Int
    abstract fun setEnterAnim(): AnimatorSet?
    abstract fun setExitAnim(): AnimatorSet?
    abstract fun setWidthScale(): Float
    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getContentViewId())
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.attributes
            lp.width = (context.resources.displayMetrics.widthPixels * setWidthScale()).toInt()
            it.attributes = lp
        }
        init()
    }

    override fun onStart() {
        super.onStart()
        setEnterAnim()?.start()
    }

    override fun dismiss() {
        val exit = setExitAnim()
        if (exit == null) {
            super.dismiss()
            return
        }
        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super@TEREJKXKKFA.dismiss()
            }
        })
        exit.start()
    }
}
