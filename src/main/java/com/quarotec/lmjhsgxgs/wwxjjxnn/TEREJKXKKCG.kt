/*
 * Runs a timed four-step check list and then opens TEREJKXKKBN with "from_statu" set to 8 before
 * closing itself. initView sets padding and loads a native ad into ldak. initData fills mList,
 * binds it to mAdapter and then starts the timer, so the list must be filled first because the
 * countdown length depends on its size. Each timer tick marks one more item complete, and
 * onDestroy cancels the timer so onFinish cannot open the next screen after this one is gone.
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
import com.yeterjxja.pluexkks.loadNative
import kotlinx.android.synthetic.main.pkdn_abyp_uplizb.*
import org.jetbrains.anko.startActivity

class TEREJKXKKCG : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.pkdn_abyp_uplizb
    }

    private var mAdapter= TEREJKXKKDI(this);
    var mList: MutableList<TEREJKXKKEC> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {

        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy);

        loadNative(ldak)
    }

    override fun initData() {

        TEREJKXKKID.set("is_home_native", true)


        //固定顺序
        mList.add(TEREJKXKKEC(null, "WiFi密码安全", false))
        mList.add(TEREJKXKKEC(null, "链路节点加固", false))
        mList.add(TEREJKXKKEC(null, "网络支付安全", false))
        mList.add(TEREJKXKKEC(null, "隐私泄露保护", false))


        qeymz.layoutManager =
            LinearLayoutManager(this)
        qeymz.adapter = mAdapter

        // With no item animator, notifyItemChanged rebinds a row in place instead of crossfading
        // it.
        qeymz.itemAnimator = null
        mAdapter.setNewInstance(mList)


        TEREJKXKKJL.doubleClick(ugrb_mobzj,object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        startTimer()
    }




    private var cdTimer: CountDownTimer? = null
    private var intervalTime: Long = 800

    private fun startTimer() {

        cdTimer = object :
            CountDownTimer((mList.size + 1) * intervalTime, intervalTime) {
            override fun onTick(millisUntilFinished: Long) {
                // With 4 items the ticks arrive at about 3999, 3199, 2399, 1599 and 799 ms left,
                // which give quotients 4, 3, 2, 1 and 0. The first tick is skipped, and the later
                // ones mark positions 0, 1, 2 and 3 in turn.
                if (mList.size > (millisUntilFinished / intervalTime).toInt()) {
                    var position = mList.size - (millisUntilFinished / intervalTime).toInt() - 1
                    if (position < mList.size) {
                        mList[position].isComplete = true
                        mAdapter.notifyItemChanged(position)
                        qeymz.smoothScrollToPosition(position)
                    }
                }
            }

            override fun onFinish() {

                startActivity<TEREJKXKKBN>("from_statu" to 8)

                finish()

            }
        }
        (cdTimer as CountDownTimer).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        cdTimer?.cancel()
    }


    override fun onPause() {
        super.onPause()
        // The "isFirst1" flag is set on every pause, not only the first one.
        TEREJKXKKID.set("isFirst1", true)
    }



}
