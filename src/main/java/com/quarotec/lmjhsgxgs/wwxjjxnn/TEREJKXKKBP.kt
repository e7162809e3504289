/*
 * Shows the details of one Wi-Fi network passed in through actionStart and lets the user connect
 * to or disconnect from it through the system Wi-Fi settings. actionStart stores the network and a
 * listener in companion fields and then starts the activity, so initView and initData can read
 * them. Pressing the action button leads to dealwifi, which records whether a saved configuration
 * exists, registers a WiFiConnectReceiver and opens the settings screen. The receiver watches
 * network and supplicant broadcasts. It reports a finished connect or disconnect to the listener
 * and closes the screen, or calls unConnectWifi on an authentication error; onDestroy unregisters
 * it.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.srxxfe.htyudfd.TEREJKXKKKI
import com.srxxfe.htyudfd.TEREJKXKKKL
import com.srxxfe.htyudfd.TEREJKXKKKQ
import com.srxxfe.htyudfd.WifiTools
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative

class TEREJKXKKBP : TEREJKXKKGF() {
    private val TAG = "WifiDetailActivity"
    /**
     * Holds the last detailed state the receiver saw. It starts at IDLE, and any state the when
     * block does not list is also stored as IDLE.
     */
    private var state = NetworkInfo.DetailedState.IDLE
    private var mBroadcastReceiver: BroadcastReceiver? = null

    private var isClearWifi = false
    /**
     * Stays -1 until dealwifi runs, so an authentication error that arrives before then falls into
     * the receiver's empty else branch.
     */
    private var isNeedPassword = -1

    override fun setLayoutId(): Int {
        return R.layout.fhsmm_pjpahf
    }

    override fun onPause() {
        super.onPause()
        // Each pause stores true under both keys. This includes the pause caused by opening the
        // system settings screen over this activity.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    override fun initView(savedInstanceState: Bundle?) {

        loadNative(this, findViewById<FrameLayout>(R.id.azkgfj_ldsf))

        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.ygkz))
        TEREJKXKKIZ.darkMode(this, true)

        findViewById<ImageView>(R.id.knqdg).setOnClickListener { finish() }
        findViewById<TextView>(R.id.umirxou).setOnClickListener {

            // dealwifi runs only from the callback given to loadInter, so the settings screen
            // opens only once loadInter calls it back.
            loadInter(this) {
                dealwifi()
            }

        }
    }


    fun dealwifi() {
        // If actionStart was never called, mWifiInfo is null and nothing is registered or opened.
        if (mWifiInfo != null) {
            // A network with a saved configuration (0) fails on its stored password, any other (1)
            // on the one typed in settings; the receiver's message on an authentication error
            // depends on it.
            isNeedPassword = if (WifiTools.getInstance().configuredNetwork(mWifiInfo?.ssid) != null) 0 else 1
            // The receiver is registered before the settings screen opens, so the broadcasts from
            // the user's connect or disconnect are caught while this activity is in the
            // background.
            registerReceiver()
            // The settings screen is started with request code 1001; the result of the attempt is
            // judged from the broadcasts, not from a returned result.
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS),1001)

        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.zsqt_uibwxm).text = mWifiInfo?.ssid
        // The signal strength gets a percent sign appended, so a value of 75 is shown as "75%".
        findViewById<TextView>(R.id.milf).text = "${mWifiInfo?.signalStrength}%"
        findViewById<TextView>(R.id.hjhlqa).text = mWifiInfo?.wifiInfo


        // For a connected network, the speed and IP come from the system's current connection and
        // not from mWifiInfo. The button then reads "disconnect"; otherwise it reads "connect
        // now", and the two detail rows keep the visibility set in the layout.
        if (mWifiInfo?.isConnected == true) {
            findViewById<TextView>(R.id.umirxou).text = "断开连接"
            findViewById<LinearLayout>(R.id.esfpju).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.vaqtv_foua).visibility = View.VISIBLE
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo = wifiManager.connectionInfo
            val linkSpeed = wifiInfo.getLinkSpeed()
            // A link speed of 72 is shown as "72Mbps".
            findViewById<TextView>(R.id.vmdtl_zori).text = "$linkSpeed" + "Mbps"
            findViewById<TextView>(R.id.pafeyoh_lnztcm).text = TEREJKXKKKI.intToIp(wifiInfo.getIpAddress())
        } else {
            findViewById<TextView>(R.id.umirxou).text = "立即连接"
        }

    }


    /**
     * Creates the receiver once and then returns the same instance, so unRegisterReceiver removes
     * exactly the object that was registered. The lock is taken on the receiver class.
     */
    private fun getReceiver(): BroadcastReceiver? {
        if (mBroadcastReceiver == null) {
            synchronized(WiFiConnectReceiver::class.java) {
                if (mBroadcastReceiver == null) {
                    mBroadcastReceiver = WiFiConnectReceiver()
                }
            }
        }
        return mBroadcastReceiver
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
            //使用Wifi，连接上设备后会收到通知。
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            //通过获取该广播,监听密码是否正确
            intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)

        registerReceiver(getReceiver(), intentFilter)
    }

    /**
     * The receiver is created only through registerReceiver, so if dealwifi never ran, the null
     * check skips unregistering. Any exception from unregisterReceiver is swallowed.
     */
    private fun unRegisterReceiver() {
        if (mBroadcastReceiver != null) {
            try {
                unregisterReceiver(mBroadcastReceiver)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Declared inner so it can read and write the activity's fields and call finish.
     */
    inner class WiFiConnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A supplicant broadcast is acted on only when its error extra equals
            // ERROR_AUTHENTICATING; because getIntExtra falls back to -1, broadcasts without that
            // extra are ignored.
            if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                try {
                    if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                        val networkInfo: NetworkInfo =
                                intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                        val mDetailedState: NetworkInfo.DetailedState = networkInfo.detailedState
                        Log.e(TAG, "$mDetailedState")
                        when (mDetailedState) {
                            NetworkInfo.DetailedState.IDLE -> {
                                state = NetworkInfo.DetailedState.IDLE
                                Log.e(TAG, "DISCONNECTED")
                            }
                            NetworkInfo.DetailedState.SCANNING -> {
                                state = NetworkInfo.DetailedState.SCANNING
                                Log.e(TAG, "DISCONNECTED")
                            }
                            NetworkInfo.DetailedState.DISCONNECTING -> {
                                state = NetworkInfo.DetailedState.DISCONNECTING
                                Log.e(TAG, "DISCONNECTED")
                            }
                            NetworkInfo.DetailedState.DISCONNECTED -> {
                                state = NetworkInfo.DetailedState.DISCONNECTED
                                Log.e(TAG, "DISCONNECTED")
                                // Closes the screen only if the shown network was connected when
                                // the screen opened, which means the disconnect has finished. For
                                // a network that was not connected, DISCONNECTED broadcasts during
                                // the attempt are ignored.
                                if (mWifiInfo!!.isConnected) {
                                    listener?.connectChange("DISCONNECTED")
                                    finish()
                                }
                            }
                            NetworkInfo.DetailedState.FAILED -> {
                                state = NetworkInfo.DetailedState.FAILED
                                Log.e(TAG, "FAILED")
                            }
                            NetworkInfo.DetailedState.BLOCKED -> {
                                state = NetworkInfo.DetailedState.BLOCKED
                                Log.e(TAG, "BLOCKED")
                            }
                            NetworkInfo.DetailedState.CONNECTING -> {
                                state = NetworkInfo.DetailedState.CONNECTING
                                Log.e(TAG, "CONNECTING")
                            }
                            NetworkInfo.DetailedState.AUTHENTICATING -> {
                                state = NetworkInfo.DetailedState.AUTHENTICATING
                                Log.e(TAG, "AUTHENTICATING")
                            }
                            NetworkInfo.DetailedState.OBTAINING_IPADDR -> {
                                state = NetworkInfo.DetailedState.OBTAINING_IPADDR
                                Log.e(TAG, "OBTAINING_IPADDR： 额外信息：" + networkInfo.extraInfo)
                            }
                            NetworkInfo.DetailedState.CONNECTED -> {
                                state = NetworkInfo.DetailedState.CONNECTED
                                Log.e(TAG, "CONNECTED")
                                var wifiSSID = TEREJKXKKKI.getWifiSSID()
                                // The system SSID comes with quotes, so they are stripped before
                                // comparing. For example, "\"Home\"" becomes Home, which matches
                                // an ssid of Home, so the listener gets CONNECTED, a success toast
                                // is shown and the screen closes. A connection to any other
                                // network is ignored.
                                if (!mWifiInfo!!.isConnected &&
                                        wifiSSID.replace("\"", "") == mWifiInfo!!.ssid
                                ) {
                                    listener?.connectChange("CONNECTED")
                                    TEREJKXKKIL.showShort("连接成功")
                                    finish()
                                }
                            }
                            NetworkInfo.DetailedState.SUSPENDED -> {
                                state = NetworkInfo.DetailedState.SUSPENDED
                                Log.e(TAG, "SUSPENDED")
                            }
                            else -> {
                                state = NetworkInfo.DetailedState.IDLE
                                Log.e(TAG, "Default")
                            }
                        }
                    } else {
                        Log.e(TAG, "广播中没有：WifiManager.EXTRA_NETWORK_INFO")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (intent?.action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION &&
                    intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                // supplicantError 为 1 (ERROR_AUTHENTICATING) 表示认证失败
                when (isNeedPassword) {
                    0 -> {
                        //保留了有错误密码的wifi记录,需要进入wifi设置页面去删除该wifi
                        TEREJKXKKIL.showShort("该WiFi保留错误的记录,请前往系统设置页面清除")
                        isClearWifi = true
                        // Both password cases call unConnectWifi with the stored ssid and
                        // capabilities and true. Only the message shown and the isClearWifi flag
                        // differ between them.
                        WifiTools.getInstance().unConnectWifi(mWifiInfo?.ssid,mWifiInfo?.capabilities,true)
                    }
                    1 -> {
                        TEREJKXKKIL.showShort("密码错误")
                        WifiTools.getInstance().unConnectWifi(mWifiInfo?.ssid,mWifiInfo?.capabilities,true)

                    }
                    else -> { }
                }

            }
        }
    }


    companion object {
        /**
         * These are companion fields, so they are shared by every instance and each actionStart
         * call overwrites them. They must be set before the activity starts, because initData and
         * the receiver read them.
         */
        private var mWifiInfo: TEREJKXKKKQ? = null
        private var listener: TEREJKXKKKL? = null
        fun actionStart(activity: Activity, wifiInfo: TEREJKXKKKQ, wiFiConnectListener: TEREJKXKKKL?) {
            mWifiInfo = wifiInfo
            listener = wiFiConnectListener
            activity.startActivity(Intent(activity, TEREJKXKKBP::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so a receiver registered from dealwifi does not outlive the
        // activity.
        unRegisterReceiver()
    }



}
