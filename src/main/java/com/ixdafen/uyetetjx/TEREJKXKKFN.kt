/*
 * Listens for the "clearactivity_action" broadcast and refreshes the foreground service's
 * notification while that service runs. The companion keeps at most one dynamically registered
 * receiver. A repeated register call does nothing, and so does an unregister call made before
 * register.
 */
package com.ixdafen.uyetetjx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ
import com.yeterjxja.pluexkks.isServiceRunning

class TEREJKXKKFN : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    // Both checks must pass. If the service instance is still null, the safe call skips the
    // update.
    if (KEY_ACTION == intent?.action && isServiceRunning(TEREJKXKKBJ.CONTEXT, TEREJKXKKDG::class.java)) {
      TEREJKXKKDG.instance?.update()
    }
  }

  companion object {
    private const val KEY_ACTION = "clearactivity_action"
    private var instance: TEREJKXKKFN? = null
    fun register(context: Context) {
      if (instance == null) {
        instance = TEREJKXKKFN()
        val intentFilter = IntentFilter(KEY_ACTION)
        context.registerReceiver(instance, intentFilter)
      }
    }

    fun unregister(context: Context) {
      if (instance != null) {
        context.unregisterReceiver(instance)
        instance = null
      }
    }
  }
}
