/*
 * Shows the result screen of either a security test or a speed test, chosen by the "from_statu"
 * int extra. Case 5 fills the three TextViews with fixed security labels. Case 6 shows the
 * measured speed from TEREJKXKKEO together with the tier from getNet. Each case also sets pos,
 * which goes into a single TEREJKXKKEA row in the list, added only when both PlateTools switches
 * are on. The back key and the back image finish the screen.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidx.plate.PlateTools
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDL
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.quarora.utyetrehsx.TEREJKXKKEA
import com.xy.wifi.happyencounter.R

class TEREJKXKKBM : TEREJKXKKGF() {
    var yDTFinishAdapter: TEREJKXKKDL? = null

    override fun setLayoutId(): Int {
        return R.layout.zhuef_vvgtke_sruulu
    }

    var pos: String? = null
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById(R.id.ygkz))
        // The default of 1 matches neither branch, so the layout's texts stay as they are and pos
        // stays null.
        var from_statu = getIntent().getIntExtra("from_statu", 1)
        when (from_statu) {
            5 -> {
                //安全测试
                findViewById<TextView>(R.id.ssoqag_upwp).text = "安全测试"
                findViewById<TextView>(R.id.kzyfqcf_bcdw).text = "检测完成"
                findViewById<TextView>(R.id.trryiw_rblmeci).text = "该网络未发生安全隐患"
                pos = "XzS/IMBFzLtVeP9RvrJveg=="
            }
            6 -> {
                //网络测速
                findViewById<TextView>(R.id.ssoqag_upwp).text = "网络测速"
                // Example: getTestNet returning 35 shows "35MB/S", and getNet gives 200 for the
                // second line.
                findViewById<TextView>(R.id.kzyfqcf_bcdw).text =
                    "${TEREJKXKKEO.getInstance().getTestNet()}MB/S"
                findViewById<TextView>(R.id.trryiw_rblmeci).text =
                    "相当于" + getNet() + "MB带宽"
                pos = "w6USpPRuAQBoJbsfyFpfsg=="


            }

        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.pslnoi_xczrew).layoutManager = layoutManager
        // The adapter starts with an empty list, and rows are added only at the end of initView.
        yDTFinishAdapter = TEREJKXKKDL(mutableListOf())
        findViewById<RecyclerView>(R.id.pslnoi_xczrew).adapter = yDTFinishAdapter
        // The clicked row's data is cast to TEREJKXKKEA, and only clicks on the glhk child are
        // matched.
        yDTFinishAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            var cleanSaveMemory = adapter.data.get(position) as TEREJKXKKEA
            when (view.id) {
                R.id.glhk -> {
                    cleanSaveMemory.itemId

                }
            }

        }
        findViewById<ImageView>(R.id.knqdg).setOnClickListener {
            finish()
        }
        var items = mutableListOf<TEREJKXKKEA>()
        // If either switch is off, addData receives an empty list and the list stays empty.
        if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
            val cleanSaveMemory = TEREJKXKKEA(1);
            cleanSaveMemory.pos = pos
            items.add(cleanSaveMemory)
        }
        yDTFinishAdapter?.addData(items)
    }

    /**
     * Maps the measured speed to a bandwidth tier: (0,10)→50, [10,20)→100, [20,50)→200,
     * [50,100)→500, [100,150)→1000. Anything outside these ranges gives 0.
     */
    private fun getNet(): Int {
        val testNet = TEREJKXKKEO.getInstance().getTestNet()
        // Boundary examples: 10 falls in the second check and gives 100, while 0, negatives and
        // 150 or more give 0.
        if (testNet > 0 && testNet < 10
        ) {
            return 50
        }
        if (testNet >= 10 && testNet < 20
        ) {
            return 100
        }
        if (testNet >= 20 && testNet < 50
        ) {
            return 200
        }
        if (testNet >= 50 && testNet < 100
        ) {
            return 500
        }
        if (testNet >= 100 && testNet < 150
        ) {
            return 1000
        }
        return 0
    }

    /**
     * Both the down and up events of the back key call finish, and returning true keeps super from
     * handling them; other keys go to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when {
            event.getKeyCode() == KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }


}
