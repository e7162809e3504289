package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.quarotec.lmjhsgxgs.ouetxjkaa.SpeedTestFragment
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

class TEREJKXKKBV : TEREJKXKKGF() {
    private var netSpeedFragment: SpeedTestFragment? = null

    override fun setLayoutId(): Int {
        return R.layout.pfvpy_bwiaupn
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Light status-bar icons. TEREJKXKKBW shares this layout but uses dark icons.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        if (netSpeedFragment == null) {
            netSpeedFragment = SpeedTestFragment()
        }

        // R.id.vxflee in the shared layout pfvpy_bwiaupn hosts the single fragment; replace drops
        // the one that a recreated activity gets back from its saved state.
        supportFragmentManager.beginTransaction().replace(R.id.vxflee, netSpeedFragment!!).commit()
    }

    override fun initData() {
    }
}
