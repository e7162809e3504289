/*
 * Runs a timed check screen that shows a native ad and toggles three result rows between pending
 * and safe. The start button's label serves as the run state: a tap only starts a run when the
 * label reads "开始检测" or "再次检测", and each run first goes through loadReward before startTest.
 * startTest resets the rows and starts an RxJava timer whose ticks mark each row safe in turn on
 * the main thread. The timer subscription is kept in mdDisposable so leaving the screen can cancel
 * it.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.umeng.analytics.MobclickAgent
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class TEREJKXKKBU : TEREJKXKKGF() {
    /**
     * Holds the subscription of the latest run; it stays null until startTest first runs, and both
     * onBackPressed and onDestroy dispose it so later ticks stop touching this activity's views.
     */
    private var mdDisposable: Disposable? = null

    override fun setLayoutId(): Int {
        return R.layout.zxurcy_ctjdh
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.azkgfj_ldsf))
        TEREJKXKKID.set("is_home_native", true)
        MobclickAgent.onEvent(this, "aqtest")
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.gvptdt_zqqmly))

        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.ppmesx), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                onBackPressed()
            }
        })

        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.rxvgh_dsta), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // While a run is active the label reads "检测中", so a tap only shows the toast and
                // cannot start a second overlapping timer.
                if (findViewById<TextView>(R.id.rxvgh_dsta).text.toString() == "开始检测" || findViewById<TextView>(R.id.rxvgh_dsta).text.toString() == "再次检测") {
                    loadReward { startTest() }
                } else {
                    TEREJKXKKIL.showShort("正在检测中...")
                }
            }
        })

        loadNative()
    }

    fun startTest() {
        // Setting this label first is what makes the tap guard above reject further taps until
        // doOnComplete restores "再次检测".
        findViewById<TextView>(R.id.rxvgh_dsta).text = "检测中"
        findViewById<TextView>(R.id.ndhg_ksnqc).text = "待检查"
        findViewById<TextView>(R.id.ldrvcmb_pofo).text = "待检查"
        findViewById<TextView>(R.id.uxdpf_opkxt).text = "待检查"
        // Every row goes back to a hidden icon and a visible spinner, so a repeat run starts from
        // the same state as the first.
        findViewById<ImageView>(R.id.dvxywiw).visibility = View.GONE
        findViewById<ImageView>(R.id.fwyzdx_ppfuhg).visibility = View.GONE
        findViewById<ImageView>(R.id.xjrz).visibility = View.GONE
        findViewById<ProgressBar>(R.id.crkgk_uublph).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.wqvytsm).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ikpehxb).visibility = View.VISIBLE

        // Seven ticks one second apart, the first at once; items are marked safe at ticks 2, 4 and on completion
        mdDisposable = Flowable.intervalRange(0, 7, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { t ->
                if (t == 2L) {
                    // At tick 2, about two seconds in, the first row switches from spinner to
                    // icon.
                    findViewById<TextView>(R.id.ndhg_ksnqc).text = "安全"
                    findViewById<ImageView>(R.id.dvxywiw).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.crkgk_uublph).visibility = View.GONE
                } else if (t == 4L) {
                    findViewById<TextView>(R.id.ldrvcmb_pofo).text = "安全"
                    findViewById<ImageView>(R.id.fwyzdx_ppfuhg).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.wqvytsm).visibility = View.GONE
                }
            }
            .doOnComplete {
                // Completion follows the last tick (t = 6), about six seconds after start; the
                // third row flips here, and the label change re-enables the button.
                findViewById<TextView>(R.id.rxvgh_dsta).text = "再次检测"
                findViewById<TextView>(R.id.uxdpf_opkxt).text = "安全"
                findViewById<ImageView>(R.id.xjrz).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.ikpehxb).visibility = View.GONE
            }
            .subscribe()
    }

    override fun initData() {

    }


    override fun onBackPressed() {
        // Disposing before super stops pending ticks even as the activity finishes.
        mdDisposable?.dispose()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mdDisposable?.dispose()
    }

    private fun loadNative() {
    }
}
