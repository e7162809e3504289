/*
 * Runs a four-second timed screen. A ValueAnimator moves a progress bar from 0 to 100 while the
 * counter view is told to count 0 to 100 over the same 4000 ms. A separate RxJava timer completes
 * after about four seconds and hands off to TEREJKXKKBN with "from_statu" 9 and the device count
 * read at start. Before that, loadNative is given a FrameLayout and the "is_home_native" flag is
 * stored as true. onDestroy cancels both the animator and the timer.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class TEREJKXKKCC : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.iktmrxa_riro
    }

    private var speedup = 0
    private var deviceNum = 0
    private var animator: ValueAnimator? = null
    private var isStartLoadGG = false
    override fun initView(savedInstanceState: Bundle?) {

        loadNative(this, findViewById<FrameLayout>(R.id.ldak))
        TEREJKXKKID.set("is_home_native",true)

        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.dqcwwxy))
        TEREJKXKKIZ.darkMode(this, false)
        TEREJKXKKJL.doubleClick(findViewById<RelativeLayout>(R.id.dqcwwxy), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        speedup = Random.nextInt(9) + 3
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setDuration(4000)
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setNumberString("0", "100")

        // Read once here. Later changes to device_size are not seen by toFinish, which sends this
        // captured value.
        deviceNum = TEREJKXKKEO.getInstance().device_size

        // The animation and the timer run side by side with equal four-second spans. Whichever
        // finishes first does not wait for the other, and onDestroy cancels the animator if it is
        // still running.
        start()
        startTest()
    }

    private fun start() {
        animator = ValueAnimator.ofObject(
            BigDecimalEvaluator(),
            BigDecimal(0),
            BigDecimal(100)
        )
            .also {
                it.duration = 4000
                it.interpolator = AccelerateDecelerateInterpolator()
                // The animated BigDecimal is rounded half-up to an int; for example, 49.6 becomes
                // 50 and 49.4 becomes 49.
                it.addUpdateListener {
                    findViewById<ProgressBar>(R.id.ugmzsqv_oagevq).progress =
                        (it.animatedValue as BigDecimal).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                }
            }
        animator!!.start()
    }

    /**
     * Interpolates linearly as start + (end - start) * fraction, where the fraction has already
     * passed through the interpolator. With 0 and 100 and a fraction of 0.25, it returns 25. Any
     * non-BigDecimal start or end value makes the casts throw ClassCastException.
     */
    private class BigDecimalEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
            val startBigDecimal = startValue as BigDecimal
            val endBigDecimal = endValue as BigDecimal
            return endBigDecimal.subtract(startBigDecimal).multiply(BigDecimal(fraction.toDouble()))
                .add(startBigDecimal)
        }
    }

    private var mdDisposable: Disposable? = null
    private fun startTest() {
        // intervalRange(0, 4, 1, 1, SECONDS) emits 0 to 3 at about 1, 2, 3 and 4 seconds. Only
        // completion, right after the fourth tick, has an effect.
        mdDisposable = Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
            }
            .doOnComplete {
                toFinish()
            }
            .subscribe()
    }


    /**
     * Starts the next screen before finishing this one, so the extras carry deviceNum as captured
     * in initView.
     */
    private fun toFinish() {
        val intent = Intent(this, TEREJKXKKBN::class.java)
        intent.putExtra("from_statu", 9)
        intent.putExtra("deviceNum", deviceNum)
        startActivity(intent)
        isStartLoadGG = false
        finish()
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both may still be running if the user leaves early. Cancelling them keeps their
        // listeners from updating views or starting TEREJKXKKBN after destruction.
        animator?.cancel()
        mdDisposable?.dispose()
    }
}
