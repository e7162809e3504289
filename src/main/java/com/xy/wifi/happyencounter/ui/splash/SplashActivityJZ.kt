/*
 * Runs the app's launch screen: it settles the user-agreement state, loads remote configuration,
 * may ask for the phone-state permission, then shows a splash ad or falls through to the home
 * screen on a timer. Control starts in initView, which branches on a stored marker, the channel
 * string and an OAID lookup into agreeDialog or checkAndRequestPermission, and both paths end in
 * next(). The flags isGetLASwitch and isLoaSplash let next() and getAllConfigFinish() finish in
 * either order, so the ad request waits for both the visible splash and the loaded config. Every
 * exit goes through openHome, whose isOpen flag makes sure home is started at most once even when
 * several timers fire.
 */
package com.xy.wifi.happyencounter.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.androidx.plate.PlateTools
import com.androidx.plate.callback.WorkCallBack
import com.androidx.provider.core.CoreLuck
import com.androidx.provider.core.CoreWorker
import com.androidx.provider.observer.LuckStatusObserver
import com.androidx.support.CreateManage
import com.androidx.utils.PlateMmkvUtils
import com.zaldevik.ueyetjxghs.TEREJKXKKBJ
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIU
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xy.wifi.happyencounter.R

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM

class SplashActivityJZ : TEREJKXKKGF() {
    /**
     * Home-screen tab index, read from the launching intent in next() and handed to openHome; it
     * stays 0 if the home timer fires before next() has run.
     */
    private var index = 0
    /**
     * Set by the ad's onShow; onClose uses it to choose between opening home at once and waiting 2
     * seconds.
     */
    private var isShowSplash = false
    private var premissDia: TEREJKXKKKS? = null

    /**
     * Carries mGoMainTask, the fallback that opens home; each path that changes the wait removes
     * the pending copy before posting a new one, so only one is queued.
     */
    private val mHandler = Handler()

    /**
     * True once getAllConfigFinish has run; next() checks it to know whether the ad can be
     * requested right away.
     */
    private var isGetLASwitch = false
    /**
     * True when next() ran before config arrived, telling getAllConfigFinish that it must start
     * the ad itself.
     */
    private var isLoaSplash = false
    private val mGoMainTask: Runnable = Runnable {
        openHome(index)
    }

    override fun initData() {
    }

    override fun setLayoutId(): Int {
        return R.layout.bwvk_mqtq_iabro
    }

    /**
     * A stored marker counts as prior agreement and skips the dialog; otherwise the "xxl" channel
     * goes straight to the dialog, an empty OAID loads config and shows the dialog, and a present
     * OAID fetches series config first and then checks the marker again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getAgreementList()
        if (PlateTools.isExistMarker()) {
            TEREJKXKKEN.saveAgreement(true)
            getZMAllConfig()
            checkAndRequestPermission()
            // Channels ending in "lm" or starting with "xxl-ks" skip SDK setup here; only they
            // take the getZMAllConfig path, and the other channels get config from getAllConfig1.
            if (!TEREJKXKKIU.getChannel(this@SplashActivityJZ).endsWith("lm") && !TEREJKXKKIU.getChannel(this@SplashActivityJZ).startsWith("xxl-ks")) {
                (TEREJKXKKBJ.CONTEXT as TEREJKXKKBJ).initSDK()
            }
        } else {
            if (TEREJKXKKIU.getChannel(this) == "xxl") {
                agreeDialog()
            } else {
                PlateTools.getOaid { oaid ->
                    if (oaid.isNullOrEmpty()) {
                        getZMAllConfig()
                        agreeDialog()
                    } else {
                        PlateTools.getSeriesConfig(object : WorkCallBack() {
                            override fun onFinish() {
                                // Passing true stops getZMAllConfig from fetching series config a
                                // second time, since this callback runs after that fetch finished.
                                getZMAllConfig(true)
                                if (PlateTools.isExistMarker()) {
                                    TEREJKXKKEN.saveAgreement(true)
                                    if (!TEREJKXKKIU.getChannel(this@SplashActivityJZ).endsWith("lm") && !TEREJKXKKIU.getChannel(this@SplashActivityJZ).startsWith("xxl-ks")) {
                                        (TEREJKXKKBJ.CONTEXT as TEREJKXKKBJ).initSDK()
                                    }
                                    (TEREJKXKKBJ.CONTEXT as TEREJKXKKBJ).initWork()
                                    checkAndRequestPermission()
                                } else {
                                    agreeDialog()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * An agreement stored earlier skips the dialog; accepting records it in both PlateTools and
     * TEREJKXKKEN before continuing, and choosing to delay closes the screen.
     */
    fun agreeDialog() {
        if (TEREJKXKKEN.isAgree()) {
            checkAndRequestPermission()
        } else {
            TEREJKXKKKT.showAgreementDialog(
                this,
                object : TEREJKXKKKT.AgreementCallBack() {
                    override fun onAgree() {
                        PlateTools.setAgree(true)
                        TEREJKXKKEN.saveAgreement(true)
                        if (!TEREJKXKKIU.getChannel(this@SplashActivityJZ).endsWith("lm") && !TEREJKXKKIU.getChannel(this@SplashActivityJZ).startsWith("xxl-ks")) {
                            // The agree-click upload happens only when the stored
                            // "agreementDialogIsClick" flag is true.
                            if (PlateMmkvUtils.getBoolean("agreementDialogIsClick")) {
                                PlateTools.uploadClickAgree()
                            }
                            (TEREJKXKKBJ.CONTEXT as TEREJKXKKBJ).initSDK()
                            if (TEREJKXKKIU.getChannel(this@SplashActivityJZ) == "xxl") {
                                (TEREJKXKKBJ.CONTEXT as TEREJKXKKBJ).initWork()
                            }
                        }
                        checkAndRequestPermission()
                    }

                    override fun onDelay() {
                        finish()
                    }
                }
            )
        }
    }

    /**
     * Baidu channels get fixed agreement addresses and return; other channels load them in a
     * main-thread coroutine, where any exception is swallowed and the four keys keep whatever
     * values they already had.
     */
    private fun getAgreementList() {
        if (TEREJKXKKIU.getChannel(this).contains("baidu")) {
            TEREJKXKKID.set("privacy_agreement", "https://h5.agreements.example/protocol-config/xqwf/e1f223f325e94ea79a20ddc8c7fe0ae6.html")
            TEREJKXKKID.set("user_agreement", "https://h5.agreements.example/protocol-config/xqwf/89d65f998e1b452d9166d1fdeb9d26e0.html")
            TEREJKXKKID.set("sdk_list_agreement", "https://h5.agreements.example/protocol-config/xqwf/422d7ea39afe448898c771c2d5652ef5.html")
            TEREJKXKKID.set("detailed_list_agreement", "https://h5.agreements.example/protocol-config/xqwf/30e43258fc7541edb9b37721a28d9364.html")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = TEREJKXKKFM(1).getService()
                val response1 = service.getAgreementConfig()
                // Only a 200 response is applied; protocolType 1, 2, 7 and 8 map to the four keys,
                // while null entries and other types are ignored.
                if (response1.code == 200) {
                    response1.data?.forEach { data ->
                        data?.let {
                            if (it.protocolType == 1)
                                TEREJKXKKID.set("privacy_agreement", it.protocolUrl)
                            if (it.protocolType == 2)
                                TEREJKXKKID.set("user_agreement", it.protocolUrl)
                            if (it.protocolType == 7)
                                TEREJKXKKID.set("sdk_list_agreement", it.protocolUrl)
                            if (it.protocolType == 8)
                                TEREJKXKKID.set("detailed_list_agreement", it.protocolUrl)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Shows the animation, arms a 5-second fallback to home, then either starts the ad or leaves a
     * flag for getAllConfigFinish, depending on which of the two finished first.
     */
    fun next() {
        premissDia?.dismiss()
        setReportAndBj()
        findViewById<LottieAnimationView>(R.id.tvzedma_lduwykq).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.tvzedma_lduwykq).playAnimation()
        index = intent.getIntExtra("index", 0)
        mHandler.postDelayed(
            mGoMainTask,
            5000
        ) //开屏页最多停留5秒，防止请求失败
        if (isGetLASwitch) {
            isLoaSplash = false
            // Example: config arrived first and both switches are on, so loadSplash runs and
            // cancels the 5-second task; with either switch off, the wait is cut to 2 seconds.
            if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        } else {
            isLoaSplash = true
        }
    }

    /**
     * Acts only for "lm" and "xxl-ks" channels; isRequest true means the caller has already
     * fetched series config, so the follow-up steps run at once.
     */
    fun getZMAllConfig(isRequest: Boolean = false) {
        if (TEREJKXKKIU.getChannel(this).endsWith("lm") || TEREJKXKKIU.getChannel(this).startsWith("xxl-ks")) {
            if (isRequest) {
                PlateTools.uploadLaunchAndMark()
                CoreWorker.init(applicationContext)
                getAllConfigFinish()
                CreateManage.requestCurrentTime()
            } else {
                PlateTools.getSeriesConfig(object : WorkCallBack() {
                    override fun onFinish() {
                        PlateTools.uploadLaunchAndMark()
                        CoreWorker.init(applicationContext)
                        getAllConfigFinish()
                        CreateManage.requestCurrentTime()
                    }
                })
            }
        }
    }

    /**
     * The counterpart of getZMAllConfig for every other channel; its channel test is the exact
     * opposite, so a single call to both never takes two config paths.
     */
    private fun getAllConfig1() {
        if (!TEREJKXKKIU.getChannel(this).endsWith("lm") && !TEREJKXKKIU.getChannel(this).startsWith("xxl-ks")) {
            PlateTools.getSeriesConfig(object : WorkCallBack() {
                override fun onFinish() {
                    PlateTools.uploadLaunchAndMark()
                    CoreWorker.init(applicationContext)
                    getAllConfigFinish()
                    CreateManage.requestCurrentTime()
                }
            })
        }
    }


    /**
     * Records that config is in and, if next() is already waiting, does the same ad-or-2-second
     * choice that next() would have made.
     */
    private fun getAllConfigFinish() {
        isGetLASwitch = true
        if (isLoaSplash) {
            if (PlateTools.isTotalOnoff() && PlateTools.isInsideOnoff()) {
                loadSplash()
            } else {
                mHandler.removeCallbacks(mGoMainTask)
                mHandler.postDelayed(mGoMainTask, 2000)
            }
        }
    }

    private fun setReportAndBj() {
        PlateTools.isExistMarker()
    }

    private var isOpen = true

    /**
     * The isOpen guard makes later calls from the other timers or onClose do nothing; the
     * "clearactivity_action" broadcast goes out before home is started with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun openHome(index: Int) {
        if (isOpen) {
            isOpen = false
            TEREJKXKKBJ.CONTEXT.sendBroadcast(Intent("clearactivity_action"));
            val intent = Intent(this, TEREJKXKKAZ::class.java)
            intent.putExtra("tag", "splash")
            intent.putExtra("index", index)
            intent.putExtra("fromTag", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }


    private val handler = Handler(Looper.getMainLooper())

    private val newHandler2 = Handler(Looper.getMainLooper())

    /**
     * Swaps the 5-second home fallback for an ad-specific one: the ad goes into the FrameLayout,
     * onShow cancels the newHandler2 timer, and onClose opens home at once after a shown ad or 2
     * seconds later otherwise.
     */
    private fun loadSplash(type: Int = 0) {
        mHandler.removeCallbacks(mGoMainTask)

        CoreLuck.requestS(this, PlateTools.getPlateBeanByPID(PlateTools.decryption(PlateTools.PLATE_ZERO)), findViewById<FrameLayout>(R.id.azkgfj_ldsf), true, object : LuckStatusObserver() {
            override fun onClose() {
                newHandler2.removeCallbacksAndMessages(null)
                if (isShowSplash) {
                    openHome(index)
                } else {
                    mHandler.postDelayed(mGoMainTask, 2000)
                }
            }

            override fun onShow() {
                newHandler2.removeCallbacksAndMessages(null)
                isShowSplash = true
            }
        })

        newHandler2.removeCallbacksAndMessages(null)
        newHandler2.postDelayed({
            openHome(index)
        }, 5000) //广告未展示时超时进入首页
    }

    val ss: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Vivo channels, and every channel not ending in "lm" and not starting with "xxl-ks", go
     * straight to next(); the others request READ_PHONE_STATE only after a gap longer than
     * 24*60*60*2000 = 172,800,000 ms, which is 48 hours.
     */
    fun checkAndRequestPermission() {
        getAllConfig1()
        if (TEREJKXKKIU.getChannel(this).startsWith("vivo")) {
            next()
            return
        }
        if (!TEREJKXKKIU.getChannel(this@SplashActivityJZ).endsWith("lm") && !TEREJKXKKIU.getChannel(this@SplashActivityJZ).startsWith("xxl-ks")) {
            next()
            return
        }
        val now = Date().time
        val ld = now - TEREJKXKKID.getLong("permission",0)
        if (ld > 24 * 60 * 60 * 2000) {
            TEREJKXKKID.setLong("permission",Date().time)
            // The explanation dialog is shown once per install because its flag is never cleared,
            // while the permission request itself repeats after each gap.
            if (!TEREJKXKKID.getBoolean("permissdialog_isShow")) {
                premissDia = TEREJKXKKKS(this, "0")
                // The dialog appears 500 ms later; it is created before the request so the
                // subscriber can dismiss it.
                handler.postDelayed({ premissDia?.show()}, 500)
                TEREJKXKKID.set("permissdialog_isShow",true)
            }
            val permissions = RxPermissions(this)
            // requestEachCombined gives a single combined result, and next() runs whether the
            // permission was granted or not.
            permissions.requestEachCombined(*ss).subscribe { permission ->
                premissDia?.dismiss()
                // An answer that comes before the delayed show also cancels it.
                premissDia = null
                next()
            }
        } else next()
    }

    /**
     * Clearing all three handlers stops a pending openHome or dialog show from running against a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        newHandler2.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so the splash cannot be left by hand; the !! throws if the
        // event is null.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
