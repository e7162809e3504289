package com.quarora.utyetrehsx

/**
 * Pet detail reply: status 0 with the pet in result.
 */
class TEREJKXKKEJ {
    var status: Int = 0

    var result: ResultPet? = null
}
