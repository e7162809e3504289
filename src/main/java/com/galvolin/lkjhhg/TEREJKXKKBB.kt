package com.galvolin.lkjhhg

import android.content.Context
import android.util.AttributeSet
import com.vrqqaada.poirurd.TEREJKXKKFS

/**
 * Speed gauge fed with raw samples in bytes per second.
 */
class TEREJKXKKBB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TEREJKXKKBD(context, attrs) {

    fun setCreditValue(value: Int) {
        setProgress(speed, TEREJKXKKFS.formartkbSize(value.toLong()).value.toFloat(), true)
    }
}
