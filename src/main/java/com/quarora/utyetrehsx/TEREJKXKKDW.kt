package com.quarora.utyetrehsx

/**
 * A config value: configValue holds a JSON string, status 1 means the value is in force.
 */
class TEREJKXKKDW {
    var configValue: String? = null

    var status: Int = 0
}
