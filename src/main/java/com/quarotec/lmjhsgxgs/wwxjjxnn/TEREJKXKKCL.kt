/*
 * Shows a five-row checklist that is ticked off one row per 800 ms by a CountDownTimer, while a
 * counter view runs from 0 to 100% over the same span. initData fills mList, binds it to the
 * adapter and starts the timer. Each onTick marks the next row complete and scrolls to it.
 * onFinish passes loadInter a callback that opens TEREJKXKKBN with "from_statu" 7 and closes this
 * screen, and onDestroy cancels the timer.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.os.CountDownTimer

import androidx.recyclerview.widget.LinearLayoutManager

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDI
import com.quarora.utyetrehsx.TEREJKXKKEC
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative

import kotlinx.android.synthetic.main.emuloc_akdhl.*

import org.jetbrains.anko.startActivity

class TEREJKXKKCL : TEREJKXKKGF() {

    var mList: MutableList<TEREJKXKKEC> = mutableListOf()
    private val mAdapter = TEREJKXKKDI(this)
    private var cdTimer : CountDownTimer? = null
    /**
     * This is the tick period in ms. The timer and the counter both last (rows + 1) periods, which
     * is 6 × 800 = 4800 ms with five rows.
     */
    private var intervalTime = 800L

    override fun setLayoutId(): Int = R.layout.emuloc_akdhl

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy)

        loadNative(this, ldak)
    }

    override fun initData() {
        TEREJKXKKID.set("isFirst", true)
        mList.add(TEREJKXKKEC(R.mipmap.zltku_sreyr_fyke, "内置天线检测", false))
        mList.add(TEREJKXKKEC(R.mipmap.lsxq_cdbuxiu, "信号芯片温度检测", false))
        mList.add(TEREJKXKKEC(R.mipmap.dmuxj_zdssr_nckqv, "数据信号检测", false))
        mList.add(TEREJKXKKEC(R.mipmap.mtdzr_fwlz, "弱信号弥补", false))
        mList.add(TEREJKXKKEC(R.mipmap.wcoxqjj_ecsmul, "网络应用管理", false))

        qeymz.layoutManager = LinearLayoutManager(this)
        qeymz.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws a ticked row directly instead of
        // running the default change animation.
        qeymz.itemAnimator = null

        mAdapter.setNewInstance(mList)

        fcrsj_gcfrsmn.duration = (mList.size + 1) * intervalTime
        fcrsj_gcfrsmn.setNumberString("0", "100")
        fcrsj_gcfrsmn.postfixString = "%"
        TEREJKXKKJL.doubleClick(ugrb_mobzj, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        startTimer()
    }

    private fun startTimer() {
        cdTimer = object : CountDownTimer((mList.size + 1) * intervalTime, intervalTime) {
            override fun onTick(millisUntilFinished: Long) {
                // The quotient counts whole periods still left, and a row is marked only once
                // fewer periods remain than there are rows. With five rows and about 3999 ms left,
                // the quotient is 4, so pos = 5 - 4 - 1 = 0. About 799 ms left gives 0 and pos =
                // 4, the last row. The tick near 4800 ms gives 5 and marks nothing, so the extra
                // period keeps every row's tick inside the timer.
                if (mList.size > (millisUntilFinished / intervalTime).toInt()){
                    val pos = mList.size - (millisUntilFinished / intervalTime).toInt() - 1
                    if (pos < mList.size) {
                        mList[pos].isComplete = true
                        mAdapter.notifyItemChanged(pos)
                        qeymz.smoothScrollToPosition(pos)
                    }
                }
            }

            override fun onFinish() {
                // Navigation lives inside the callback handed to loadInter, so the next screen
                // opens only when that callback is invoked.
                loadInter(this@TEREJKXKKCL, {
                    this@TEREJKXKKCL.startActivity<TEREJKXKKBN>("from_statu" to 7)
                    finish()
                })
            }
        }
        cdTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending onTick and onFinish calls from touching the list or starting
        // the next screen after the activity is gone.
        cdTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // This flag is set on every pause, whether or not the countdown has finished.
        TEREJKXKKID.set("isFirst1", true)
    }
}
