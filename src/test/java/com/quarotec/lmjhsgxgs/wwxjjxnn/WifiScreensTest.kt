package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.srxxfe.htyudfd.TEREJKXKKKJ
import com.xy.wifi.happyencounter.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.RobolectricTestRunner

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun setUp() {
        // A user who agreed at the splash reaches the tabs.
        TEREJKXKKEN.saveAgreement(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = true
        shadowOf(wifiManager).setScanResults(listOf(
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -60, 2412),
            ShadowScanResult.newInstance("Home", "00:11:22:33:44:56", "[WPA2-PSK-CCMP][ESS]", -85, 5180),
            ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:57", "[ESS]", -70, 2437)))
        connectTo("Home")
    }

    // Each test gets a new Application, whose onCreate starts Koin again.
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun connectTo(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setNetworkId(1)
        shadowOf(wifiManager).setConnectionInfo(info)
    }

    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun wifiTab(): Activity {
        val activity = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup().get()
        settle()
        return activity
    }

    /** The rows on screen as "ssid:status". */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.seppfh_kwhms)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            "${row.findViewById<TextView>(R.id.kgurccx_fddv).text}:${row.findViewById<TextView>(R.id.uzcnq).text}"
        }
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun wifiTabListsScannedNetworksAndMarksTheConnectedOne() {
        grantLocation()
        val activity = wifiTab()

        assertEquals(listOf("Home:已连接", "Cafe:连接"), rows(activity))
        assertTrue(shown(activity, R.id.mqgn))
        assertFalse(shown(activity, R.id.vxrb))
    }

    @Test
    fun refusedLocationShowsThePermissionPanelAndAGrantedRetryRescans() {
        val activity = wifiTab()
        assertTrue(shown(activity, R.id.vxrb))
        assertFalse(shown(activity, R.id.mqgn))
        assertEquals(emptyList<String>(), rows(activity))

        grantLocation()
        activity.findViewById<TextView>(R.id.fnhwop_mloik).performClick()
        settle()

        assertTrue(shown(activity, R.id.mqgn))
        assertFalse(shown(activity, R.id.vxrb))
        assertEquals(listOf("Home:已连接", "Cafe:连接"), rows(activity))
    }

    @Test
    fun wifiOffShowsTheWifiOffPanel() {
        grantLocation()
        @Suppress("DEPRECATION")
        wifiManager.isWifiEnabled = false
        val activity = wifiTab()

        assertTrue(shown(activity, R.id.mngsyt_nvwby))
        assertFalse(shown(activity, R.id.mqgn))
        assertFalse(shown(activity, R.id.vxrb))
    }

    @Test
    fun locationOffShowsTheGpsGuideUntilLocationIsSwitchedOn() {
        grantLocation()
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setLocationEnabled(false)
        wifiTab()
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide is TEREJKXKKKJ && guide.isShowing)

        guide.findViewById<TextView>(R.id.wifi_gps_open).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        location.setLocationEnabled(true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        settle()
        assertFalse(guide.isShowing)
    }

    @Test
    fun wifiListOpensTheDetailWhichClosesOnTheMatchingConnectedBroadcast() {
        grantLocation()
        val list = Robolectric.buildActivity(WifiListActivity::class.java).setup().get()
        settle()
        assertEquals(listOf("Home:已连接", "Cafe:连接"), rows(list))

        list.findViewById<RecyclerView>(R.id.seppfh_kwhms).getChildAt(1).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(TEREJKXKKBP::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(TEREJKXKKBP::class.java, started).setup().get()
        assertEquals("Cafe", detail.findViewById<TextView>(R.id.zsqt_uibwxm).text.toString())
        assertEquals("开放", detail.findViewById<TextView>(R.id.hjhlqa).text.toString())
        assertEquals("立即连接", detail.findViewById<TextView>(R.id.umirxou).text.toString())

        // "立即连接" sends the user to the WiFi settings and waits for the connection.
        detail.findViewById<TextView>(R.id.umirxou).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(detail).nextStartedActivity.action)
        val connected = Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(connected)
        settle()
        assertFalse(detail.isFinishing)

        connectTo("Cafe")
        app.sendBroadcast(connected)
        settle()
        assertTrue(detail.isFinishing)
    }
}
