package com.srxxfe.htyudfd

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager

import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object TEREJKXKKKK {

    private var gpsReceiver: BroadcastReceiver? = null

    /**
     * Reports WiFi on/off first; when on, a missing location permission, then location (GPS) being
     * off, then the networks: one entry per SSID with its strongest signal, the connected one marked
     * and first, the rest strongest first. Fresh results of the scan started here are reported again.
     */
    @Suppress("DEPRECATION")
    fun scanWiFiList(context: Context, observer: TEREJKXKKKH) {
        val app = context.applicationContext
        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        observer.onWifiStateChange(wifiManager.isWifiEnabled)
        if (!wifiManager.isWifiEnabled) return
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            observer.onLocationPermissionDeny()
            return
        }
        if (!isGpsOpen(app)) {
            observer.onGpsPermissionDeny()
            watchGps(context, observer)
        }
        if (wifiManager.startScan()) {
            app.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(c: Context?, intent: Intent?) {
                    app.unregisterReceiver(this)
                    observer.onWiFiListChange(wifiListOf(wifiManager))
                }
            }, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        }
        observer.onWiFiListChange(wifiListOf(wifiManager))
    }

    @Suppress("DEPRECATION")
    private fun wifiListOf(wifiManager: WifiManager): MutableList<TEREJKXKKKQ> {
        val connection = TEREJKXKKKG.connectionOf(wifiManager)
        val connectedSsid = if (connection.isConnected) connection.ssid?.replace("\"", "") else null
        return wifiManager.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() }
            .groupBy { it.SSID }
            .map { (ssid, results) ->
                val best = results.maxBy { it.level }
                TEREJKXKKKQ(ssid, ssid == connectedSsid, WifiManager.calculateSignalLevel(best.level, 101),
                    securityOf(best.capabilities), best.capabilities)
            }
            .sortedWith(compareByDescending<TEREJKXKKKQ> { it.isConnected }.thenByDescending { it.signalStrength })
            .toMutableList()
    }

    private fun securityOf(capabilities: String?): String {
        val caps = capabilities ?: ""
        return when {
            caps.contains("SAE") -> "WPA3"
            caps.contains("WPA2") || caps.contains("RSN") -> "WPA2"
            caps.contains("WPA") -> "WPA"
            caps.contains("WEP") -> "WEP"
            else -> "开放"
        }
    }

    private fun isGpsOpen(context: Context): Boolean {
        return LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    /**
     * One watcher at a time: reports each location switch and rescans once it is on.
     */
    private fun watchGps(context: Context, observer: TEREJKXKKKH) {
        val app = context.applicationContext
        gpsReceiver?.let { app.unregisterReceiver(it) }
        gpsReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                val open = isGpsOpen(app)
                observer.onGpsStateChange(open)
                if (open) {
                    app.unregisterReceiver(this)
                    gpsReceiver = null
                    scanWiFiList(context, observer)
                }
            }
        }
        app.registerReceiver(gpsReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }
}
