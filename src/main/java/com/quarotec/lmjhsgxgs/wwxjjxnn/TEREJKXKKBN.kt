/*
 * Builds a result screen whose title, headline, subtext, header color and two button images are
 * chosen by the integer "from_statu" intent extra. Some figures shown come from getRandom or
 * Random.nextInt, not from any measurement. For codes 1, 14, 7 and 9, a per-feature time is read
 * with TEREJKXKKID.getLong and written back once thirty minutes have passed, and code 9 also picks
 * its wording from that gap. Each image button waits for a double click, runs loadInter, then
 * starts a code-specific activity and finishes this one. A native ad is requested last.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIR
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.quarotec.lmjhsgxgs.ouetxjkaa.TEREJKXKKCW
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.getRandom
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative

import java.util.Date

import kotlin.random.Random

import org.jetbrains.anko.startActivity

class TEREJKXKKBN : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.zwkir_rxsrfc_gsjqwld
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.ygkz))
        TEREJKXKKIZ.darkMode(this, false)
        // A missing extra defaults to 1, so the screen then takes the data-monitoring branch
        // below.
        val from = intent.getIntExtra("from_statu", 1)

        // Code 5 only sets these two flags; the when below has no branch for it, so the layout's
        // own texts and images stay.
        if (from == 5) {
            TEREJKXKKID.set("isFirst", true)
            TEREJKXKKID.set("isFirst1", true)
        }

        // Codes without a branch leave the views untouched, but both button handlers still route
        // them through their else branches.
        when (from) {
            1 -> {
                findViewById<TextView>(R.id.ssoqag_upwp).text = "流量监控完成"
                findViewById<LinearLayoutCompat>(R.id.ngoiht).setBackgroundColor(Color.parseColor("#4E0FEC"))

                // 结果页
                findViewById<TextView>(R.id.rrzf).text = "优化完成"
                // getRandom(11, 39) supplies the percentage inside a colored, enlarged font tag,
                // so Html.fromHtml is needed to render the markup rather than show the tags.
                findViewById<TextView>(R.id.bruee_uipz).text =
                    Html.fromHtml("成功降低流量消耗<font color='#FFF385'><big>${getRandom(11, 39)}%</big></font>")
                val last = TEREJKXKKID.getLong("guide_lljc_time")
                // 30 * 60 * 1000 is 1,800,000 ms, thirty minutes. The stored time is refreshed
                // only after at least that long: a value stored 40 minutes ago is replaced, while
                // one stored 10 minutes ago is kept.
                if (System.currentTimeMillis() - last >= 30 * 60 * 1000) {
                    TEREJKXKKID.set("guide_lljc_time", System.currentTimeMillis())
                }

                findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc).setImageResource(R.mipmap.ihgqn_zwqb_kyljc)
                findViewById<AppCompatImageView>(R.id.dhisgzg).setImageResource(R.mipmap.cqdyy_fzsac)
            }
            14 -> {
                findViewById<TextView>(R.id.ssoqag_upwp).text = "网络耗电完成"

                // 结果页
                findViewById<TextView>(R.id.rrzf).text = "优化成功"
                // Random.nextInt(30, 60) yields 30 to 59, since the upper bound is exclusive, and
                // is shown as minutes after the fixed label.
                TEREJKXKKIR.with(findViewById<TextView>(R.id.bruee_uipz))
                    .append("提升待机时间")
                    .append("${Random.nextInt(30, 60)}分钟")
                    .setForegroundColor(Color.parseColor("#FFF385"))
                    .create()
                findViewById<LinearLayoutCompat>(R.id.ngoiht).setBackgroundColor(Color.parseColor("#25B672"))
                val last = TEREJKXKKID.getLong("guide_wlhd_time")
                if (System.currentTimeMillis() - last >= 30 * 60 * 1000) {
                    TEREJKXKKID.set("guide_wlhd_time", System.currentTimeMillis())
                }
                findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc).setImageResource(R.mipmap.ihgqn_zwqb_kyljc)
                findViewById<AppCompatImageView>(R.id.dhisgzg).setImageResource(R.mipmap.cqdyy_fzsac)
            }
            7 -> {
                findViewById<TextView>(R.id.ssoqag_upwp).text = "信号增强"

                // 结果页
                findViewById<TextView>(R.id.rrzf).text = "信号增强成功"
                findViewById<TextView>(R.id.bruee_uipz).text = "刷视频、打游戏更流畅"

                // Same thirty-minute refresh rule as the other features, under this feature's own
                // key.
                val lastTime2 = TEREJKXKKID.getLong("guide_zqxh_time")
                if (System.currentTimeMillis() - lastTime2 >= 30 * 60 * 1000) {
                    TEREJKXKKID.set("guide_zqxh_time", System.currentTimeMillis())
                }
                findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc).setImageResource(R.mipmap.ndaulw_ivvd)
                findViewById<AppCompatImageView>(R.id.dhisgzg).setImageResource(R.mipmap.cqdyy_fzsac)
            }
            9 -> {
                findViewById<TextView>(R.id.ssoqag_upwp).text = "防蹭网检测完成"

                // 结果页
                val now = Date().time
                val lastTime = TEREJKXKKID.getLong("guide_fcw_time")
                // Within thirty minutes of the stored time, the screen says protection is already
                // on and leaves the time unchanged. Otherwise it stores the current time and shows
                // a random device count. For example, a time stored 10 minutes ago gives 600,000 <
                // 1,800,000, so the first branch is taken.
                if (now - lastTime < 30 * 60 * 1000L) {
                    findViewById<TextView>(R.id.rrzf).text = "防蹭网已开启"
                    findViewById<TextView>(R.id.bruee_uipz).text = "已屏蔽掉所有异常蹭网设备"
                } else {
                    // Written only in this branch, so repeated visits inside the window keep the
                    // first time and keep showing the "already on" texts until the window expires.
                    TEREJKXKKID.set("guide_fcw_time", System.currentTimeMillis())
                    findViewById<TextView>(R.id.rrzf).text =
                        Html.fromHtml("已清理<font color='#FFF385'><big>${getRandom(4, 10)}台</big></font>可疑设备")
                    findViewById<TextView>(R.id.bruee_uipz).text = "防蹭网已开启"
                }
                // Code 9 alone changes the second button's image; code 7 differs from codes 1, 14
                // and 8 only in the first button's image.
                findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc).setImageResource(R.mipmap.byfcsbv_mjpubq_jljet)
                findViewById<AppCompatImageView>(R.id.dhisgzg).setImageResource(R.mipmap.vlarj_dtmy_ofuu)
            }
            8 -> {
                // Code 8 records no time and shows fixed texts only.
                findViewById<TextView>(R.id.ssoqag_upwp).text = "WiFi保镖"

                // 结果页
                findViewById<TextView>(R.id.rrzf).text = "WiFi保镖已开启"
                findViewById<TextView>(R.id.bruee_uipz).text = "持续保护WiFi信息安全"
                findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc).setImageResource(R.mipmap.ihgqn_zwqb_kyljc)
                findViewById<AppCompatImageView>(R.id.dhisgzg).setImageResource(R.mipmap.cqdyy_fzsac)
            }
        }

        // 返回
        val backBtn = findViewById<ImageView>(R.id.knqdg)
        backBtn.setOnClickListener {
            finish()
        }

        // 双击后先展示插页广告，再跳转
        val homeBtn1 = findViewById<AppCompatImageView>(R.id.nhbpw_rvjuhc)
        // Routes by the same code as the texts: 7 goes to TEREJKXKKCG, 9 goes to TEREJKXKKCM, and
        // 8 and every other code go to TEREJKXKKCC.
        TEREJKXKKJL.doubleClick(homeBtn1, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                when (from) {
                    7 -> {
                        // Navigation sits inside loadInter's callback, so the next screen opens
                        // only when that callback runs. finish() then removes this result screen
                        // so Back does not return to it.
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCG>()
                            finish()
                        }
                    }
                    8 -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCC>()
                            finish()
                        }
                    }
                    9 -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCM>()
                            finish()
                        }
                    }
                    else -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCC>()
                            finish()
                        }
                    }
                }
            }
        })

        // 双击后先展示插页广告，再跳转
        val homeBtn2 = findViewById<AppCompatImageView>(R.id.dhisgzg)
        // Here 7 and 8 go to TEREJKXKKCW, 9 goes to TEREJKXKKBU, and all other codes also go to
        // TEREJKXKKCW.
        TEREJKXKKJL.doubleClick(homeBtn2, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                when (from) {
                    7, 8 -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCW>()
                            finish()
                        }
                    }
                    9 -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKBU>()
                            finish()
                        }
                    }
                    else -> {
                        loadInter(this@TEREJKXKKBN) {
                            startActivity<TEREJKXKKCW>()
                            finish()
                        }
                    }
                }
            }
        })
        // 请求广告
        val adLayout =  findViewById<FrameLayout>(R.id.ldak)
        // Requested after all texts and listeners are set, with this FrameLayout passed to
        // loadNative as the container.
        loadNative(this, adLayout)
    }

    /**
     * Left empty; all setup for this screen happens in initView.
     */
    override fun initData() {
    }

    private fun showAirus() {
    }
}
