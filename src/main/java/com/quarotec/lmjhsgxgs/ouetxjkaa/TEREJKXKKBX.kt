/*
 * Shows one saved speed record passed in the "netspeetbean" intent extra, copying its Wi-Fi name,
 * speeds, nds value, time and device name into the layout's views. It also lays out the page under
 * a light-icon status bar, loads a native ad into its container, and closes on the back icon.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative
import java.io.Serializable

class TEREJKXKKBX : TEREJKXKKGF() {
    override fun setLayoutId() = R.layout.mjonp_cbktxb
    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<LinearLayout>(R.id.gvptdt_zqqmly))
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
        // With no extra, the views keep their layout defaults.
        reStart(intent.getSerializableExtra("netspeetbean"))
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
        loadNative(findViewById<FrameLayout>(R.id.azkgfj_ldsf))
    }

    private fun reStart(data: Serializable?) {
        if(data==null){
            return
        }
        // The unchecked-style as cast throws if the extra is a Serializable of another type.
        val bean = data as SpeedRecord
        findViewById<TextView>(R.id.zsqt_uibwxm).setText(bean.wifiName)
        findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setText(bean.upSpeed)
        findViewById<TEREJKXKKBA>(R.id.mchowpr).setText(bean.downSpeed)
        findViewById<TEREJKXKKBA>(R.id.dwxr).setText(bean.nds)
        findViewById<TextView>(R.id.kxhaug).setText(bean.createTime)
        findViewById<TextView>(R.id.bomdb).setText(bean.deviceName)

    }

}
