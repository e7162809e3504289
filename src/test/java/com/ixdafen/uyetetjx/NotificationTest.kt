package com.ixdafen.uyetetjx

import com.xy.wifi.happyencounter.R
import com.xy.wifi.happyencounter.ui.splash.SplashActivityJZ
import com.zaldevik.ueyetjxghs.TEREJKXKKBJ
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @After
    fun down() = stopKoin()

    @Test
    fun sdkStartPostsNotificationWithItsLayout() {
        val app = RuntimeEnvironment.getApplication() as TEREJKXKKBJ
        app.initSDK()
        val start = shadowOf(app).nextStartedService
        assertEquals(TEREJKXKKDG::class.java.name, start.component?.className)
        val service = Robolectric.buildService(TEREJKXKKDG::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.layout.mrquumw_oavqdf_kguege, notification.contentView.layoutId)
        val tap = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(SplashActivityJZ::class.java.name, tap.component?.className)
    }
}
