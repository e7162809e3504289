package com.nvyetegss.ooljhss

object TEREJKXKKIG {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
