package com.srxxfe.htyudfd

import android.content.Context
import android.net.wifi.WifiManager

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

object TEREJKXKKKG {

    /**
     * Connected means WiFi is on and joined to a network (networkId is -1 when it is not).
     */
    fun getCurrentConnectionInfo(): TEREJKXKKKM {
        return connectionOf(TEREJKXKKBJ.CONTEXT.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    @Suppress("DEPRECATION")
    internal fun connectionOf(wifiManager: WifiManager): TEREJKXKKKM {
        val info = wifiManager.connectionInfo
        return TEREJKXKKKM(wifiManager.isWifiEnabled && info != null && info.networkId != -1, info?.ssid)
    }
}
