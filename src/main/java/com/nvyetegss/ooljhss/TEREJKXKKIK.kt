package com.nvyetegss.ooljhss

import java.math.BigDecimal
import java.math.RoundingMode

/** Exact decimal arithmetic. */
object TEREJKXKKIK {
    /** a / b rounded half up to scale decimals. */
    @JvmStatic
    fun div(a: Double, b: Double, scale: Int): Double =
        BigDecimal(a.toString()).divide(BigDecimal(b.toString()), scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun sub(a: Double, b: Double): Double = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()
}
