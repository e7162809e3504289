package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.nvyetegss.ooljhss.TEREJKXKKIQ
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

/**
 * 关于我们: the app icon, name and installed version.
 */
class TEREJKXKKBQ : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.shellc_about
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this, true)
        findViewById<TextView>(R.id.ifntyap).text = "关于我们"
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener { finish() }
        findViewById<TextView>(R.id.shellc_version).text = "版本号：V" + TEREJKXKKIQ.getAppVersionName()
    }

    override fun initData() {
    }
}
