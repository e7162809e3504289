package com.srxxfe.htyudfd

import android.content.Context
import android.net.wifi.WifiManager

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

class WifiTools private constructor() {

    companion object {
        private val INSTANCE = WifiTools()
        fun getInstance(): WifiTools = INSTANCE
    }

    /**
     * Drops the connection to ssid: its saved configuration is removed (forget) or disabled, then
     * WiFi disconnects. Android 10+ only lets an app change the configurations it added itself.
     */
    @Suppress("DEPRECATION")
    fun unConnectWifi(ssid: String?, capabilities: String?, forget: Boolean) {
        val wifiManager = TEREJKXKKBJ.CONTEXT.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val config = wifiManager.configuredNetworks?.firstOrNull { it.SSID?.replace("\"", "") == ssid }
        if (config != null) {
            if (forget) wifiManager.removeNetwork(config.networkId) else wifiManager.disableNetwork(config.networkId)
        }
        wifiManager.disconnect()
    }
}
