package com.srxxfe.htyudfd

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.TextView

import com.xy.wifi.happyencounter.R

/**
 * Asks the user to switch location (GPS) on, which WiFi scanning needs, and opens the location
 * settings. The caller dismisses it once location reports on.
 */
class TEREJKXKKKJ(activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {

    init {
        setContentView(R.layout.wifi_gps_guide)
        findViewById<TextView>(R.id.wifi_gps_open).setOnClickListener {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        findViewById<TextView>(R.id.wifi_gps_cancel).setOnClickListener { dismiss() }
    }
}
