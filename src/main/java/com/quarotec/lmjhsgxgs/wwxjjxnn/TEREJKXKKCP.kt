/*
 * Shows an optimization screen with made-up figures and leads on to TEREJKXKKBN. The two figures
 * come from getRandom, not from any measurement. initView fills in the texts and wires the two
 * double-click buttons, and initData starts the countdown. Either the countdown ending or a tap on
 * bryzah calls loading(), which runs a 0→100% counter. When the counter ends, toFinish opens
 * TEREJKXKKBN with from_statu=1 and closes this screen.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.getRandom
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative

import kotlinx.android.synthetic.main.taeptr_coiscpd.*

import org.jetbrains.anko.startActivity

/**
 * 优化中
 */
class TEREJKXKKCP:TEREJKXKKGF() {

    /**
     * Drawn once, when the activity is created, and shown on jmvedya as a percentage.
     */
    var piggybackNumber : Int = getRandom(11, 39)
    /**
     * Shown on hiwdwbr as megabytes followed by the "严重超标" label.
     */
    var piggybackNumber2 : Int = getRandom(800, 1500) // 垃圾堆积
    var ifFromGuidePage : Boolean = false

    override fun setLayoutId(): Int {
        return R.layout.taeptr_coiscpd
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this,ygkz)
        TEREJKXKKIZ.darkMode(this@TEREJKXKKCP, false)

        ifFromGuidePage = intent.getBooleanExtra("ifFromGuidePage",false)
        hiwdwbr.text = "${piggybackNumber2}MB（严重超标）"
        jmvedya.text = "${piggybackNumber}%"
        TEREJKXKKJL.doubleClick(knqdg, object : TEREJKXKKJL.OnEvent{
            override fun onEventClick() {
                finish()
            }
        })

        // The timer is cancelled first, so its onFinish cannot call loading() a second time.
        // loading(true) then runs inside the loadInter callback.
        TEREJKXKKJL.doubleClick(bryzah, object : TEREJKXKKJL.OnEvent{
            override fun onEventClick() {
                if (countDownTimer!=null){
                    countDownTimer!!.cancel()
                }
                loadInter(this@TEREJKXKKCP){
                    loading(true)
                }
            }
        })

    }

    override fun initData() {
        loadNative(this,ldak)
        time(1)
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * 倒计时
     */
    private fun time(i: Int) {

        // Runs 6000 ms with 1000 ms ticks. The parameter i has no effect on this.
        countDownTimer = object : CountDownTimer((5 + 1) * 1000L, 1000) {
            override fun onFinish() {
                // The countdown ran out without a tap, so loading() takes the default
                // isClick=false path.
                loading()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so for example 5999 ms gives 5 and 999 ms gives 0.
                val l: Int = (millisUntilFinished / 1000).toInt()
                // Skipping 0 keeps the label from ever showing "(0S)", so it counts 5 down to 1.
                if (l==0) return
                bryzah.text = "立即优化 (${l}S)"
            }
        }
        countDownTimer!!.start()
    }


    /**
     * On end, the tap path goes straight to toFinish because loadInter already ran at the tap. The
     * timer path goes through loadInter first.
     */
    internal fun loading(isClick:Boolean=false) {
        jhmpx.visibility = View.VISIBLE
        qlrdwqm.visibility = View.VISIBLE
        thmajh_wkrcb.setDuration(3000)
        thmajh_wkrcb.setNumberString("0", "100")
        thmajh_wkrcb.setPostfixString("%")
        thmajh_wkrcb.setOnEndLisenter {
            if (isClick){
                toFinish()
            }else{
                loadInter(this@TEREJKXKKCP){
                    toFinish()
                }
            }
        }
    }

    internal fun toFinish() {
        // This guard keeps a late callback from opening TEREJKXKKBN again once this screen is
        // closing.
        if (!this@TEREJKXKKCP.isFinishing) {
            startActivity<TEREJKXKKBN>(Pair("from_statu",1))
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to bryzah after the activity is
        // destroyed.
        if (countDownTimer!=null){
            countDownTimer!!.cancel()
        }
    }

}
