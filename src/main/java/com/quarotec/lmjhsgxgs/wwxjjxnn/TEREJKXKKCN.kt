/*
 * Shows a signal-boost screen with a random percentage and a six-second countdown on the bryzah
 * button, then runs a three-second 0–100% counter before moving on to TEREJKXKKBN. Two routes
 * reach loading: the countdown's onFinish calls loading(false), and the bryzah handler cancels the
 * countdown and passes loading(true) to loadReward as its callback. When the counter ends, the
 * true route calls toFinish directly and the false route passes toFinish to loadInter. toFinish
 * opens TEREJKXKKBN with from_statu 7 and closes this screen.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.getRandom
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import kotlinx.android.synthetic.main.qifukf_kmhoq.*
import org.jetbrains.anko.startActivity

class TEREJKXKKCN : TEREJKXKKGF() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Drawn once per instance and shown in jmvedya with a percent sign, so a value of 14 displays
     * as "14%".
     */
    var piggybackNumber = getRandom(11, 19)

    override fun initView(savedInstanceState: Bundle?) {
        //高度兼容处理
        TEREJKXKKIZ.setPaddingSmart(this, ygkz)
        TEREJKXKKIZ.darkMode(this,false)

        ssoqag_upwp.text = "信号增强"
        rrzf.text = Html.fromHtml("网络信号<font color='#FFF385'>不稳定</font>")
        jmvedya.text = "${piggybackNumber}%"
        TEREJKXKKJL.doubleClick(knqdg, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        TEREJKXKKJL.doubleClick(bryzah, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // Cancelling first keeps onFinish from also calling loading(false) while the
                // reward route is in progress.
                countDownTimer?.cancel()
                loadReward(this@TEREJKXKKCN) {
                    loading(true)
                }
            }
        })

    }

    override fun initData() {
        loadNative(this, ldak)
        time(1)
    }


    private fun time(type: Int) {
        val countDownTime = 6000L
        // onTick receives the milliseconds still left, so 5400 gives ss = 5 and the label "立即增强
        // (5S)".
        countDownTimer = object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(l: Long) {
                val ss = (l / 1000).toInt()
                // Integer division turns a final tick under one second into 0, and that tick is
                // skipped so the label never reads 0S.
                if (ss == 0) return
                bryzah.text =
                    "立即增强 ($ss" + "S)"
            }

            override fun onFinish() {
                loading(false)
            }

        }.start()
    }

    fun loading(isClick: Boolean = false) {
        jhmpx.visibility = View.VISIBLE
        qlrdwqm.visibility = View.VISIBLE
        // The counter runs from "0" to "100" with a "%" suffix over 3000 ms, and setOnEndLisenter
        // decides where to go next.
        thmajh_wkrcb.setDuration(3000)
        thmajh_wkrcb.setNumberString("0", "100")
        thmajh_wkrcb.setPostfixString("%")
        thmajh_wkrcb.setOnEndLisenter {
            if (isClick) {
                toFinish()
            } else {
                loadInter(this) {
                    toFinish()
                }
            }
        }
    }

    fun toFinish() {
        // Stops a late callback from opening TEREJKXKKBN again once this activity is already
        // finishing.
        if (!isFinishing) {
            startActivity<TEREJKXKKBN>("from_statu" to 7)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending onFinish from calling loading after the activity is destroyed.
        countDownTimer?.cancel()
    }
    override fun setLayoutId(): Int {
        return R.layout.qifukf_kmhoq
    }
}
