/*
 * Stores the "isFirst" and "isGuide" flags and waits for a double-click handler on rshms_nahrfwf.
 * That handler saves today's time under "wfbbHand" and calls loading(true). loading shows jhmpx
 * and qlrdwqm and runs a 3 second counter from 0 to 100%. When the counter ends, it calls toFinish
 * directly, or through loadInter's runnable when isClick is false. toFinish opens TEREJKXKKBN with
 * "from_statu" set to 8 and closes this screen.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.view.View
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJF
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import kotlinx.android.synthetic.main.dyhifnc_amkx.*
import org.jetbrains.anko.startActivity

class TEREJKXKKCI: TEREJKXKKGF() {
    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return R.layout.dyhifnc_amkx
    }

    private var isStartLoadGG = false

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isGuide", true)

        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy);
        TEREJKXKKIZ.darkMode(this, false)

        TEREJKXKKJF.getInstance().getString("wfbbHand", "")

        TEREJKXKKJL.doubleClick(dqcwwxy, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        TEREJKXKKJL.doubleClick(rshms_nahrfwf, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                TEREJKXKKJF.getInstance()
                   .put("wfbbHand", TEREJKXKKJC.getTodayTime())
                loading(true)
            }
        })

    }
    /**
     * The one call here passes true, so the end of the counter goes straight to toFinish without
     * loadInter.
     */
    private fun loading(isClick: Boolean = false) {
        jhmpx.visibility = View.VISIBLE
        qlrdwqm.visibility = View.VISIBLE



        thmajh_wkrcb.setDuration(3000)
        thmajh_wkrcb.setNumberString("0", "100")
        thmajh_wkrcb.setPostfixString("%")
        thmajh_wkrcb.setOnEndLisenter {
            if (isClick) {
                toFinish()
            } else {
                loadInter(this, runnable = {
                    toFinish()
                })
            }
        }

    }



     /**
      * This is the same destination and extra as the end of TEREJKXKKCG's timer.
      */
     fun toFinish() {
        startActivity<TEREJKXKKBN>("from_statu" to 8)
         finish()
    }
}
