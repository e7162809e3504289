package com.nvyetegss.ooljhss

import android.widget.Toast

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

object TEREJKXKKIL {
    @JvmStatic
    fun showShort(msg: String?) {
        Toast.makeText(TEREJKXKKBJ.CONTEXT, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showLong(msg: String?) {
        Toast.makeText(TEREJKXKKBJ.CONTEXT, msg, Toast.LENGTH_LONG).show()
    }
}
