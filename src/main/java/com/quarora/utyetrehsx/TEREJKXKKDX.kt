/*
 * Mutable holder for a config key, a channel name and an app source, all starting null.
 */
package com.quarora.utyetrehsx

class TEREJKXKKDX {
    var configKey : String? = null

    var channelName : String ? = null

    var appSource : String? = null
}
