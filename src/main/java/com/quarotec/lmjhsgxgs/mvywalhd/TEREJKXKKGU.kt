package com.quarotec.lmjhsgxgs.mvywalhd

/** A mood choice of a diary. */
class TEREJKXKKGU(var iconId: Int, var name: String)
