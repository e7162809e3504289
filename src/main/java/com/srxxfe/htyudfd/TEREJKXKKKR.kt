package com.srxxfe.htyudfd

/**
 * Told when WiFi is switched on.
 */
interface TEREJKXKKKR {
    fun wifiSwitchOpen()
}
