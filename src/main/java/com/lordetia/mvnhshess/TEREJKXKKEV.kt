/*
 * Shows a full-width dialog anchored to the bottom that neither back nor outside taps can cancel.
 * It runs a counter from 0 to 100 over four seconds. When a four-tick RxJava timer completes, it
 * calls the listener's sure() and dismisses itself. All set-up happens in onCreate through
 * initView, since init is empty. The timer subscription is kept in mdDisposable and disposed when
 * the window detaches.
 */
package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.xy.wifi.happyencounter.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A type of 1 or 2 shows one of two animations with its caption. Any other value shows neither,
 * yet the counter and timer still run and close the dialog.
 */
class TEREJKXKKEV(private val mContext: Context, private val type: Int = 1) :
    TEREJKXKKFA(mContext) {
    override fun getContentViewId(): Int {
        return R.layout.grykvo_qtlzzo_doziy
    }

    /**
     * This field is held only so onDetachedFromWindow can cancel the timer before it completes.
     */
    private var mdDisposable: Disposable? = null
    override fun setWidthScale(): Float {
        return 1.0f
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both switched off, only the timer's completion or an outside dismiss() call closes
        // the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val window: Window = window!!
        val lp: WindowManager.LayoutParams = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        initView()
    }

    override fun init() {}

    // Also when the owning activity goes first: the timer no longer calls the listener.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mdDisposable?.dispose()
    }

    private fun initView() {
        when (type) {
            1 -> {
                findViewById<LottieAnimationView>(R.id.bkmvbx).visibility = View.VISIBLE
                findViewById<TextView>(R.id.qfah_sqvpwt).text = "防蹭网设备扫描中…"
                findViewById<LinearLayout>(R.id.sgvp).setBackgroundResource(R.drawable.xzvkzf_bzzse_jhknuai)
            }
            2 -> {
                findViewById<LottieAnimationView>(R.id.eprqpa_sapr).visibility = View.VISIBLE
                findViewById<TextView>(R.id.qfah_sqvpwt).text = "WiFi优化中…"
                findViewById<LinearLayout>(R.id.sgvp).setBackgroundResource(R.drawable.xzvkzf_bzzse_jhknuai)
            }
            else -> {
            }
        }
        // The 4000 ms duration matches the timer's four seconds, so the counter reaches 100 at
        // about the moment the dialog closes.
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setDuration(4000)
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setNumberString("0", "100")
        startTest()
    }

    private fun startTest() {
        mdDisposable =
            Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()) //更新UI
                .doOnNext { t -> }
                .doOnComplete {
                    // The listener is read at completion, so setting it after show() works if that
                    // happens within the four seconds.
                    listener?.sure()
                    dismiss()
                }.subscribe()
    }

    var listener: OnSelectButtonListener? = null
    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    interface OnSelectButtonListener {
        fun sure()
    }
}
