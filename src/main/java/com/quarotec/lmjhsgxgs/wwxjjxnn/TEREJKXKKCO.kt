/*
 * Shows a four-second progress screen that leaves for TEREJKXKKCP on its own. initView sets the
 * fcrsj_gcfrsmn text counter to run 0–100% over 4000 ms and starts a ValueAnimator that drives
 * ugmzsqv_oagevq's progress over the same time. It also starts an Rx interval that calls toFinish
 * when it completes, and toFinish passes a callback to loadInter that opens TEREJKXKKCP and
 * finishes. Back presses and onDestroy stop both the animator and the interval. onPause stores two
 * true flags through TEREJKXKKID.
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
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.android.synthetic.main.wqvskf_yrym_ounhwu.*
import org.jetbrains.anko.startActivity

class TEREJKXKKCO: TEREJKXKKGF() {
    private var mdDisposable: Disposable? = null
    var ifFromGuidePage = false


    override fun onPause() {
        super.onPause()
        // This runs on every pause, so both keys hold true once this screen has been paused at
        // least once.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    private var speedup  = 0

    override fun initView(savedInstanceState: Bundle?) {
        //高度兼容处理
        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy)
        TEREJKXKKIZ.darkMode(this,false)
        ifFromGuidePage = intent.getBooleanExtra("ifFromGuidePage", false)

        TEREJKXKKJL.doubleClick(dqcwwxy, object : TEREJKXKKJL.OnEvent{
            override fun onEventClick() {
                onBackPressed()
            }
        })

        //动画相关
        speedup = 3+ Random.nextInt(9)
        fcrsj_gcfrsmn.setDuration(4000L)
        fcrsj_gcfrsmn.setNumberString("0","100")
        fcrsj_gcfrsmn.setPostfixString("%")
        start()

        startTest()
    }

    private var isStartLoadGG = false
    private fun startTest(){

        // Arguments are start 0, count 4, initial delay 1 s and period 1 s, so values 0..3 arrive
        // at seconds 1 to 4 and completion follows the fourth, about when the 4000 ms animations
        // end.
        mdDisposable = Flowable.intervalRange(0, 4, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {  }
                .doOnComplete {
                     toFinish()
                }
                .subscribe()
    }

    private var animator: ValueAnimator? = null
    private fun start(){
         animator = ValueAnimator.ofObject(
                BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100))
        animator?.duration = 4000L
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.addUpdateListener {
            // Rounds half up, so 42.6 sets progress 43, and the interpolator makes the bar move
            // slower at both ends.
            val t = (it.animatedValue as BigDecimal).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            ugmzsqv_oagevq.progress = t
        }
        animator?.start()
    }

    /**
     * Returns start + (end − start) × fraction, so fraction 0.25 from 0 to 100 gives 25. The !! on
     * endValue throws if it is null.
     */
    private class BigDecimalEvaluator : TypeEvaluator<Any> {
        override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
            val startBigDecimal = startValue as BigDecimal?
            val endBigDecimal = endValue as BigDecimal?
            return endBigDecimal!!
                .subtract(startBigDecimal)
                .multiply(BigDecimal(fraction.toDouble()))
                .add(startBigDecimal)
        }

    }

    private fun toFinish(){
        loadInter(this){
            startActivity<TEREJKXKKCP>()
            isStartLoadGG = false
            finish()
        }
    }

    override fun onBackPressed() {
        // Cancelling and disposing before finish keeps the interval's completion from calling
        // toFinish after the user has left.
        if(!isStartLoadGG) {
            animator?.cancel()
            mdDisposable?.dispose()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // However the screen ends, the timer's completion no longer opens TEREJKXKKCP.
        animator?.cancel()
        mdDisposable?.dispose()
    }

    override fun initData() {
        // loadNative receives this activity and the ldak view from the layout.
        loadNative(this,ldak)
    }
    override fun setLayoutId(): Int {
        return R.layout.wqvskf_yrym_ounhwu
    }
}
