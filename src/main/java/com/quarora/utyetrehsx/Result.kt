package com.quarora.utyetrehsx

/**
 * One page of the pet list (the result of TEREJKXKKDY).
 */
class Result {
    var page: Int = 0

    var list: List<PetData>? = null

    var total: Int? = null
}
