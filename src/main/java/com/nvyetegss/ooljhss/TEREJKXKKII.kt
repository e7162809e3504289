package com.nvyetegss.ooljhss

import android.util.TypedValue

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

object TEREJKXKKII {
    @JvmStatic
    fun dp2px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, TEREJKXKKBJ.CONTEXT.resources.displayMetrics)
}
