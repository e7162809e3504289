package com.vrqqaada.poirurd

import java.math.BigDecimal
import java.math.RoundingMode

object TEREJKXKKFS {

    class SizeEntry(val value: Double)

    /**
     * Bytes per second to MB/s, e.g. 1572864 gives 1.5.
     */
    @JvmStatic
    fun formartkbSize(size: Long): SizeEntry = SizeEntry(size / (1024.0 * 1024.0))

    /**
     * Two decimals, rounded half up: 1.505 gives "1.51".
     */
    @JvmStatic
    fun formatDouble(value: Double): String = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toString()
}
