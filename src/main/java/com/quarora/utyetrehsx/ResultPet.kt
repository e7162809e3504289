package com.quarora.utyetrehsx

/**
 * A pet's detail; the eight scores go to RatingBars (0 to 5).
 */
class ResultPet {
    var nation: String? = null
    var life: String? = null
    var price: String? = null
    var message: String? = null
    var feed: String? = null
    var relative: String? = null
    var pick: String? = null
    var pic: String? = null

    var sticky: Float = 0f
    var beauty: Float = 0f
    var shout: Float = 0f
    var odour: Float = 0f
    var friendly: Float = 0f
    var saliva: Float = 0f
    var lint: Float = 0f
    var active: Float = 0f
}
