package com.solnomex.oiwywyya

import cn.jpush.android.service.WakedResultReceiver

import com.androidx.plate.PlateTools

/**
 * Receiver for wake results; after the base handling, each wake passes "1" to uoloadActivateMeth.
 */
class TEREJKXKKDB : WakedResultReceiver() {
    override fun onWake(i: Int) {
        super.onWake(i)
        PlateTools.uoloadActivateMeth("1")
    }
}
