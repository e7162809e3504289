package com.srxxfe.htyudfd

/**
 * The current WiFi connection. ssid is as WifiInfo gives it, so it may carry surrounding quotes.
 */
class TEREJKXKKKM(var isConnected: Boolean = false, var ssid: String? = null)
