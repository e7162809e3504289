/*
 * Runs a foreground service whose persistent notification uses a custom layout. Tapping the
 * notification, or its full-screen intent, opens SplashActivityJZ. onCreate publishes the live
 * instance in the companion, and onDestroy clears it. This lets other code call update, which
 * reposts the notification by calling startForeground again. onStartCommand returns START_STICKY,
 * so the system recreates the service after killing it.
 */
package com.ixdafen.uyetetjx

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.zaldevik.ueyetjxghs.TEREJKXKKBJ
import com.qq.e.R
import com.xy.wifi.happyencounter.ui.splash.SplashActivityJZ

/**
 * 前台服务，显示带自定义布局的常驻通知
 */
class TEREJKXKKDG : Service() {
  companion object {
    /**
     * Set only by onCreate and onDestroy. It is null before creation and after destruction, so
     * callers reach it with a safe call.
     */
    var instance: TEREJKXKKDG? = null
      private set
  }

  override fun onCreate() {
    super.onCreate()
    instance = this
  }

  fun update() {
    // Reuses NOTIFICATION_ID, so the existing notification is replaced rather than a second one
    // added.
    startForeground(NOTIFICATION_ID, createNotification())
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    startForeground(NOTIFICATION_ID, createNotification())
    return START_STICKY
  }

  override fun onDestroy() {
    super.onDestroy()
    instance = null
    stopForeground(true)
  }

  private fun createNotification(): Notification {
    // Notification channels exist only from API 26. Creating a channel whose ID already exists
    // does not add a duplicate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val serviceChannel = NotificationChannel(CHANNEL_ID, TEREJKXKKBJ.CONTEXT.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
      val manager = getSystemService(NotificationManager::class.java)
      manager?.createNotificationChannel(serviceChannel)
    }
    val remoteViews = RemoteViews(TEREJKXKKBJ.CONTEXT.packageName, com.xy.wifi.happyencounter.R.layout.mrquumw_oavqdf_kguege)
    val intent: Intent = Intent(this, SplashActivityJZ::class.java)
    // Request code 0 with FLAG_UPDATE_CURRENT makes every rebuild reuse and refresh the same
    // PendingIntent.
    val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    remoteViews.setOnClickPendingIntent(com.xy.wifi.happyencounter.R.id.hpso, pendingIntent)
    return NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(androidx.core.component.R.mipmap.icon_logo)
        .setContent(remoteViews)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setFullScreenIntent(pendingIntent, true)
        .build()
  }

  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  private val NOTIFICATION_ID = 10009
  private val CHANNEL_ID: String = "ForegroundServiceChannel"
}
