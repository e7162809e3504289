package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBV
import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBW
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.xy.wifi.happyencounter.R
import com.xy.wifi.happyencounter.ui.splash.SplashActivityJZ
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsShellTest {
    @After
    fun down() = stopKoin()

    @Test
    fun revokeClosesAllAndAgreementReturns() {
        TEREJKXKKEN.saveAgreement(true)
        val main = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup().get()
        val settings = Robolectric.buildActivity(TEREJKXKKBL::class.java).setup().get()
        settings.findViewById<View>(R.id.yedtqk_zdto).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shellc_sure).performClick()
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(main.isFinishing && settings.isFinishing)
        assertFalse(TEREJKXKKEN.isAgree())

        Robolectric.buildActivity(SplashActivityJZ::class.java).setup()
        shadowOf(getMainLooper()).idle()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.shellc_title)
        assertEquals("用户协议和隐私政策", title.text.toString())
    }

    @Test
    fun daysSinceFirstStart() {
        TEREJKXKKEN.saveAgreement(true)
        Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup()
        val first = TEREJKXKKID.getInt("first_time")
        assertTrue(first > 0)
        Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup()
        assertEquals(first, TEREJKXKKID.getInt("first_time"))
        TEREJKXKKID.set("first_time", first - 3 * 24 * 3600)
        val host = Robolectric.buildActivity(TEREJKXKKBT::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        assertEquals("3天", host.findViewById<TextView>(R.id.zqvdu_ncsrmd).text.toString())
    }

    @Test
    fun feedbackRefusesShortPhoneAndEmptyContent() {
        val screen = Robolectric.buildActivity(TEREJKXKKBR::class.java).setup().get()
        assertTrue(screen.findViewById<RadioButton>(R.id.uhgqndm_nlsl).isChecked)
        val content = screen.findViewById<EditText>(R.id.kmghlae_vcaf)
        val phone = screen.findViewById<EditText>(R.id.mmju)
        content.setText("连不上网")
        phone.setText("1380013800")
        screen.findViewById<View>(R.id.bryzah).performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        content.setText("  ")
        phone.setText("13800138000")
        screen.findViewById<View>(R.id.bryzah).performClick()
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun recreatedHostsShowOnePage() {
        for (host in listOf(TEREJKXKKBT::class.java, TEREJKXKKBV::class.java, TEREJKXKKBW::class.java)) {
            val controller = Robolectric.buildActivity(host).setup()
            controller.recreate()
            val pages = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.vxflee }
            assertEquals(host.simpleName, 1, pages.size)
        }
    }
}
