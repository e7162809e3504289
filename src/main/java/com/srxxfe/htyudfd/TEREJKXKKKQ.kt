package com.srxxfe.htyudfd

/**
 * One scanned network (the strongest result of its SSID). signalStrength is 0..100 (%), wifiInfo is
 * the security text shown to the user, capabilities the raw scan capabilities.
 */
class TEREJKXKKKQ(
    var ssid: String? = null,
    var isConnected: Boolean = false,
    var signalStrength: Int = 0,
    var wifiInfo: String? = null,
    var capabilities: String? = null
)
