/*
 * Marks "isFirst" and "isGuide" as true and shows the device count from TEREJKXKKEO inside HTML
 * text. It then waits on two listeners registered through TEREJKXKKJL.doubleClick. The root
 * layout's listener closes the screen. The rshms_nahrfwf listener stores today's time under
 * "fcwjcHand" and runs loading, which reveals a panel and a Lottie view and counts a number view
 * from 0 to 100% over 3000 ms. When that count ends, toFinish clears the shared device count and
 * opens TEREJKXKKBN with "from_statu" 9 and the count captured at start.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJF
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter

class TEREJKXKKCD : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.qnyobtq_ncdyw_uikc
    }

    private var isStartLoadGG = false
    private var deviceNum = 0
    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isGuide", true)
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.dqcwwxy))
        TEREJKXKKIZ.darkMode(this, false)

        TEREJKXKKJF.getInstance().getString("fcwjcHand", "")
        deviceNum = TEREJKXKKEO.getInstance().device_size

        // The count is placed inside a white font tag. For example, 3 renders as "3个" in white
        // within the surrounding text.
        findViewById<TextView>(R.id.rrzf).text =
            Html.fromHtml("当前存在<font color='#FFFFFF'>${deviceNum}个</font>蹭网设备")

        TEREJKXKKJL.doubleClick(findViewById<RelativeLayout>(R.id.dqcwwxy), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.rshms_nahrfwf), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                TEREJKXKKJF.getInstance().put("fcwjcHand", TEREJKXKKJC.getTodayTime())
                // Passes true, so the end of the count goes straight to toFinish and skips the
                // loadInter path.
                loading(true)
            }
        })

    }


    /**
     * With the default false, toFinish waits on the loadInter callback instead of running
     * directly.
     */
    private fun loading(isClick: Boolean = false) {
        findViewById<LinearLayout>(R.id.jhmpx).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.qlrdwqm).visibility = View.VISIBLE
        findViewById<TEREJKXKKBA>(R.id.thmajh_wkrcb).setDuration(3000)
        findViewById<TEREJKXKKBA>(R.id.thmajh_wkrcb).setNumberString("0", "100")
        findViewById<TEREJKXKKBA>(R.id.thmajh_wkrcb).setPostfixString("%")
        // A new end listener is set on each call. It runs after the 3000 ms count reaches 100.
        findViewById<TEREJKXKKBA>(R.id.thmajh_wkrcb).setOnEndLisenter {
            if (isClick) {
                toFinish()
            } else {
                loadInter(this) {
                    toFinish()
                }
            }
        }
    }

    internal fun toFinish() {
        // Clears the shared count before leaving. The intent still gets the value captured in
        // initView, because deviceNum is a separate copy.
        TEREJKXKKEO.getInstance().device_size = 0
        val intent = Intent(this, TEREJKXKKBN::class.java)
        intent.putExtra("from_statu", 9)
        intent.putExtra("deviceNum", deviceNum)
        startActivity(intent)
        finish()
    }

    override fun initData() {

    }

}
