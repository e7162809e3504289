/*
 * Runs a network speed test, or goes straight to the TEREJKXKKBM result screen when the last test
 * ended less than five minutes ago. A new test starts the TEREJKXKKGB view model and observes its
 * step LiveData. handleStepInfo sends each step by stepType into the three TEREJKXKKBA views and
 * into mSpeedInfo. Step 6 schedules showInterstitialThenResult on the handler after 500 ms. That
 * method writes the "net_time" stamp, and once loadFull's callback runs it opens the result
 * screen.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.galvolin.lkjhhg.TEREJKXKKBB
import com.nvyetegss.ooljhss.TEREJKXKKJF
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBM
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.umeng.analytics.MobclickAgent
import com.vrqqaada.poirurd.TEREJKXKKFS
import com.vrqqaada.poirurd.TEREJKXKKFT
import com.vrqqaada.poirurd.plkjsjjs.TEREJKXKKGB
import com.vrqqaada.poirurd.uyetyoix.TEREJKXKKFY
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadNative
import java.util.Date

class TEREJKXKKBO : TEREJKXKKGF() {

    /**
     * Created only when a new test starts, and the observer is registered on its LiveData, so
     * handleStepInfo runs only after this is set.
     */
    private var mSpeedViewModel: TEREJKXKKGB? = null
    /**
     * Assigned before the observer is registered, so the !! dereferences in handleStepInfo find a
     * value.
     */
    private var mSpeedInfo: TEREJKXKKFY? = null
    /**
     * Holds the delayed result callback so that onDestroy can cancel it.
     */
    private val handler = Handler()

    override fun setLayoutId() = R.layout.vbuh_ytokip
    override fun initData() {}

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Both the down and up back-key events are consumed, so back never leaves this screen;
        // other keys dispatch as normal.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.dispatchKeyEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "nettest")
        val nowtime = Date().time
        // Written by showInterstitialThenResult just before the result screen opens.
        val lastTestTime: Long = TEREJKXKKJF.getInstance().getLong("net_time")
        // The window is 5*60*1000 = 300000 ms. For example, a test stamped 120000 ms ago is inside
        // it, so the result screen opens with no new test.
        if (nowtime - lastTestTime < (5 * 60 * 1000)) {
            val intent = Intent(this, TEREJKXKKBM::class.java)
            intent.putExtra("from_statu", 6)
            startActivity(intent)
            finish()
        } else {
            // Each pair of views is primed here and later filled by one step type: dwxr by step 3,
            // mchowpr by step 5, fzwyh_wbkuwv by step 6.
            findViewById<TEREJKXKKBA>(R.id.dwxr).setNumberString("10", "20")
            findViewById<TEREJKXKKBA>(R.id.dwxr).setDuration(2000)
            findViewById<TEREJKXKKBA>(R.id.mchowpr).setNumberString("0.01", "5.00")
            findViewById<TEREJKXKKBA>(R.id.mchowpr).setDuration(2000)
            findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setNumberString("100", "150")
            findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setDuration(2000)
            mSpeedViewModel = ViewModelProviders.of(this).get(TEREJKXKKGB::class.java)
            mSpeedViewModel!!.startSpeedTest()
            mSpeedInfo = TEREJKXKKFY()
            // Observing with this activity as owner ties delivery to its lifecycle.
            mSpeedViewModel!!.getSpeedTestStepInfoMutableLiveData().observe(this, Observer {
                handleStepInfo(it)
            })
            loadNative(findViewById<FrameLayout>(R.id.azkgfj_ldsf))
        }

    }

    /**
     * A null step is ignored, as is any stepType other than 3, 5 or 6.
     */
    private fun handleStepInfo(stepInfo: TEREJKXKKFT?) {
        if (stepInfo != null) {
            val data = stepInfo.getData()
            when (stepInfo.stepType) {
                3 -> {
                    // A positive delay is shown and stored; zero or negative shows "0.00" and
                    // stores -1.
                    if (data > 0) {
                        findViewById<TEREJKXKKBA>(R.id.dwxr).setText("$data")
                        mSpeedInfo!!.setNetDelay(data)
                    } else {
                        findViewById<TEREJKXKKBA>(R.id.dwxr).setText("0.00")
                        mSpeedInfo!!.setNetDelay(-1)
                    }

                }
                5 -> {
                    // One converted size feeds both text views, the credit view and the stored
                    // test value.
                    val downloadSize: TEREJKXKKFS.SizeEntry = TEREJKXKKFS.formartkbSize(data.toLong())
                    findViewById<TextView>(R.id.syzys).setText(
                        TEREJKXKKFS.formatDouble(
                            downloadSize.value
                        )
                    )

                    findViewById<TEREJKXKKBA>(R.id.mchowpr).setText(
                        TEREJKXKKFS.formatDouble(
                            downloadSize.value
                        )
                    )

                    findViewById<TEREJKXKKBB>(R.id.nucx).setCreditValue(data)
                    // Keeps the running peak; for samples 300, 500, 400 it ends at 500.
                    if (data > mSpeedInfo!!.getMaxSpeed()) {
                        mSpeedInfo!!.setMaxSpeed(data)
                    }
                    // The formatted string is parsed back with toFloat before being stored.
                    TEREJKXKKEO.getInstance().setTestNet(
                        TEREJKXKKFS.formatDouble(
                            downloadSize.value
                        ).toFloat()
                    )
                }
                6 -> {
                    // 最后的上传速度
                    var upload: Int =
                        (100 + (Math.random() * 100)).toInt()
                    findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setText("" + upload)
                    // The step's own data is only stored as the average speed, not shown.
                    mSpeedInfo!!.setAverageSpeed(data)

                    handler.postDelayed(Runnable {
                        showInterstitialThenResult()
                    }, 500)

                }
            }
        }
    }

    private fun showInterstitialThenResult() {
        // Skips the stamp and the ad when the activity is already finishing.
        if (isFinishing) {
            return
        }
        // The stamp is written before loadFull is called, whether or not its callback later runs.
        TEREJKXKKJF.getInstance().put("net_time", Date().time)
        loadFull {
            val intent = Intent(this, TEREJKXKKBM::class.java)
            intent.putExtra("from_statu", 6)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending 500 ms result callback so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null)
    }
}
