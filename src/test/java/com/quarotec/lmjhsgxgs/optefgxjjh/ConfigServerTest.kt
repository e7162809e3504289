package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Looper.getMainLooper
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lordetia.mvnhshess.TEREJKXKKEY
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.xy.wifi.happyencounter.R
import com.xy.wifi.happyencounter.ui.splash.SplashActivityJZ
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.waitFor
import java.time.Duration

/** The config server's jobs, against the replacement server started here. */
@RunWith(RobolectricTestRunner::class)
class ConfigServerTest {

    @Before
    fun up() = StubServer.start()

    @After
    fun down() {
        StubServer.stop()
        stopKoin()
    }


    @Test
    fun splashStoresAgreementLinks() {
        Robolectric.buildActivity(SplashActivityJZ::class.java).setup()
        val base = RuntimeEnvironment.getApplication().getString(R.string.server_config_url)
        waitFor { !TEREJKXKKID.getString("detailed_list_agreement").isNullOrEmpty() }
        assertEquals(base + "page?type=1", TEREJKXKKID.getString("privacy_agreement"))
        assertEquals(base + "page?type=2", TEREJKXKKID.getString("user_agreement"))
        assertEquals(base + "page?type=7", TEREJKXKKID.getString("sdk_list_agreement"))
    }

    private fun checkVersion() {
        val settings = Robolectric.buildActivity(TEREJKXKKBL::class.java).setup().get()
        settings.findViewById<LinearLayout>(R.id.juhtc_usssfd).performClick()
    }

    @Test
    fun newerVersionShowsUpdateDialog() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.9"
        StubServer.putValue("version_message_info", 1, mapOf("versionId" to "1.0.10", "mustUpdate" to "0",
            "downloadUrl" to "{base}/config/page?type=2", "versionBody" to "新版本"))
        checkVersion()
        waitFor { ShadowDialog.getLatestDialog() is TEREJKXKKEY }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun equalVersionIsUpToDate() {
        checkVersion()
        waitFor { ShadowToast.getTextOfLatestToast() == "您已是最新版本" }
    }

    @Test
    fun complaintFromTheHomeTabReachesServerAsItsTypeAndReplyIsShown() {
        TEREJKXKKEN.saveAgreement(true)
        val main = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup().get()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<ImageView>(R.id.cjsdhbf).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = Robolectric.buildActivity(TEREJKXKKBR::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("投诉举报", screen.findViewById<TextView>(R.id.ifntyap).text.toString())
        screen.findViewById<EditText>(R.id.kmghlae_vcaf).setText("测速结果不准")
        screen.findViewById<EditText>(R.id.mmju).setText("13800138000")
        screen.findViewById<TextView>(R.id.bryzah).performClick()
        waitFor { screen.isFinishing }
        assertEquals("测速结果不准", StubServer.feedbacks.single()["content"].asString)
        assertEquals(2, StubServer.feedbacks.single()["feedbackType"].asInt)
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }
}
