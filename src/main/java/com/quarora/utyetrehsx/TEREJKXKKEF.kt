package com.quarora.utyetrehsx

/**
 * A feedback sent to the config server.
 */
class TEREJKXKKEF {
    var appSource: String? = null

    var appVersion: String? = null

    var deviceId: String? = null

    var content: String? = null

    var contactInformation: String? = null

    var feedbackType: Int = 0
}
