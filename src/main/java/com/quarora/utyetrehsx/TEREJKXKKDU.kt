/*
 * Mutable holder for a channel, an app source, a protocol URL and a protocol type, all null by
 * default.
 */
package com.quarora.utyetrehsx

class TEREJKXKKDU {
    var channel : String? = null
    var appSource : String? = null

    var protocolUrl : String? = null
    var protocolType : Int?= null

}
