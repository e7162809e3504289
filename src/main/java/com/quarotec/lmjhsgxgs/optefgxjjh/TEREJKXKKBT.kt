package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

/**
 * The marker-only settings entry: hosts TEREJKXKKHT (days since the first start, settings and help)
 * as TEREJKXKKBW hosts TEREJKXKKHU, in the same layout and container.
 */
class TEREJKXKKBT : TEREJKXKKGF() {
    override fun setLayoutId(): Int = R.layout.pfvpy_bwiaupn

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        supportFragmentManager.beginTransaction().replace(R.id.vxflee, TEREJKXKKHT()).commit()
    }

    override fun initData() {
    }
}
