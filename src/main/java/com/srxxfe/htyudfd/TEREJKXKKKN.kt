package com.srxxfe.htyudfd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager

/**
 * Registers itself on context and calls wifiSwitchOpen each time WiFi turns on. The sticky state
 * delivered at registration is skipped.
 */
class TEREJKXKKKN(context: Context?, private val listener: TEREJKXKKKR) : BroadcastReceiver() {

    init {
        context?.registerReceiver(this, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!isInitialStickyBroadcast &&
            intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) == WifiManager.WIFI_STATE_ENABLED
        ) {
            listener.wifiSwitchOpen()
        }
    }
}
