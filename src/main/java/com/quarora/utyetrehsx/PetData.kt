package com.quarora.utyetrehsx

/**
 * A pet of the list: its name and picture URL.
 */
class PetData {
    var name: String? = null

    var pic: String? = null
}
