package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.content.Intent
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIM
import com.nvyetegss.ooljhss.TEREJKXKKIQ
import com.nvyetegss.ooljhss.TEREJKXKKIU
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.optefgxjjh.TEREJKXKKBL
import com.quarotec.lmjhsgxgs.optefgxjjh.TEREJKXKKBR
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGE
import com.quarotec.lmjhsgxgs.ouetxjkaa.TEREJKXKKCW
import com.quarotec.lmjhsgxgs.vnawwaa.TEREJKXKKIC
import com.pelnenia.oiueyeys.TEREJKXKKDJ
import com.pelnenia.oiueyeys.TEREJKXKKDN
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
import com.quarora.utyetrehsx.TEREJKXKKDV
import com.quarora.utyetrehsx.TEREJKXKKDW
import com.quarora.utyetrehsx.TEREJKXKKDX
import com.quarora.utyetrehsx.TEREJKXKKEE
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFI
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.checkPermisssion
import com.yeterjxja.pluexkks.getPermissionLocation
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.lordetia.mvnhshess.TEREJKXKKEY

import com.google.gson.Gson

import org.jetbrains.anko.startActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Home screen fragment. It shows the scanned Wi-Fi list, one of three status panels, a banner and
 * shortcut buttons. Most shortcuts open their screen only after an interstitial or reward ad
 * through loadInter or loadReward.
 */
class HomeFragment : TEREJKXKKGE(), TEREJKXKKKL {

    private var mGpsGuideDialog: TEREJKXKKKJ? = null
    var adapterQl: TEREJKXKKDJ? = null
    var wifiOpen = false
    val PROTECT = 2

    //wifi权限是否允许
    var wifiLoca = true


    private val wiFiObserver = object : TEREJKXKKKH {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        override fun onWiFiListChange(wifiInfos: MutableList<TEREJKXKKKQ>?) {
            // A null or empty scan result keeps the previous list on screen instead of clearing
            // it.
            if (wifiInfos == null || wifiInfos.size == 0) {
                return
            }

            // adapterQl is created in initView before the first scan, so it is non-null whenever
            // this callback runs.
            adapterQl!!.setList(wifiInfos)
            saveWifiName(wifiInfos)
            adapterQl!!.notifyDataSetChanged()
        }

        override fun onLocationPermissionDeny() {
            wifiLoca = false
            // This callback can arrive when the fragment has no view, and requireView would throw.
            // Checking view? first makes it return quietly instead.
            if (view?.findViewById<LinearLayout>(R.id.mqgn) == null) {
                return
            }
            // The panels mngsyt_nvwby, mqgn and vxrb are shown one at a time. Every branch that
            // changes them sets all three.
            requireView().findViewById<LinearLayout>(R.id.mngsyt_nvwby).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.mqgn).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.vxrb).setVisibility(View.VISIBLE)

            // A retry asks for location again with request code 3. Only a grant restores wifiLoca
            // and rescans.
            requireView().findViewById<TextView>(R.id.fnhwop_mloik).setOnClickListener(View.OnClickListener {
                checkPermisssion(
                    requireActivity(),
                    getPermissionLocation(),
                    3
                ) {
                    wifiLoca = true
                    getWifiList()
                }
            })
        }

        override fun onGpsPermissionDeny() {
            showGpsGuideDialog()
        }

        override fun onWifiStateChange(isOpen: Boolean) {
            System.out.println("到达-----onWifiStateChange" + isOpen)
            // wifiOpen must be stored before showWifiOpen, because setConnectInfo does nothing
            // while it is false.
            wifiOpen = isOpen
            if (isOpen)
                showWifiOpen()
            else
                showWifiClose()
        }

        override fun onGpsStateChange(isGpsOpen: Boolean) {
            // The guide dialog is dismissed only when GPS turns on. Turning GPS off never reopens
            // it here.
            if (isGpsOpen && mGpsGuideDialog != null && mGpsGuideDialog!!.isShowing) {
                mGpsGuideDialog!!.dismiss()
            }
        }
    }


    private var homeBanner: Banner<TEREJKXKKDV, TEREJKXKKDN>? = null
    private var bannerImageAdapter: TEREJKXKKDN? = null

    private var manufacturer: String? = null

    private var notificationEnabled: Boolean = false

    private var q = false
    override fun setLayoutResId(): Int {
        return R.layout.qzanxkm_mtggkr_fstp
    }

    override fun initView() {

        // This flag lets the next onResume load the native ad once. onResume clears it after
        // loading, so later resumes skip the ad until initView runs again.
        TEREJKXKKID.set("is_home_native",true)

        // 适配沉浸式
        TEREJKXKKIZ.setPaddingSmart(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.gvptdt_zqqmly))
        wifiSwitchListener()
        adapterQl = TEREJKXKKDJ(requireActivity())

        // Every row opens the system Wi-Fi settings. The clicked position is not used.
        adapterQl!!.setOnItemClickListener { adapter, view, position ->
            //进入Wi-Fi列表
            loadInter(requireActivity()) {
                goWifisetting()
            }
        }
        TEREJKXKKKK.scanWiFiList(context!!, wiFiObserver)
        requireView().findViewById<RecyclerView>(R.id.seppfh_kwhms).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.seppfh_kwhms).adapter = adapterQl
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.ueun), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKBL>()

                }

            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.cjsdhbf), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKBR>("jubao_type" to 2)
                }
            }
        })

        updateVervion()

        val clx = requireView().findViewById<TextView>(R.id.rsuauu_sjbogm)
        TEREJKXKKJL.doubleClick(clx, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {

                //进入Wi-Fi列表
                loadInter(requireActivity()) {
                    goWifisetting()

                }
            }
        })
        val shoppingSpeedBtn = requireView().findViewById<AppCompatImageView>(R.id.ungq_okjythq)
        TEREJKXKKJL.doubleClick(shoppingSpeedBtn, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKCF>("type" to 1)
                }
            }
        })

        val gameSpeedBtn = requireView().findViewById<AppCompatImageView>(R.id.npcbxh)
        TEREJKXKKJL.doubleClick(gameSpeedBtn, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKCF>("type" to 3)

                }
            }
        })
        val rewardContent = requireView().findViewById<LinearLayoutCompat>(R.id.iyidalg_rgly)
        TEREJKXKKJL.doubleClick(rewardContent, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadReward(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKCW>()
                }
            }
        })

        val wifiBoostContent = requireView().findViewById<LinearLayoutCompat>(R.id.sgpwy_tbxfm)
        TEREJKXKKJL.doubleClick(wifiBoostContent, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadReward(requireActivity()) {
                    requireActivity().startActivity<TEREJKXKKCM>()
                }
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<LinearLayout>(R.id.hutyoy), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    TEREJKXKKIC.showWeb1(requireContext(),"https://beian.miit.gov.cn/#/Integrated/recordQuery","备案")
                }
            }
        })

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez)
        refreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getWifiList()
                // The spinner stops at once. The new list arrives later through wiFiObserver.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
    }

    fun goWifisetting() {
        // Request code 1000 is matched in onActivityResult, which rescans when the user returns
        // from settings.
        startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1000)
    }


    /**
     * 当连接状态发生改变时回调
     *
     */
    override fun connectChange(status: String) {
        // 当连接状态改变时
        Log.e("wifi connect status = ", status)
        // Any connection change re-reads the connection state and re-marks the list through
        // showWifiOpen.
        showWifiOpen()
    }

    fun getWifiList() {
        TEREJKXKKKK.scanWiFiList(context!!, wiFiObserver)
    }

    /**
     * 显示gps定位引导
     */
    private fun showGpsGuideDialog() {
        // The dialog is created once and reused. isShowing stops it from being shown twice.
        if (mGpsGuideDialog == null) {
            mGpsGuideDialog = TEREJKXKKKJ(requireActivity(), R.style.tvkobnr_nzrrxa)
        }
        if (!mGpsGuideDialog!!.isShowing) {
            mGpsGuideDialog!!.show()
        }
    }

    /**
     * 当WiFi打开时显示数据
     */
    fun showWifiOpen() {
        // Runs on the main thread after 500 ms. The connection info is read only when the Runnable
        // runs, not when it is posted.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            //判断当前wifi是否连上
            var currentConnectionInfo = TEREJKXKKKG.getCurrentConnectionInfo()
            setConnectInfo(currentConnectionInfo)
            val adapter = adapterQl ?: return@Runnable
            val data = adapter.data
            for (wifiInfo in data) {
                // Every row is reassigned, so rows that no longer match are cleared. Quotes are
                // stripped from the connection SSID before comparing: "\"Home\"" becomes Home and
                // then matches a row whose ssid is Home.
                wifiInfo.isConnected =
                    currentConnectionInfo.isConnected && !currentConnectionInfo.ssid.isNullOrEmpty() &&
                        currentConnectionInfo.ssid!!.replace("\"", "") == wifiInfo.ssid
            }

            saveWifiName(data)
            adapter.notifyDataSetChanged()

        }, 500)
    }

    /**
     * 保存wifi名称
     */
    private fun saveWifiName(wifiInfos: List<TEREJKXKKKQ>) {
        // 获取已连接的 WiFi 信息
        val connectedWifi = wifiInfos.find { it.isConnected }
        // The fallback "未知" is stored when no row is connected or the connected row has an empty
        // SSID.
        val wifiName = if (connectedWifi != null && !connectedWifi.ssid.isNullOrEmpty()) connectedWifi.ssid else "未知"
        // 更新首页安全wifi名称
        TEREJKXKKEO.getInstance().wifiName = wifiName
    }

    /**
     * 当WiFi关闭时显示数据
     */
    fun showWifiClose() {
        // The Wi-Fi-off panel wins over both the list and the permission panel.
        requireView().findViewById<LinearLayout>(R.id.mqgn).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.mngsyt_nvwby).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.vxrb).visibility = View.GONE
    }

    /**
     * 监听wifi开关
     */
    private fun wifiSwitchListener() {
        // When Wi-Fi is switched on, this triggers a rescan. The resulting onWifiStateChange then
        // refreshes the panels.
        TEREJKXKKKN(context,object : TEREJKXKKKR {
            override fun wifiSwitchOpen() {
                //监听到wifi开关打开
                getWifiList()
            }
        })
    }

    /**
     * 获取wifi连接信息更新wifi提示信息
     */
    private fun setConnectInfo(wifiConnectionInfo: TEREJKXKKKM) {

        //判断应用wifi开播是否开启
        if (!wifiOpen) {
            // While Wi-Fi is off, the off panel set by showWifiClose stays in place.
            return
        }
        if (wifiConnectionInfo.isConnected) {
            requireView().findViewById<LinearLayout>(R.id.mngsyt_nvwby).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.vxrb).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mqgn).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.mngsyt_nvwby).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.vxrb).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mqgn).visibility = View.VISIBLE
        }

        // A denied location permission overrides the panel chosen above. This retry shows an
        // interstitial before asking, unlike the one in onLocationPermissionDeny.
        if(!wifiLoca){
            requireView().findViewById<LinearLayout>(R.id.mngsyt_nvwby).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mqgn).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.vxrb).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.fnhwop_mloik).setOnClickListener(View.OnClickListener {
                loadInter(requireActivity()) {
                    checkPermisssion(
                        requireActivity(),
                        getPermissionLocation(),
                        3
                    ) {
                        wifiLoca = true
                        getWifiList()
                    }
                }
            })
        }
    }


    override fun initData() {
        //初始化广告栏
        setImageUrls()
        homeBanner = requireView().findViewById<View>(R.id.bjtot_mpdl) as Banner<TEREJKXKKDV, TEREJKXKKDN>
        // 创建 Adapter 实例，并将数据作为参数传递给它
        bannerImageAdapter = TEREJKXKKDN(imageUrls)
        // A view whose class differs fails the cast above with ClassCastException rather than
        // reaching this null check.
        if (homeBanner != null) {
            homeBanner!!.addBannerLifecycleObserver(requireActivity())
            homeBanner!!.setBannerGalleryEffect(20, 10, 0.8f)
            homeBanner!!.removeIndicator()
            homeBanner!!.setAdapter(bannerImageAdapter)
            // Each slide stays for 4000 ms.
            homeBanner!!.setLoopTime(4000L)
            homeBanner!!.setOnBannerListener(OnBannerListener<TEREJKXKKDV> { data, position ->
                when (position) {
                    0 -> {
                        loadReward(requireActivity()) {
                            requireActivity().startActivity<TEREJKXKKCC>()
                        }
                    }
                    1 -> {
                        loadReward(requireActivity()) {
                            requireActivity().startActivity<TEREJKXKKCG>()
                        }
                    }
                    2 -> {
                        loadReward(requireActivity()) {
                            requireActivity().startActivity<TEREJKXKKBU>()
                        }

                    }
                }
            })
        }
    }

    private var imageUrls: MutableList<TEREJKXKKDV> = ArrayList()

    private fun setImageUrls() {
        // Clearing first stops a repeated initData from adding the three entries twice. This must
        // run before the adapter is built, because the adapter is given this list.
        imageUrls.clear()
        imageUrls.add(TEREJKXKKDV(R.mipmap.snebk_zgpsq,1))
        imageUrls.add(TEREJKXKKDV(R.mipmap.suoeh_xotczqt_nonpd,2))
        imageUrls.add(TEREJKXKKDV(R.mipmap.aawrjhd_tswy_lygnmxu,3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {    //返回码
            getWifiList() //修改UI
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading and clearing the flag together means the native ad loads once for each time
        // initView sets the flag.
        if (TEREJKXKKID.getBoolean("is_home_native")) {
            TEREJKXKKID.set("is_home_native",false)
            loadNative(requireActivity(), requireView().findViewById<FrameLayout>(R.id.bcesn_zjzxhp))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    private var versionDialogQl: TEREJKXKKEY? = null
    private var launch1: Job? = null

    /**
     * Asks the config service for version_message_info for this app source and channel. A dialog
     * appears only when a newer version is reported.
     */
    fun updateVervion() {

        val cgpasdb = TEREJKXKKDX()
        cgpasdb.appSource = "lywf"
        cgpasdb.channelName = TEREJKXKKIU.getChannel(requireActivity())
        cgpasdb.configKey = "version_message_info"
        launch1 = CoroutineScope(Dispatchers.Main).launch {

            val works: TEREJKXKKFI<TEREJKXKKDW>
            try {
                // Any failure of the request ends the coroutine without a dialog.
                works = TEREJKXKKFM(1).service.getUpdate(cgpasdb)
            } catch (e: Exception) {
                return@launch
            }
            try {
                // All of these must hold before the dialog shows: code 200, non-null data,
                // non-empty configValue, status 1, a parsed object, and a versionId that isUpdata
                // accepts against the current version name.
                if (works.code == 200 && works.data != null) {
                    var configJson = works.data!!.configValue
                    if (configJson.isNullOrEmpty()) {
                        return@launch
                        //不显示
                    }
                    // configValue carries a JSON string, which is parsed into the version details.
                    val iniyqw = Gson().fromJson(configJson, TEREJKXKKEE::class.java)
                    if (works.data!!.status == 1 && iniyqw != null) {
                        if (iniyqw.versionId != null && TEREJKXKKIM.isUpdata(
                                TEREJKXKKIQ.getAppVersionName(),
                                iniyqw.versionId!!
                            )
                        ) {
                            versionDialogQl = TEREJKXKKEY(
                                requireActivity(),
                                iniyqw.versionId,
                                iniyqw.versionBody,
                                iniyqw.downloadUrl,
                                iniyqw.mustUpdate
                            )
                            versionDialogQl!!.show()
                        }
                    }
                }

            } catch (e: Exception) {

            }
        }
    }



}
