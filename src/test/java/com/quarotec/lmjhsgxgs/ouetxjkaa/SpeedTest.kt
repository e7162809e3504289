package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBM
import com.quarotec.lmjhsgxgs.wwxjjxnn.TEREJKXKKBV
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.vrqqaada.poirurd.TEREJKXKKFS
import com.vrqqaada.poirurd.TEREJKXKKFT
import com.vrqqaada.poirurd.plkjsjjs.TEREJKXKKGB
import com.xy.wifi.happyencounter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedTest {
    @Before
    fun startServer() = StubServer.start()

    @After
    fun down() {
        StubServer.stop()
        stopKoin()
    }

    private fun idle(ms: Long = 600) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(a: FragmentActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Records every step of the activity's speed view model. */
    private fun steps(a: FragmentActivity) = ArrayList<TEREJKXKKFT>().also { list ->
        ViewModelProviders.of(a).get(TEREJKXKKGB::class.java).speedTestStepInfoMutableLiveData
            .observeForever { if (it != null) list.add(it) }
    }

    /** Lets the counters' 2 s animation end, then the measuring thread run until done holds. */
    private fun runUntil(done: () -> Boolean) {
        idle(2500)
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(100)
        }
        assertTrue(done())
    }

    private fun mbps(step: TEREJKXKKFT) = TEREJKXKKFS.formatDouble(TEREJKXKKFS.formartkbSize(step.data.toLong()).value)

    @Test
    fun runShowsMeasuredLatencyAndDownloadAndSavesOneRecord() {
        val cw = Robolectric.buildActivity(TEREJKXKKCW::class.java).setup().get()
        cw.findViewById<View>(R.id.rxvgh_dsta).performClick()
        val steps = steps(cw)
        runUntil { TEREJKXKKHV.getHistoryList().isNotEmpty() }

        val latency = steps.first { it.stepType == 3 }.data
        val download = mbps(steps.last { it.stepType == 5 })
        assertTrue(latency > 0)
        assertEquals(6, steps.last().stepType)
        assertEquals("${latency}ms", text(cw, R.id.dwxr))
        assertEquals("${download}MB/s", text(cw, R.id.mchowpr))
        assertEquals(download, text(cw, R.id.syzys))
        assertEquals("重新测速", text(cw, R.id.rxvgh_dsta))
        val records = TEREJKXKKHV.getHistoryList()
        assertEquals(1, records.size)
        assertEquals(download, records[0].downSpeed)
        assertEquals("$latency", records[0].nds)
    }

    @Test
    fun refusedTargetShowsAndSavesZerosThatTheCountersDoNotOverwrite() {
        StubServer.stop()
        val cw = Robolectric.buildActivity(TEREJKXKKCW::class.java).setup().get()
        cw.findViewById<View>(R.id.rxvgh_dsta).performClick()
        val steps = steps(cw)
        val end = System.currentTimeMillis() + 10_000
        while (steps.none { it.stepType == 6 } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(10)
        }
        // The steps landed while the counters were still counting.
        assertEquals(listOf(3, 5, 6), steps.map { it.stepType })
        runUntil { TEREJKXKKHV.getHistoryList().isNotEmpty() }

        assertEquals("0.00", text(cw, R.id.dwxr))
        assertEquals("0.00MB/s", text(cw, R.id.mchowpr))
        val record = TEREJKXKKHV.getHistoryList().single()
        assertEquals("0.00", record.downSpeed)
        assertEquals("0.00", record.nds)
    }

    @Test
    fun autoTestOpensTheResultWithItsTierAndSkipsToItWithinFiveMinutes() {
        val bo = Robolectric.buildActivity(TEREJKXKKBO::class.java).setup().get()
        runUntil { bo.isFinishing }
        val intent = shadowOf(bo).nextStartedActivity
        assertEquals(TEREJKXKKBM::class.java.name, intent.component!!.className)
        val bm = Robolectric.buildActivity(TEREJKXKKBM::class.java, intent).setup().get()

        val net = TEREJKXKKEO.getInstance().testNet
        assertTrue(net > 0)
        val expected = when {
            net > 0 && net < 10 -> 50
            net >= 10 && net < 20 -> 100
            net >= 20 && net < 50 -> 200
            net >= 50 && net < 100 -> 500
            net >= 100 && net < 150 -> 1000
            else -> 0
        }
        assertEquals("网络测速", text(bm, R.id.ssoqag_upwp))
        assertEquals("${net}MB/S", text(bm, R.id.kzyfqcf_bcdw))
        assertEquals("相当于${expected}MB带宽", text(bm, R.id.trryiw_rblmeci))

        val again = Robolectric.buildActivity(TEREJKXKKBO::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(TEREJKXKKBM::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyListsNewestFirstKeepsTwentyAndClearsAfterTheConfirm() {
        for (i in 1..21) TEREJKXKKHV.addNetSpeed(SpeedRecord().apply { createTime = "t$i"; downSpeed = "$i.00" })
        val by = Robolectric.buildActivity(TEREJKXKKBY::class.java).setup().get()
        idle()
        val rv = by.findViewById<RecyclerView>(R.id.ekkzr_ozczr)
        assertEquals(20, rv.adapter!!.itemCount)
        assertEquals("t21", rv.getChildAt(0).findViewById<TextView>(R.id.rduh).text.toString())
        assertEquals("21.00", rv.getChildAt(0).findViewById<TextView>(R.id.vscto).text.toString())
        assertEquals("t2", TEREJKXKKHV.getHistoryList().last().createTime)

        by.findViewById<View>(R.id.fhocrdq).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shellc_sure).performClick()
        idle()

        assertTrue(TEREJKXKKHV.getHistoryList().isEmpty())
        assertEquals(View.GONE, by.findViewById<View>(R.id.fhocrdq).visibility)
        assertEquals("暂无测速记录", ((rv.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
    }

    @Test
    fun startWithoutNetworkIsRefusedWithItsToast() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)

        val cw = Robolectric.buildActivity(TEREJKXKKCW::class.java).setup().get()
        cw.findViewById<View>(R.id.rxvgh_dsta).performClick()
        idle()
        assertEquals("当前无网络，请连接网络", ShadowToast.getTextOfLatestToast())
        assertFalse(cw.isSpeeding)
        assertEquals("立即测速", text(cw, R.id.rxvgh_dsta))

        ShadowToast.reset()
        val bv = Robolectric.buildActivity(TEREJKXKKBV::class.java).setup().get()
        idle()
        bv.findViewById<View>(R.id.rxvgh_dsta).performClick()
        idle()
        assertEquals("当前无网络，请连接网络", ShadowToast.getTextOfLatestToast())
        assertEquals("立即测速", text(bv, R.id.rxvgh_dsta))
    }
}
