package com.srxxfe.htyudfd

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

class WifiTools private constructor() {

    companion object {
        private val INSTANCE = WifiTools()
        fun getInstance(): WifiTools = INSTANCE
    }

    private val wifiManager: WifiManager
        get() = TEREJKXKKBJ.CONTEXT.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Drops the connection to ssid: its saved configuration is removed (forget) or disabled, then
     * WiFi disconnects. Android 10+ only lets an app change the configurations it added itself.
     */
    @Suppress("DEPRECATION")
    fun unConnectWifi(ssid: String?, capabilities: String?, forget: Boolean) {
        val config = configuredNetwork(ssid)
        if (config != null) {
            if (forget) wifiManager.removeNetwork(config.networkId) else wifiManager.disableNetwork(config.networkId)
        }
        wifiManager.disconnect()
    }

    /** The saved configuration of ssid (its SSID is stored in quotes), or null. */
    @Suppress("DEPRECATION")
    fun configuredNetwork(ssid: String?): WifiConfiguration? {
        return wifiManager.configuredNetworks?.firstOrNull { it.SSID?.replace("\"", "") == ssid }
    }
}
