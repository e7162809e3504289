/*
 * Runs a network speed test screen and saves each finished run to a history list. A tap on the
 * start button, once the loadReward callback fires and the network is available, calls startSpeed,
 * which sets up the three result views and starts the test on a TEREJKXKKGB view model. The view
 * model's step LiveData then drives the screen: step 3 sets the delay, step 5 moves the gauge and
 * the download figure, and step 6 saves a SpeedRecord 500 ms later. isSpeeding, start and end are
 * shared between the tap handler, startSpeed and the observer.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.galvolin.lkjhhg.TEREJKXKKBD
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJI
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.nvyetegss.ooljhss.isInternetAvailable
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.vrqqaada.poirurd.TEREJKXKKFS
import com.vrqqaada.poirurd.plkjsjjs.TEREJKXKKGB
import com.vrqqaada.poirurd.uyetyoix.TEREJKXKKFY
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadReward
import java.util.Date
import org.jetbrains.anko.startActivity

class TEREJKXKKCW : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.xipf_ewpdbo
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKID.set("is_home_native", true)
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.gvptdt_zqqmly));
        // 返回
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish();
            }
        })
        // 开始测速
        var tvStarTest = findViewById<TextView>(R.id.rxvgh_dsta)

        TEREJKXKKJL.doubleClick(tvStarTest, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick(){
                // The test runs only inside the loadReward callback, and only when the network is
                // available.
                loadReward(this@TEREJKXKKCW){
                    if (!isInternetAvailable()) {
                        TEREJKXKKIL.showLong("当前无网络，请连接网络")
                    } else {
                        // Taps during a running test are ignored; isSpeeding stays true until the
                        // delayed step-6 block has run.
                        if (isSpeeding) {
                            return@loadReward
                        }
                        var rgpye = findViewById<TEREJKXKKBD>(R.id.rgpyire_lacgh)
                        // The gauge is reset to zero without animation, so a new run does not
                        // carry over the last run's reading.
                        rgpye.setProgress(0f, 0f, false)
                        startSpeed()
                    }
                }
            }
        })

        // 跳转到 TEREJKXKKBY
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.ncago), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick(){
                loadInter(this@TEREJKXKKCW){
                    startActivity<TEREJKXKKBY>()
                }
            }
        })

        // Fills every label with its placeholder, so the screen shows no result until a test has
        // run.
        reStart()
    }

    // 重置数据
    private fun reStart() {
        // 设备名称
        findViewById<AppCompatTextView>(R.id.pgzguns_ssohs).text = TEREJKXKKJI.getManufacturer() +
                "-" + TEREJKXKKJI.getModel()
        findViewById<TextView>(R.id.syzys).text = "0"
        // 上行
        findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).text = "未测"
        // 下行
        findViewById<TEREJKXKKBA>(R.id.mchowpr).text = "未测"
        // 延迟
        findViewById<TEREJKXKKBA>(R.id.dwxr).text = "未测"

        findViewById<TextView>(R.id.rxvgh_dsta).text = "立即测速"
    }

    override fun initData() {
    }

    private val handler = Handler()

    /**
     * Set in startSpeed and cleared only in the delayed completion block for step 6.
     */
    var isSpeeding: Boolean = false
    // 立即测速
    internal fun startSpeed() {
        isSpeeding = true
        // Each of the three result views gets a pair of number strings, a 2000 duration and a unit
        // suffix before the test starts; the observer below later overwrites their text directly.
        findViewById<TEREJKXKKBA>(R.id.dwxr).setNumberString("10", "26")
        findViewById<TEREJKXKKBA>(R.id.dwxr).setDuration(2000);
        findViewById<TEREJKXKKBA>(R.id.dwxr).setPostfixString("ms")
        findViewById<TEREJKXKKBA>(R.id.mchowpr).setNumberString("1.00", "20.00");
        findViewById<TEREJKXKKBA>(R.id.mchowpr).setDuration(2000);
        findViewById<TEREJKXKKBA>(R.id.mchowpr).setPostfixString("MB/s")
        findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setNumberString("1", "20");
        findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setDuration(2000);
        findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setPostfixString("MB/s")
        // ViewModelProviders.of(this) hands back the same view model for this activity on every
        // run, which is why the earlier observer must be removed before a new one is added.
        this.mSpeedViewModel = ViewModelProviders.of(this).get(TEREJKXKKGB::class.java)
        this.mSpeedViewModel!!.startSpeedTest()
        // A fresh TEREJKXKKFY per run collects this run's delay, maximum speed and average speed.
        this.mSpeedInfo = TEREJKXKKFY()
        // The previous run's observer is removed, so each step is handled once, and the gauge
        // starts again from zero.
        this.mSpeedViewModel!!.speedTestStepInfoMutableLiveData.removeObservers(this)
        start = 0f

        this.mSpeedViewModel!!.speedTestStepInfoMutableLiveData.observe(this, androidx.lifecycle.Observer { speedTestStepInfo ->
            if (speedTestStepInfo != null) {
                // The upload figure is drawn again on every step: Math.random() is in [0, 1), so 1
                // + it × 20 truncates to a whole number from 1 to 20.
                val upSpeed = (1 + Math.random() * 20).toInt()
                findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).text = upSpeed.toString() + "MB/s"
                when (speedTestStepInfo.stepType) {
                    3 //测试网络延迟
                    -> if (speedTestStepInfo.data > 0) {
                        findViewById<TEREJKXKKBA>(R.id.dwxr).text = speedTestStepInfo.data.toString() + "ms"
                        mSpeedInfo!!.setNetDelay(speedTestStepInfo.data)
                    } else {
                        findViewById<TEREJKXKKBA>(R.id.dwxr).text = "0.00"
                        mSpeedInfo!!.setNetDelay(-1)
                    }
                    5 //正在测速，data 为带宽
                    -> {
                        // One formatted value feeds the label, the gauge end, the download text
                        // and TEREJKXKKEO.
                        val entry = TEREJKXKKFS.formartkbSize(speedTestStepInfo.data.toLong())
                        findViewById<TextView>(R.id.syzys).text = TEREJKXKKFS.formatDouble(entry.value)
                        end = TEREJKXKKFS.formatDouble(entry.value).toFloat()
                        // 进度从上一次的值过渡到当前值
                        findViewById<TEREJKXKKBD>(R.id.rgpyire_lacgh).setProgress(start, end, true)
                        // The next step animates from this reading: readings 3.2 then 5.1 move the
                        // gauge 0→3.2, then 3.2→5.1.
                        start = end
                        findViewById<TEREJKXKKBA>(R.id.mchowpr).text = TEREJKXKKFS.formatDouble(entry.value) + "MB/s"
                        // 如果速度超过最大速度，就设置当前的为最大速度
                        if (speedTestStepInfo.data > mSpeedInfo!!.maxSpeed) {
                            mSpeedInfo!!.setMaxSpeed(speedTestStepInfo.data)
                        }
                        TEREJKXKKEO.getInstance()
                                .setTestNet(TEREJKXKKFS.formatDouble(entry.value).toFloat())
                    }
                    6 //测速完成
                    -> {
                        mSpeedInfo!!.setAverageSpeed(speedTestStepInfo.data)
                        // The completion work waits 500 ms, and removeCallbacksAndMessages(null)
                        // then drops anything else still pending on this handler.
                        handler.postDelayed({
                            //移除之前未执行的消息
                            handler.removeCallbacksAndMessages(null)
                            TEREJKXKKIL.showLong("测速完成")
                            findViewById<TextView>(R.id.rxvgh_dsta).text = "重新测速"
                            isSpeeding = false

                            var bean: SpeedRecord = SpeedRecord()
                            // 保存下行速度、上行速度、网络延迟
                            bean.downSpeed = findViewById<TEREJKXKKBA>(R.id.mchowpr).text.toString().replace("MB/s", "")
                            bean.upSpeed = findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).text.toString().replace("MB/s", "")
                            bean.nds = findViewById<TEREJKXKKBA>(R.id.dwxr).text.toString().replace("ms", "")
                            bean.deviceName = TEREJKXKKJI.getModel()
                            bean.createTime = TEREJKXKKJC.dateToStr(Date(), "yyyy-MM-dd HH:mm")
                            TEREJKXKKHV.addNetSpeed(bean)
                        }, 500)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending completion block from touching views or saving a record after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    private var mSpeedViewModel: TEREJKXKKGB? = null
    private var mSpeedInfo: TEREJKXKKFY? = null

    private var end: Float = 0f
    /**
     * The gauge's last reading; it is reset to 0 for each run in startSpeed.
     */
    private var start: Float = 0f
}
