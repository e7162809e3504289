package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.quarotec.lmjhsgxgs.optefgxjjh.TEREJKXKKHU
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

class TEREJKXKKBW : TEREJKXKKGF() {
    private var mineFragment: TEREJKXKKHU? = null

    override fun setLayoutId(): Int {
        return R.layout.pfvpy_bwiaupn
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dark status-bar icons, unlike TEREJKXKKBV, which uses the same layout.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        if (mineFragment == null) {
            mineFragment = TEREJKXKKHU()
        }

        // The fragment fills R.id.vxflee, the container in the shared layout; replace drops the one
        // that a recreated activity gets back from its saved state.
        supportFragmentManager.beginTransaction().replace(R.id.vxflee, mineFragment!!).commit()
    }

    override fun initData() {
    }
}
