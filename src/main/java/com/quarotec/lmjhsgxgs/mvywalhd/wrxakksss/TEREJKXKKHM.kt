package com.quarotec.lmjhsgxgs.mvywalhd.wrxakksss

import java.util.Calendar

object TEREJKXKKHM {
    /**
     * Today as [year, month, day], the month counted from 1.
     */
    fun getCurrentDate(): IntArray {
        val c = Calendar.getInstance()
        return intArrayOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }
}
