/*
 * Runs a network speed test screen. initView wires loadNative into a FrameLayout, a back button
 * and two buttons, and reStart fills the result views with placeholder text. Pressing the start
 * button, once the loadFull callback runs and the network is available, calls startSpeed.
 * startSpeed sets up the animated value views, starts the test on a fragment-scoped TEREJKXKKGB
 * and observes its step LiveData. Steps 3, 5 and 6 update the delay, the download value and the
 * needle, and finally save a SpeedRecord built from the displayed texts; isSpeeding blocks a
 * second run until then.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJI
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.nvyetegss.ooljhss.isInternetAvailable
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGE
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.vrqqaada.poirurd.TEREJKXKKFS
import com.vrqqaada.poirurd.plkjsjjs.TEREJKXKKGB
import com.vrqqaada.poirurd.uyetyoix.TEREJKXKKFY
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import org.jetbrains.anko.startActivity
import java.util.Date

class SpeedTestFragment : TEREJKXKKGE() {
    override fun setLayoutResId(): Int = R.layout.yjln_whfleos_kedtci

    private var speedViewModel: TEREJKXKKGB? = null

    /**
     * Set true by startSpeed and back to false only in the step-6 delayed task; the start button
     * ignores presses while it is true.
     */
    internal var isSpeeding = false

    /**
     * Collects netDelay, maxSpeed and averageSpeed from the step values, though the saved record
     * is built from the on-screen texts instead.
     */
    private var speedInfo: TEREJKXKKFY? = null

    /**
     * Each pause writes true under both keys through TEREJKXKKID.set, whether or not a test is
     * running.
     */
    override fun onPause() {
        super.onPause()
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending step-6 task so it cannot call requireView after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Used only for the 500 ms save task posted at step 6.
     */
    private val handler = Handler()
    override fun initView() {
        requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.azkgfj_ldsf))
        TEREJKXKKIZ.setPaddingSmart(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.gvptdt_zqqmly))
        requireView().findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            requireActivity().finish()
        }
        // The test starts only inside the loadFull callback, after a connectivity check, and only
        // when no run is active, so presses during a test do nothing.
        TEREJKXKKJL.doubleClick(requireView().findViewById<TextView>(R.id.rxvgh_dsta), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadFull {
                    //是否断网
                    if (!isInternetAvailable()) {
                        // Shows a no-network message through TEREJKXKKIL.showLong and returns
                        // without starting a test.
                        TEREJKXKKIL.showLong("当前无网络，请连接网络")
                        return@loadFull
                    }
                    if (!isSpeeding)
                        startSpeed()
                }
            }
        })
        // Opens TEREJKXKKBY only after the loadInter callback runs.
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.ncago), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    requireActivity().startActivity<TEREJKXKKBY>()
                }
            }
        })
        reStart()
    }

    private fun reStart() {
        // The device label is manufacturer and model joined by a dash, so manufacturer X and model
        // Y show "X-Y"; the three result views then get the not-tested text and the button the
        // start text.
        requireView().findViewById<TEREJKXKKBA>(R.id.pgzguns_ssohs).setText(TEREJKXKKJI.getManufacturer() + "-" + TEREJKXKKJI.getModel())
        requireView().findViewById<TextView>(R.id.syzys).text = "0"
        requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setText("未测")
        requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).setText("未测")
        requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setText("未测")
        requireView().findViewById<TextView>(R.id.rxvgh_dsta).text = "立即测速"
    }

    internal fun startSpeed() {
        isSpeeding = true
        // Before the test begins, each value view gets a pair of number strings, a 2000 ms
        // duration and a unit postfix: delay 10 and 20 in ms, download 1.00 and 20.00 in MB/s,
        // upload 1 and 20 in MB/s.
        requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setNumberString("10", "20")
        requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setDuration(2 * 1000L)
        requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setPostfixString("ms")
        requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).setNumberString("1.00", "20.00")
        requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).setDuration(2 * 1000L)
        requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).setPostfixString("MB/s")

        requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setNumberString("1", "20")
        requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setDuration(2 * 1000L)
        requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setPostfixString("MB/s")

        // ViewModelProviders.of(this) returns the same TEREJKXKKGB for this fragment on every run,
        // so its LiveData is reused and the earlier observer must be removed below.
        speedViewModel = ViewModelProviders.of(this).get(TEREJKXKKGB::class.java)
        speedViewModel?.startSpeedTest()
        // A new TEREJKXKKFY per run, assigned before the observer is registered, so maxSpeed
        // starts fresh and speedInfo is non-null inside the observer. The previous run's observer
        // is removed, so each step is handled once.
        speedInfo = TEREJKXKKFY()
        speedViewModel?.speedTestStepInfoMutableLiveData?.removeObservers(this)
        speedViewModel?.speedTestStepInfoMutableLiveData?.observe(this, Observer { stepInfo ->
            stepInfo?.let {
                // On every step of any type, the upload text is replaced with a random whole
                // number. The value 1 + random*20 lies in [1, 21), so toInt gives 1 to 20; for
                // example, random 0.37 gives 8.4, shown as "8MB/s".
                val sp =(1+Math.random()* 20);
                requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).setText(""+sp.toInt()+"MB/s")
                val stepType = stepInfo.stepType
                val metro = stepInfo.data
                when (stepType) {
                    // Step 3 carries the delay. A positive value is shown with ms, while zero or a
                    // negative value shows 0.00ms and stores -1 as netDelay.
                    3 -> {
                        if (metro > 0) {
                            requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setText("" + metro + "ms")
                            speedInfo?.netDelay = metro
                        } else {
                            requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).setText("0.00ms")
                            speedInfo?.netDelay = -1
                        }
                    }
                    5 -> {
                        // Step 5 values go through formartkbSize and then formatDouble. That
                        // formatted text feeds the large number, the download view with MB/s and
                        // setTestNet, while the unformatted value turns the needle.
                        val sM = TEREJKXKKFS.formartkbSize(metro.toLong())
                        requireView().findViewById<TextView>(R.id.syzys).text = TEREJKXKKFS.formatDouble(sM.value)
                        requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).setText(TEREJKXKKFS.formatDouble(sM.value) + "MB/s")
                        setZhiZheng(sM.value.toFloat())
                        // maxSpeed keeps the largest raw step value, compared before any
                        // formatting.
                        if (metro > speedInfo?.maxSpeed!!) {
                            speedInfo?.maxSpeed = metro
                        }
                        TEREJKXKKEO.getInstance()
                            .setTestNet(TEREJKXKKFS.formatDouble(sM.value).toFloat())
                    }
                    6 -> {
                        // Step 6 stores the average, then saves the record after 500 ms.
                        speedInfo?.averageSpeed = metro
                        handler.postDelayed({
                            // Clears any other tasks still pending on this handler before the run
                            // is marked finished.
                            handler.removeCallbacksAndMessages(null)
                            isSpeeding = false
                            requireView().findViewById<TextView>(R.id.rxvgh_dsta).text = "重新测速"
                            val speedRecord = SpeedRecord()
                            // Record values are read back from the displayed texts with their unit
                            // suffixes stripped, so a download view showing "12.5MB/s" saves
                            // "12.5". createTime is kept to minute precision.
                            speedRecord.downSpeed =
                                requireView().findViewById<TEREJKXKKBA>(R.id.mchowpr).text.toString().replace("MB/s", "")
                            speedRecord.upSpeed =
                                requireView().findViewById<TEREJKXKKBA>(R.id.fzwyh_wbkuwv).text.toString().replace("MB/s", "")
                            speedRecord.nds =
                                requireView().findViewById<TEREJKXKKBA>(R.id.dwxr).text.toString().replace("ms", "")
                            speedRecord.deviceName = TEREJKXKKJI.getModel()
                            speedRecord.createTime =
                                TEREJKXKKJC.dateToStr(Date(), "yyyy-MM-dd HH:mm")
                            // The finished record is handed to TEREJKXKKHV.addNetSpeed; this is
                            // the only place this fragment creates a SpeedRecord.
                            TEREJKXKKHV.addNetSpeed(speedRecord)
                        }, 500L)
                    }
                }
            }

        })
    }


    private fun setZhiZheng(speed: Float = 0f) {
        // Posting the animation makes it run after layout, so the needle's height is known when
        // the pivot is set.
        requireView().findViewById<ImageView>(R.id.mbkbs).post(Runnable {
            // Animates from the current angle to speed times 2.5 degrees; for example, a speed of
            // 40 rotates to 100 degrees.
            val ro =
                ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.mbkbs), View.ROTATION, speed * 2.5f)
            // The pivot sits 5 px past the needle's height on x and 5 px down on y, so a height of
            // 100 puts it at (105, 5).
            requireView().findViewById<ImageView>(R.id.mbkbs).pivotX = (requireView().findViewById<ImageView>(R.id.mbkbs).height + 5).toFloat()
            requireView().findViewById<ImageView>(R.id.mbkbs).pivotY = 5f
            ro.duration = 500
            ro.start()
        })
    }

}
