package com.xy.wifi.happyencounter.ui.splash

import android.os.Looper.getMainLooper
import android.widget.TextView
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.xy.wifi.happyencounter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The first-run agreement of the splash: agree, disagree, and a later start. */
@RunWith(RobolectricTestRunner::class)
class SplashAgreementTest {
    @After
    fun down() = stopKoin()

    private fun startSplash() = Robolectric.buildActivity(SplashActivityJZ::class.java).setup().get()
        .also { shadowOf(getMainLooper()).idle() }

    private fun tap(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()

    @Test
    fun agreeOpensMainScreen() {
        val splash = startSplash()
        tap(R.id.shellc_sure)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(TEREJKXKKEN.isAgree())
        assertEquals(TEREJKXKKAZ::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeFinishes() {
        val splash = startSplash()
        tap(R.id.shellc_cancel)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(splash.isFinishing)
        assertFalse(TEREJKXKKEN.isAgree())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterStartSkipsAgreement() {
        TEREJKXKKEN.saveAgreement(true)
        val splash = startSplash()
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(TEREJKXKKAZ::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
