/*
 * Shows progress from 0 to 100 twice for 4 seconds: fcrsj_gcfrsmn counts the number and
 * ugmzsqv_oagevq fills a bar driven by a BigDecimal ValueAnimator. A separate Rx countdown that is
 * also about 4 seconds long calls toFinish. toFinish opens TEREJKXKKCI and finishes, but only from
 * inside the runnable given to loadFull. It also stores the "isFirst" and "isGuide" flags, and
 * onDestroy stops both the animator and the Rx subscription.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.animation.ValueAnimator
import android.animation.TypeEvaluator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.android.synthetic.main.ygechy_glebg_rzevq.*
import org.jetbrains.anko.startActivity

class TEREJKXKKCH: TEREJKXKKGF() {

    override fun setLayoutId(): Int {
        return R.layout.ygechy_glebg_rzevq
    }
    override fun initData() {
    }

    private var animator: ValueAnimator? = null
    private var speedup = 0
    private var mdDisposable: Disposable? = null

    private var isStartLoadGG = false
    override fun initView(savedInstanceState: Bundle?) {


        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isGuide", true)

        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy);
        TEREJKXKKIZ.darkMode(this, false)


        TEREJKXKKJL.doubleClick(dqcwwxy, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })


        // Random.nextInt(9) returns 0 to 8, so speedup falls between 3 and 11.
        speedup = Random.nextInt(9) + 3


        fcrsj_gcfrsmn.setDuration(4000)
        fcrsj_gcfrsmn.setNumberString("0", "100")
        start()
        startTest()
    }

    private fun start() {
        // The animator interpolates BigDecimal values from 0 to 100, with easing from
        // AccelerateDecelerateInterpolator over 4000 ms.
        animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100))
        (animator as ValueAnimator).setDuration((4 * 1000).toLong())
        (animator as ValueAnimator).setInterpolator(AccelerateDecelerateInterpolator())
        (animator as ValueAnimator).addUpdateListener { valueAnimator ->
            // 进度
            var progress = ((valueAnimator.animatedValue) as BigDecimal).setScale(0,
                BigDecimal.ROUND_HALF_UP).toInt()
            // The value is rounded half up to a whole number, so 49.5 becomes 50.
            ugmzsqv_oagevq.progress = progress
        }
        (animator as ValueAnimator).start()
    }

    private fun startTest() {

        // intervalRange emits 0 to 3, the first after 1 s and then one each second, so it
        // completes after about 4 s, in step with the animation. observeOn makes toFinish run on
        // the main thread.
        mdDisposable = Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

            }
            .doOnComplete {
                toFinish()
            }
            .subscribe()
    }

    private fun toFinish() {
        // The next screen opens and this one finishes only when loadFull invokes the runnable.
        loadFull(this, runnable = {
            startActivity<TEREJKXKKCI>()
            isStartLoadGG = false
            finish()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (animator != null) {
            (animator as ValueAnimator).cancel()
        }
        mdDisposable?.dispose()
    }


    /**
     * The evaluator computes start + (end − start) × fraction. For example, 0 to 100 at fraction
     * 0.25 gives 25, and the fraction has already been shaped by the interpolator.
     */
    private class BigDecimalEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
            val startBigDecimal = startValue as BigDecimal?
            val endBigDecimal = endValue as BigDecimal?
            return endBigDecimal!!.subtract(startBigDecimal).multiply(BigDecimal(fraction.toDouble())).add(startBigDecimal)
        }
    }


}
