package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnenia.oiueyeys.TEREJKXKKDK
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.xy.wifi.happyencounter.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OptimizerFlowsTest {
    private val rx = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { rx }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun advance(ms: Long) {
        rx.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Starts [first], taps the view given for a screen that waits for one, lets time pass and follows
     * every started screen until the result page; returns "from_statu:title" shown there.
     */
    private fun result(first: Class<out Activity>, vararg taps: Pair<Class<*>, Int>): String {
        var activity: Activity = Robolectric.buildActivity(first).setup().get()
        repeat(4) {
            taps.filter { it.first == activity.javaClass }.forEach { activity.findViewById<View>(it.second).performClick() }
            var next: Intent? = null
            repeat(300) { if (next == null) { advance(100); next = shadowOf(activity).nextStartedActivity } }
            activity = start(next!!)
            if (activity is TEREJKXKKBN) {
                return "${next!!.getIntExtra("from_statu", 0)}:" + activity.findViewById<TextView>(R.id.ssoqag_upwp).text
            }
        }
        throw AssertionError("no result page")
    }

    @Test
    fun antiLeechScanEndsOnResult() = assertEquals("9:防蹭网检测完成", result(TEREJKXKKCC::class.java))

    @Test
    fun antiLeechEntryEndsOnResult() = assertEquals("9:防蹭网检测完成", result(TEREJKXKKCE::class.java))

    @Test
    fun antiLeechEntryClosedBeforeTheEndOpensNothing() {
        // Frames run only as time passes, so the screen is closed before its progress ends.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(TEREJKXKKCE::class.java).setup()
        controller.get().findViewById<View>(R.id.ppmesx).performClick()
        controller.pause().stop().destroy()
        advance(5000)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun antiLeechPromptEndsOnResult() =
        assertEquals("9:防蹭网检测完成", result(TEREJKXKKCD::class.java, TEREJKXKKCD::class.java to R.id.rshms_nahrfwf))

    @Test
    fun wifiGuardScanEndsOnResult() = assertEquals("8:WiFi保镖", result(TEREJKXKKCG::class.java))

    @Test
    fun wifiGuardCheckThenPromptEndsOnResult() =
        assertEquals("8:WiFi保镖", result(TEREJKXKKCH::class.java, TEREJKXKKCI::class.java to R.id.rshms_nahrfwf))

    @Test
    fun signalCheckThenBoostEndsOnResult() = assertEquals("7:信号增强", result(TEREJKXKKCM::class.java))

    @Test
    fun signalListCheckEndsOnResult() = assertEquals("7:信号增强", result(TEREJKXKKCL::class.java))

    @Test
    fun trafficCheckThenOptimiseEndsOnResult() = assertEquals("1:流量监控完成", result(TEREJKXKKCO::class.java))

    @Test
    fun cleaningThenBatteryEndsOnResult() = assertEquals("14:网络耗电完成", result(TEREJKXKKCQ::class.java))

    @Test
    fun speedUpEndsOnResultWithItsDefaultTitle() =
        assertEquals("3:优化完成", result(TEREJKXKKCJ::class.java, TEREJKXKKCJ::class.java to R.id.efhqw))

    @Test
    fun fiveStepScanEndsOnResultWithItsDefaultTitle() = assertEquals("6:优化完成", result(TEREJKXKKCB::class.java))

    @Test
    fun securityCheckMarksEachItemSafe() {
        val check = Robolectric.buildActivity(TEREJKXKKBU::class.java).setup().get()
        check.findViewById<View>(R.id.rxvgh_dsta).performClick()
        repeat(80) { advance(100) }
        assertEquals("再次检测", check.findViewById<TextView>(R.id.rxvgh_dsta).text.toString())
        listOf(R.id.ndhg_ksnqc, R.id.ldrvcmb_pofo, R.id.uxdpf_opkxt).forEach {
            assertEquals("安全", check.findViewById<TextView>(it).text.toString())
        }
    }

    @Test
    fun appClearShortcutOpensCleaning() {
        TEREJKXKKEN.saveAgreement(true)
        val shortcut = Intent(Intent.ACTION_VIEW).putExtra("cut_app_clear", "app_clear111")
        val main = Robolectric.buildActivity(TEREJKXKKAZ::class.java, shortcut).setup().get()
        assertEquals(TEREJKXKKCQ::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun appSpeedMarksTappedInstalledAppSelected() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.taobao.taobao"
            applicationInfo = android.content.pm.ApplicationInfo().apply {
                packageName = "com.taobao.taobao"
                nonLocalizedLabel = "淘宝"
            }
        })
        val screen = Robolectric.buildActivity(TEREJKXKKCF::class.java, Intent().putExtra("type", 1)).setup().get()
        assertEquals("购物测速", screen.findViewById<TextView>(R.id.ifntyap).text.toString())
        val grid = screen.findViewById<RecyclerView>(R.id.fhtun_qyeqc)
        fun tile(position: Int): View {
            grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 1920)
            return grid.getChildAt(position)
        }
        tile(1).findViewById<View>(R.id.nfcg).performClick()
        tile(1)
        advance(2000)
        val apps = (grid.adapter as TEREJKXKKDK).data
        assertTrue(apps[1].isSelect)
        assertTrue(tile(1).findViewById<TextView>(R.id.tvSum).text.matches(Regex("[0-9.]+ms")))
        tile(0).findViewById<View>(R.id.nfcg).performClick()
        assertFalse(apps[0].isSelect)
        assertNotNull(ShadowToast.getLatestToast().view)
    }
}
