package com.srxxfe.htyudfd

import android.content.Context
import android.net.wifi.WifiManager

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

object TEREJKXKKKI {

    /**
     * WifiInfo keeps the address in network byte order, so the lowest byte is the first part.
     */
    fun intToIp(ip: Int): String {
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }

    /**
     * The SSID of the current connection, with the quotes Android puts around it, or "".
     */
    @Suppress("DEPRECATION")
    fun getWifiSSID(): String {
        val wifiManager = TEREJKXKKBJ.CONTEXT.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo?.ssid ?: ""
    }
}
