package com.srxxfe.htyudfd

/**
 * Told when the connection changes, with "CONNECTED" or "DISCONNECTED".
 */
interface TEREJKXKKKL {
    fun connectChange(status: String)
}
