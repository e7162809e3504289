package com.quarotec.lmjhsgxgs.ekxhsaxa

import android.app.Activity
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.quarotec.lmjhsgxgs.ekxhsaxa.mueyebxaass.TEREJKXKKGN
import com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx.TEREJKXKKGJ
import com.xy.wifi.happyencounter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    private lateinit var host: ActivityController<AppCompatActivity>

    // Each test gets a new Application, whose onCreate starts Koin again.
    @After
    fun down() = stopKoin()

    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** y, m (1-based), d of today plus the given days. */
    private fun date(days: Int): IntArray = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        .let { intArrayOf(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) }

    private fun event(id: Int, title: String, days: Int) =
        date(days).let { TEREJKXKKGJ(id, title, it[0], it[1], it[2], "事件") }

    /** The countdown tab as the main screen hosts it. */
    private fun tab(): View {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, TEREJKXKKGH()).commitNow()
        idle()
        return host.get().findViewById(android.R.id.content)
    }

    /** Back on the tab after the editor closed: the tab reloads in onResume. */
    private fun back(): View {
        host.pause().resume()
        idle()
        return host.get().findViewById(android.R.id.content)
    }

    private fun openedEditor(from: Activity): TEREJKXKKCY {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(TEREJKXKKCY::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(TEREJKXKKCY::class.java, intent).setup().get().also { idle() }
    }

    private fun rows(root: View): List<View> {
        idle()
        val rv = root.findViewById<RecyclerView>(R.id.vbmfdw_ljkj)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Swipes a row open and taps one of its menu items. */
    private fun menu(row: View, id: Int) {
        (row as SwipeRevealLayout).open(false)
        click(row, id)
    }

    private fun addEvent(root: View, title: String, days: Int, type: String? = null) {
        click(root, R.id.cycnbg_yojaey)
        val editor = openedEditor(host.get())
        editor.findViewById<EditText>(R.id.rirgu).setText(title)
        click(editor.window.decorView, R.id.ydmhk)
        val d = date(days)
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<DatePicker>(R.id.countdown_date_picker).updateDate(d[0], d[1] - 1, d[2])
        click(picker.window!!.decorView, R.id.countdown_sure)
        assertEquals("${d[0]}.${d[1]}.${d[2]}", text(editor.window.decorView, R.id.ydmhk))
        if (type != null) {
            click(editor.window.decorView, R.id.prhj_rkyc)
            val types = ShadowDialog.getLatestDialog()
            types.findViewById<RadioGroup>(R.id.countdown_types).children.map { it as RadioButton }.first { it.text.toString() == type }.isChecked = true
            click(types.window!!.decorView, R.id.countdown_sure)
            assertEquals(type, text(editor.window.decorView, R.id.prhj_rkyc))
        }
        click(editor.window.decorView, R.id.bbmz_mfor)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun addedEventsShowTheirDaysAndTheNearestUpcomingInTheHeader() {
        var root = tab()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.fdamw_uajmgel).visibility)
        addEvent(root, "Holiday trip", 3, "生日")
        addEvent(root, "Exam", -2)
        root = back()

        val rows = rows(root)
        assertEquals(2, rows.size)
        assertEquals("距离 Holid... 还有", text(rows[0], R.id.tv_left))
        assertEquals("3天", text(rows[0], R.id.iczduk))
        assertEquals(Color.parseColor("#C07D50"), rows[0].findViewById<TextView>(R.id.iczduk).currentTextColor)
        assertEquals("距离 Exam 已经", text(rows[1], R.id.tv_left))
        assertEquals("2天", text(rows[1], R.id.iczduk))

        val d = date(3)
        assertTrue(text(root, R.id.orcqfov).startsWith("${d[0]}.${d[1]}.${d[2]}  星期"))
        val countdown = text(root, R.id.qveina_jjdc)
        assertTrue(countdown, countdown.startsWith("2天"))
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(countdown, text(root, R.id.qveina_jjdc))
    }

    @Test
    fun daysAreWholeAcrossASpringForward() {
        val now = Instant.now()
        val zone = ZoneId.getAvailableZoneIds().sorted().map { ZoneId.of(it) }.first { it.rules.nextTransition(now)?.isGap == true }
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        try {
            val target = zone.rules.nextTransition(now).instant.atZone(zone).toLocalDate().plusDays(1)
            val days = ChronoUnit.DAYS.between(LocalDate.now(zone), target).toInt()
            TEREJKXKKGN.insertCountdown(event(1, "Spring", days))
            assertEquals("${days}天", text(rows(tab())[0], R.id.iczduk))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun pinMovesTheLaterEventToTheTop() {
        TEREJKXKKGN.insertCountdown(event(1, "First", 10))
        TEREJKXKKGN.insertCountdown(event(2, "Next", 5))
        val root = tab()
        assertEquals("距离 First 还有", text(rows(root)[0], R.id.tv_left))

        menu(rows(root)[1], R.id.dnazk)

        assertEquals(listOf("距离 Next 还有", "距离 First 还有"), rows(root).map { text(it, R.id.tv_left) })
        assertEquals(listOf(2, 1), TEREJKXKKGN.getCountdownList().map { it.id })
    }

    @Test
    fun editingThenAddingKeepsEverySavedEvent() {
        var root = tab()
        listOf("Gala", "Fair", "Race").forEach { addEvent(root, it, 4) }
        root = back()

        menu(rows(root)[0], R.id.aqfzmbb_nafodr)
        val editor = openedEditor(host.get())
        assertEquals("事件详情", text(editor.window.decorView, R.id.ifntyap))
        assertEquals("Gala", editor.findViewById<EditText>(R.id.rirgu).text.toString())
        editor.findViewById<EditText>(R.id.rirgu).setText("Ball")
        click(editor.window.decorView, R.id.bbmz_mfor)
        addEvent(back(), "Expo", 4)

        assertEquals(listOf("Ball", "Expo", "Fair", "Race").map { "距离 $it 还有" }, rows(back()).map { text(it, R.id.tv_left) }.sorted())
        assertEquals(listOf(1, 2, 3, 4), TEREJKXKKGN.getCountdownList().map { it.id }.sorted())
    }

    @Test
    fun deleteAfterTheConfirmRemovesTheRow() {
        TEREJKXKKGN.insertCountdown(event(1, "Old", 7))
        TEREJKXKKGN.insertCountdown(event(2, "Kept", 8))
        val root = tab()

        menu(rows(root)[0], R.id.lowvoe_avxg)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.shellc_sure)

        assertEquals(listOf("距离 Kept 还有"), rows(root).map { text(it, R.id.tv_left) })
        assertEquals(listOf(2), TEREJKXKKGN.getCountdownList().map { it.id })
    }

    @Test
    fun editorRefusesAnEmptyTitleAndAMissingDate() {
        val root = tab()
        click(root, R.id.cycnbg_yojaey)
        val editor = openedEditor(host.get())
        assertEquals("新建事件", text(editor.window.decorView, R.id.ifntyap))

        click(editor.window.decorView, R.id.bbmz_mfor)
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        editor.findViewById<EditText>(R.id.rirgu).setText("Trip")
        click(editor.window.decorView, R.id.bbmz_mfor)
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())

        assertFalse(editor.isFinishing)
        assertTrue(TEREJKXKKGN.getCountdownList().isEmpty())
    }
}
