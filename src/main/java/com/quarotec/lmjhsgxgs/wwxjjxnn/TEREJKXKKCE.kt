/*
 * Shows a four-second progress screen that fills a progress bar and a counter view from 0 to 100,
 * then opens TEREJKXKKBN and closes itself. initView stores two flags, wires a double-click on an
 * image to close the screen, sets up the counter and starts a ValueAnimator whose BigDecimal
 * values are rounded into the bar. The first time the bar reaches 100, the canFinish guard lets
 * toFinish run once. Cancelling the animator in onDestroy stops that path. A main-thread coroutine
 * calls loadInter one second after setup.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.annotation.SuppressLint
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class TEREJKXKKCE : TEREJKXKKGF() {

    @SuppressLint("CheckResult")
    override fun initView(savedInstanceState: Bundle?) {

        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isGuide", true)

        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.dqcwwxy))
        TEREJKXKKIZ.darkMode(this, false)
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.ppmesx), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        // Random.nextInt(9) yields 0 to 8, so speedup lands between 3 and 11.
        speedup = Random.nextInt(9) + 3

        // The counter gets the same 4000 as the animator's duration in start, so both run from 0
        // to 100 over one span.
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setDuration(4000)
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setNumberString("0", "100")
        findViewById<TEREJKXKKBA>(R.id.fcrsj_gcfrsmn).setPostfixString("%")

        start()

        GlobalScope.launch(Dispatchers.Main) {
            //1秒后，在主线程加载插屏广告
            delay(1000)
            loadInter(this@TEREJKXKKCE) {
            }
        }

    }

    /**
     * Cleared on the first update that sees progress 100, so later frames still at 100 cannot open
     * the next screen twice.
     */
    private var canFinish = true

    override fun setLayoutId(): Int {
        return R.layout.nzmvct_tmjsmvi
    }   private fun start() {
        // The animator runs from 0 to 100 over 4000 ms, and AccelerateDecelerateInterpolator makes
        // it move slowly at both ends.
        animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100))
        animator?.setDuration(4000)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener { animator ->
            val value: BigDecimal = animator.animatedValue as BigDecimal
            // Rounds half up to a whole percent, so 49.5 becomes 50 and 49.49 becomes 49.
            val number = value.setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            findViewById<ProgressBar>(R.id.ugmzsqv_oagevq).setProgress(number)

            if (findViewById<ProgressBar>(R.id.ugmzsqv_oagevq).progress >= 100){

                if (canFinish) {
                    canFinish = false
                    toFinish()
                }
            }
        }
        animator?.start()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen closed before 100 does not open the result screen.
        animator?.cancel()
    }

    /**
     * Interpolates linearly as start + (end - start) * fraction, so 0, 100 and fraction 0.25 give
     * 25. The float fraction widened to a double rarely gives an exact decimal, which is why the
     * listener rounds. A null end throws at the !! and a null start fails in subtract.
     */
    private class BigDecimalEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, start: Any?, end: Any?): Any?{
            val startBigDecimal = start as BigDecimal?
            val endBigDecimal = end as BigDecimal?
            val subtract = endBigDecimal!!.subtract(startBigDecimal)
            val multiply = subtract.multiply(BigDecimal(fraction.toDouble()))
            return multiply.add(startBigDecimal)
        }
    }

    private var animator : ValueAnimator? = null
    private var isStartLoadGG = false
    private var mdDisposable : Disposable? = null

    private var speedup = 0

    /**
     * Emits 0 to 3 one second apart after a one-second delay, so completion and toFinish come
     * about four seconds after subscribing; the subscription is kept in mdDisposable.
     */
    private fun startTest(){
        mdDisposable = Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
            }.doOnComplete {
                toFinish()
            }.subscribe()
    }

    /**
     * Passes from_statu 9 to TEREJKXKKBN, then finishes so that Back does not return to this
     * screen.
     */
    private fun toFinish(){
        startActivity<TEREJKXKKBN>(
            Pair("from_statu",9)
        )
        finish()
    }


    override fun initData() {
    }

}
