package com.nvyetegss.ooljhss

import android.content.Context

import com.xy.wifi.happyencounter.R

object TEREJKXKKIU {
    /** The install channel, shipped with the app in res/values/helpers.xml. */
    @JvmStatic
    fun getChannel(context: Context): String = context.getString(R.string.helpers_channel)
}
