package com.quarotec.lmjhsgxgs.mvywalhd

/** A weather choice of a diary. */
class TEREJKXKKGZ(var iconId: Int, var name: String)
