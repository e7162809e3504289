/*
 * Mutable holder for connection state, connection type and battery readings; its three
 * constructors set only the connection state, the type or neither, and every other field keeps its
 * default.
 */
package com.quarora.utyetrehsx

class TEREJKXKKDT {
    var isConnected: Boolean = false
    var conncectType: Int = 0
    var percent = 0
    var batteryTem : String? = null
    var batteryHealth = 0

    constructor(isConnected: Boolean, conncectType: Int) {
        this.isConnected = isConnected
        this.conncectType = conncectType
    }

    constructor(isConnected: Boolean) {
        this.isConnected = isConnected
    }

    /**
     * Leaves every field at its default: not connected, type 0, percent 0, health 0 and a null
     * battery temperature string.
     */
    constructor()
}
