/*
 * Shows nearby Wi-Fi networks in a pull-to-refresh list, with a Wi-Fi-off panel (mngsyt_nvwby) and
 * a location panel (vxrb) that replace the list when needed. Scans run through
 * TEREJKXKKKK.scanWiFiList with the single wifiListener, whose callbacks fill the adapter, store
 * the connected network's name and switch panels. The flags wifiOpen and wifiLoca are the shared
 * state: the listener and permission paths set them, and setConnectInfo reads them to choose the
 * visible panel. Returning from a settings screen (request code 1000) with location granted, or
 * granting location in place, starts another scan.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDJ
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.srxxfe.htyudfd.TEREJKXKKKG
import com.srxxfe.htyudfd.TEREJKXKKKH
import com.srxxfe.htyudfd.TEREJKXKKKJ
import com.srxxfe.htyudfd.TEREJKXKKKK
import com.srxxfe.htyudfd.TEREJKXKKKL
import com.srxxfe.htyudfd.TEREJKXKKKM
import com.srxxfe.htyudfd.TEREJKXKKKN
import com.srxxfe.htyudfd.TEREJKXKKKQ
import com.srxxfe.htyudfd.TEREJKXKKKR
import com.yeterjxja.pluexkks.checkPermisssion
import com.yeterjxja.pluexkks.getPermissionWatermarkLocation
import com.yeterjxja.pluexkks.isGranted
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.lordetia.mvnhshess.TEREJKXKKER
import com.xy.wifi.happyencounter.R

class WifiListActivity : TEREJKXKKGF(), TEREJKXKKKL {
    /**
     * Created on first use by showGpsGuideDialog and then reused, and dismissed by
     * onGpsStateChange once GPS reports on.
     */
    private var mDSGpsGuideDialog: TEREJKXKKKJ? = null
    var adapterSY: TEREJKXKKDJ? = null
    var currClickInfo: TEREJKXKKKQ? = null
    /**
     * Set only by onWifiStateChange; while false, setConnectInfo changes nothing, so the panel
     * switch in showWifiOpen depends on an earlier Wi-Fi-on callback.
     */
    var wifiOpen = false

    val PROTECT = 2
    /**
     * Starts true, is cleared when the listener reports location denied, and is set again on
     * refresh, on return from settings with permission, or after a granted request; when false,
     * setConnectInfo shows the location panel instead of the list.
     */
    var wifiLoca = true
    override fun onPause() {
        super.onPause()
        // Both stored flags are reset to true each time the activity leaves the foreground.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    override fun setLayoutId(): Int {
        return R.layout.huvejax_jofkgfj
    }

    override fun initView(savedInstanceState: Bundle?) {
        var activity = this
        loadNative(activity, findViewById<FrameLayout>(R.id.azkgfj_ldsf))
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.ygkz))

        TEREJKXKKIZ.darkMode(this, true)
        // The adapter is created before the first scan below, so listener callbacks that use
        // adapterSY!! find it non-null.
        adapterSY = TEREJKXKKDJ(
            this
        )
        // The tap goes through loadInter; its callback reads the tapped item and passes it to
        // TEREJKXKKBP.actionStart.
        adapterSY?.setOnItemClickListener { adapter, view, position ->
            loadInter(activity) {
                val con = adapter.getItem(position) as TEREJKXKKKQ
                TEREJKXKKBP.actionStart(activity, con, this)
            }
        }

        TEREJKXKKKK.scanWiFiList(this, wifiListener)

        val wifiRecyclerView = findViewById<RecyclerView>(R.id.seppfh_kwhms)
        wifiRecyclerView.layoutManager = LinearLayoutManager(this)
        wifiRecyclerView.adapter = adapterSY

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Resetting wifiLoca lets a pull retry after a location denial; finishRefresh runs
                // at once without waiting for wifiListener results.
                wifiLoca = true
                getWifiList()
                refreshlayout.finishRefresh()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {

            }
        })
        // The back icon closes the activity through the doubleClick helper.
        TEREJKXKKJL.doubleClick(
            findViewById<ImageView>(R.id.knqdg),
            object : TEREJKXKKJL.OnEvent {
                override fun onEventClick() {
                    finish()
                }
            })
    }


    fun goWifisetting() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // Request code 1000 is shared with toSetting, so onActivityResult handles a return from
        // either settings screen the same way.
        startActivityForResult(intent, 1000)
    }

    override fun connectChange(status: String) {
        // Each reported connection change re-marks the connected network through showWifiOpen.
        Log.e("wifi connect status = ", status)
        showWifiOpen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; a rescan needs only that fine location is granted on return.
        if (requestCode == 1000 && isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            wifiLoca = true
            getWifiList()
        }
    }

    private fun getWifiList() {
        TEREJKXKKKK.scanWiFiList(this, wifiListener)
    }


    override fun initData() {

    }

    private val wifiListener: TEREJKXKKKH = object : TEREJKXKKKH {
        override fun onWiFiListChange(wifiList: List<TEREJKXKKKQ>?) {
            // A null or empty result keeps the networks already shown instead of clearing the
            // list.
            if (wifiList == null || wifiList.isEmpty()) return
            // The scan list becomes the adapter's own data as a MutableList, which showWifiOpen
            // later reorders in place.
            adapterSY!!.setNewInstance(wifiList as MutableList<TEREJKXKKKQ>)
            adapterSY!!.notifyDataSetChanged()
            saveWifiName(wifiList)
        }

        override fun onLocationPermissionDeny() {
            wifiLoca = false
            if (findViewById<RecyclerView>(R.id.seppfh_kwhms) == null) return
            findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.seppfh_kwhms).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.VISIBLE)
            // The location panel's button asks for the permission again through wifiLocal.
            TEREJKXKKJL.doubleClick(
                findViewById<TextView>(R.id.fnhwop_mloik),
                object : TEREJKXKKJL.OnEvent {
                    override fun onEventClick() {
                        wifiLocal()
                    }
                })
        }

        override fun onGpsPermissionDeny() {
            showGpsGuideDialog()
        }

        override fun onWifiStateChange(isOpen: Boolean) {
            wifiOpen = isOpen
            if (isOpen) {
                showWifiOpen()
            } else {
                showWifiClose()
            }
        }

        override fun onGpsStateChange(isGpsOpen: Boolean) {
            // The guide dialog is dismissed only when GPS turns on and the dialog has been
            // created.
            if (isGpsOpen && mDSGpsGuideDialog != null) {
                if (mDSGpsGuideDialog!!.isShowing()) mDSGpsGuideDialog!!.dismiss()
            }
        }
    }

    fun showWifiOpen() {
        // After a 2000 ms delay on the main looper, the current connection decides each item's
        // isConnected: the connection ssid is compared with its quotes stripped, so "\"Home\""
        // matches an item whose ssid is Home, and every item is cleared when nothing is connected.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            var con = TEREJKXKKKG.getCurrentConnectionInfo()
            setConnectInfo(con)
            // Panels are updated by setConnectInfo before the adapter check, so they change even
            // with no adapter.
            if (adapterSY == null) return@Runnable
            val data = adapterSY!!.data
            for(tempWifi in data){
                if(!con.isConnected){
                    tempWifi.isConnected = false
                }else if(!con.ssid.isNullOrEmpty()
                    && con.ssid!!.replace("\"", "") == tempWifi.ssid){
                    tempWifi.isConnected = true
                } else {
                    tempWifi.isConnected = false
                }
            }
            var connectWifi = data.firstOrNull { it.isConnected }
            // The connected network is moved to the front; one at index 3 is removed and
            // reinserted at 0, while one already at 0 is left alone.
            if (connectWifi != null && data.indexOf(connectWifi) > 0) {
                data.remove(connectWifi)
                data.add(0, connectWifi)
            }
            saveWifiName(data)
            adapterSY!!.notifyDataSetChanged()
        }, 2000)

    }

    private fun saveWifiName(data: List<TEREJKXKKKQ>) {
        // The first item marked connected supplies the name; with none, or with an empty ssid, the
        // fixed fallback string is stored instead, so the store never gets an empty name.
        var connectWifi = data.firstOrNull { it.isConnected }
        var name = "未知"
        if(connectWifi != null && !connectWifi.ssid.isNullOrEmpty()){
            name = connectWifi.ssid!!
        }
        TEREJKXKKEO.getInstance().setWifiName(name)
    }

    private fun showGpsGuideDialog() {
        if (mDSGpsGuideDialog == null) mDSGpsGuideDialog = TEREJKXKKKJ(
            this,
            R.style.tvkobnr_nzrrxa
        )
        if (!mDSGpsGuideDialog!!.isShowing()) mDSGpsGuideDialog!!.show()
    }

    /**
     * Hides the list and the location panel, shows the Wi-Fi-off panel, and makes its button
     * register the switch listener before opening Wi-Fi settings.
     */
    fun showWifiClose() {
        findViewById<RecyclerView>(R.id.seppfh_kwhms).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.GONE)
        TEREJKXKKJL.doubleClick(
            findViewById<TextView>(R.id.rsuauu_sjbogm),
            object : TEREJKXKKJL.OnEvent {
                override fun onEventClick() {
                    wifiSwitchListener()
                    goWifisetting()
                }
            })
    }

    /**
     * The TEREJKXKKKN instance is not kept; its wifiSwitchOpen callback starts a rescan.
     */
    private fun wifiSwitchListener() {
        // 监听wifi开关操作
        TEREJKXKKKN(
            this,
            object : TEREJKXKKKR {
                override fun wifiSwitchOpen() {
                    getWifiList()
                }
            })
    }
    private fun setConnectInfo(connectionInfo: TEREJKXKKKM) {
        // With Wi-Fi off, panels are left as showWifiClose set them; otherwise the list is shown
        // whether or not a network is connected.
        if(!wifiOpen) return
        if(connectionInfo.isConnected){
            findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.seppfh_kwhms).setVisibility(View.VISIBLE)
        }else{
            findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.seppfh_kwhms).setVisibility(View.VISIBLE)
        }
        // A denied location overrides the list with the location panel; its button goes through
        // loadInter before asking again.
        if(!wifiLoca){
            findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.seppfh_kwhms).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.VISIBLE)
            TEREJKXKKJL.doubleClick(
                findViewById<TextView>(R.id.fnhwop_mloik),
                object : TEREJKXKKJL.OnEvent {
                    override fun onEventClick() {
                        loadInter(this@WifiListActivity) {
                            wifiLocal()
                        }
                    }
                })
        }
    }

    fun wifiLocal() {
        // Asks for the location permissions from getPermissionWatermarkLocation with request code
        // 3; the callback marks location as allowed and rescans.
        checkPermisssion(this, getPermissionWatermarkLocation(), 3, {
            wifiLoca = true
            getWifiList()
        })
    }
    private fun toSetting() {
        // The dialog's sure action opens this app's details settings with request code 1000, so on
        // return onActivityResult checks the permission and rescans.
        var dialog: TEREJKXKKER = TEREJKXKKER(this, 1)
        dialog.setOnSelectButtonListener(object: TEREJKXKKER.OnSelectQuitListener{
            override fun sure() {
                val intent = Intent()
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", getPackageName(), null))
                startActivityForResult(intent, 1000)
            }

        })
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
