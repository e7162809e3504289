/*
 * Serializable holder for one saved speed test result, with every field stored as text.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import java.io.Serializable

class SpeedRecord : Serializable {
    var wifiName = ""
    var deviceName = ""
    var downSpeed = ""
    var upSpeed = ""
    var nds = ""
    var createTime = ""
}
