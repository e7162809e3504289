package com.quarotec.lmjhsgxgs.mvywalhd

/**
 * One diary, stored by TEREJKXKKHD. An id of 0 marks a diary not saved yet; time is [year, month, day].
 */
class TEREJKXKKGS(
    var id: Int = 0,
    var time: IntArray? = null,
    var title: String? = null,
    var content: String? = null,
    var weatherBean: TEREJKXKKGZ? = null,
    var feelBean: TEREJKXKKGU? = null,
    var imageBean: TEREJKXKKGV? = null
)
