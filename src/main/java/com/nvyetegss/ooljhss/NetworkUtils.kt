package com.nvyetegss.ooljhss

import android.content.Context
import android.net.ConnectivityManager

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ

/** True when the device has a connected network. */
fun isInternetAvailable(): Boolean {
    val manager = TEREJKXKKBJ.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
