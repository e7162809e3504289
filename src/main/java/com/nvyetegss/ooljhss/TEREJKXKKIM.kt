package com.nvyetegss.ooljhss

object TEREJKXKKIM {
    /**
     * True when the offered version is newer than the installed one, comparing the dot-separated
     * parts as numbers (1.0.10 > 1.0.9; a missing part counts as 0).
     */
    @JvmStatic
    fun isUpdata(current: String, offered: String): Boolean {
        val cur = current.split(".")
        val off = offered.split(".")
        for (i in 0 until maxOf(cur.size, off.size)) {
            val c = cur.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val o = off.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (o != c) return o > c
        }
        return false
    }
}
