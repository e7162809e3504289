/*
 * Plays a fixed four-second progress sequence and then moves on to TEREJKXKKCN. initView starts
 * two clocks together. The first is a ValueAnimator that interpolates a BigDecimal from 0 to 100
 * with ease-in-out and feeds the rounded value to ugmzsqv_oagevq. The second is an RxJava interval
 * whose completion, after four one-second ticks, calls toFinish. The counter fcrsj_gcfrsmn gets
 * the same 4000 ms duration, and onDestroy stops both clocks.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.android.synthetic.main.fewnufc_dtbhpx.*

import org.jetbrains.anko.startActivity

class TEREJKXKKCM : TEREJKXKKGF() {

    private var animator: ValueAnimator? = null
    private var mdDisposable: Disposable? = null
    private var speedup = 0
    private var isStartLoadGG = false

    override fun setLayoutId(): Int = R.layout.fewnufc_dtbhpx

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        loadNative(this, ldak)

        TEREJKXKKID.set("is_home_native", true)

        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy)
        TEREJKXKKIZ.darkMode(this, false)

        TEREJKXKKJL.doubleClick(dqcwwxy, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        // nextInt(9) yields 0 to 8, so speedup ends up between 3 and 11.
        speedup = Random.nextInt(9) + 3
        fcrsj_gcfrsmn.duration = 4000
        fcrsj_gcfrsmn.setNumberString("0", "100")
        //开始动画
        start()
        //timer时长与动画一致
        startTest()
    }

    private fun start() {
        animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100))
        animator?.duration = 4000
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener {
            // The value is rounded half up to a whole number before the progress view gets it; for
            // example, 49.5 becomes 50.
            val b = (it.animatedValue as BigDecimal).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            ugmzsqv_oagevq.setProgress(b)
        }
        animator?.start()
    }

    private fun startTest() {
        // Emits 0 to 3 at 1, 2, 3 and 4 s. Completion comes right after the fourth value, lining
        // up with the 4000 ms animator.
        mdDisposable =
            Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                }
                .doOnComplete {
                    toFinish()
                }
                .subscribe()
    }

    private fun toFinish() {
        startActivity<TEREJKXKKCN>()
        isStartLoadGG = false
        finish()
    }

    /**
     * Interpolates linearly in BigDecimal as start + (end - start) × fraction, with both ends
     * taken from the BigDecimal(0) and BigDecimal(100) given in start(). The fraction has already
     * passed through the AccelerateDecelerateInterpolator. At half the duration it is 0.5, so the
     * result is 0 + 100 × 0.5 = 50.
     */
    private class BigDecimalEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
            val startBD = startValue as BigDecimal?
            val endBD = endValue as BigDecimal?
            var result = endBD!!.subtract(startBD)
            result = result.multiply(BigDecimal(fraction.toDouble()))
            result = result.add(startBD)
            return result
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further progress updates and disposes the interval, so doOnComplete cannot call
        // toFinish and open TEREJKXKKCN after the activity is destroyed.
        animator?.cancel()
        mdDisposable?.dispose()
    }

}
