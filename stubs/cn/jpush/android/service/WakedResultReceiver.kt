// Stand-in for the JPush push SDK's wake receiver cn.jpush.android.service.WakedResultReceiver (not served).
// A received broadcast is handed to onWake.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class WakedResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onWake(resultCode)
    }

    open fun onWake(i: Int) {
    }
}
