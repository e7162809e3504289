/*
 * Shows a cleaning screen that animates a progress bar from 0 to 100 over four seconds and then
 * moves on to TEREJKXKKCR. initView places a native ad, and initData sets up the counter view and
 * the close button, then calls start(). Once the BigDecimal animator reaches 100, loadInter is
 * called, and its callback opens TEREJKXKKCR and finishes this screen. Whenever the screen pauses,
 * onPause stores true under "isFirst" and "isFirst1" in TEREJKXKKID.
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

import java.math.BigDecimal

import kotlinx.android.synthetic.main.wjbbif_tdlis.*

import org.jetbrains.anko.startActivity

/**
 * 垃圾清理中
 */
class TEREJKXKKCQ:TEREJKXKKGF() {
    var ifFromGuidePage : Boolean = false
    override fun setLayoutId(): Int {
       return R.layout.wjbbif_tdlis
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this,dqcwwxy)
        loadNative(this@TEREJKXKKCQ, ldak)
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, including when the screen is left for TEREJKXKKCR, so both
        // flags are already true once it has been seen.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    override fun initData() {
        ifFromGuidePage = intent.getBooleanExtra("ifFromGuidePage",false)
        // The 4000 ms here matches the animator duration, so the counter and the progress bar run
        // together.
        fcrsj_gcfrsmn.setDuration(4000)
        fcrsj_gcfrsmn.setNumberString("0", "100")
        fcrsj_gcfrsmn.setPostfixString("%")
        TEREJKXKKJL.doubleClick(ugrb_mobzj, object : TEREJKXKKJL.OnEvent{
            override fun onEventClick() {
                this@TEREJKXKKCQ.finish()
            }
        })
        start()
    }
    private var animator : ValueAnimator? = null
    var intervalTime = 500L
    private fun start() {
        // Animates 0 to 100 over 4000 ms, easing in and out.
        animator = ValueAnimator.ofObject(BigDecimalEvaluator(), BigDecimal(0), BigDecimal(100))
        animator?.setDuration(4000)
        animator?.setInterpolator(AccelerateDecelerateInterpolator())
        animator?.addUpdateListener {
            val value = it.animatedValue as BigDecimal
            // Rounds half up to a whole percent for the bar, so 49.5 becomes 50.
            val num = value.setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
            ugmzsqv_oagevq.progress = num
            // The final update at 100 is the only one that starts the move to TEREJKXKKCR.
            if(value.compareTo(BigDecimal(100)) >= 0){
                if (!this@TEREJKXKKCQ.isFinishing){
                    loadInter(this@TEREJKXKKCQ) {
                        startActivity<TEREJKXKKCR>()
                        finish()
                    }
                }
            }
        }
        animator?.start()
    }

    private class BigDecimalEvaluator : TypeEvaluator<BigDecimal> {
        override fun evaluate(v: Float, startValue: BigDecimal, endValue: BigDecimal): BigDecimal {
            // This is linear interpolation, start + (end − start)·v. With v = 0.25 it gives 0 +
            // 100·0.25 = 25. BigDecimal(Double) keeps the float's full binary expansion, and the
            // rounding above reduces it to a whole number.
            return endValue.subtract(startValue).multiply(BigDecimal(v.toDouble())).add(startValue)
        }
    }

}
