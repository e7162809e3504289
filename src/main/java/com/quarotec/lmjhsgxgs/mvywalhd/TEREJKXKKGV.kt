package com.quarotec.lmjhsgxgs.mvywalhd

/** A background image of a diary. */
class TEREJKXKKGV(var iconId: Int)
