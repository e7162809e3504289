package com.vvoiueyey.ksjehxgaa

/**
 * Reply of the config server: code 200 on success, data the payload.
 */
class TEREJKXKKFI<T> {
    var code: Int = 0

    var data: T? = null
}
