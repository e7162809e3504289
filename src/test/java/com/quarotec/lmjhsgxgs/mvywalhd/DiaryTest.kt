package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma.TEREJKXKKBI
import com.quarotec.lmjhsgxgs.mvywalhd.wrxakksss.TEREJKXKKHM
import com.xy.wifi.happyencounter.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    private val today = TEREJKXKKHM.getCurrentDate()

    @After
    fun down() = stopKoin()

    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The diary tab as the main screen hosts it. */
    private fun tab(): TEREJKXKKGQ {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TEREJKXKKGQ()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        return tab
    }

    private fun diaryActivity() = Robolectric.buildActivity(DiaryActivity::class.java).setup().get().also { idle() }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun day(root: View, d: Int): View {
        val cal = root.findViewById<TEREJKXKKBI>(R.id.fajdwfg)
        return (1 until cal.childCount).flatMap { r -> (cal.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
            .first { (it as TextView).text == d.toString() }
    }

    /** The titles of the diary rows on screen. */
    private fun titles(root: View): List<String> {
        idle()
        val rv = root.findViewById<RecyclerView>(R.id.uiwan_dbesi)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.diary_item_title)?.text?.toString() }
    }

    private fun openDetail(from: Activity): DiaryDetailActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(DiaryDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DiaryDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun addDiaryOnPickedDayShowsOnlyOnThatDay() {
        val tab = tab()
        val root = tab.requireView()
        day(root, 10).performClick()
        click(root, R.id.cycnbg_yojaey)
        val detail = openDetail(tab.requireActivity())
        val decor = detail.window.decorView
        decor.findViewById<EditText>(R.id.ubuw).setText("Picnic")
        decor.findViewById<EditText>(R.id.lrucrk).setText("In the park")
        assertEquals("6/20", decor.findViewById<TextView>(R.id.nkry_msnhhkc).text.toString())
        // weather from its picker
        click(decor, R.id.fmenxxk_kbyt)
        val picker = ShadowDialog.getLatestDialog() as TEREJKXKKGX
        picker.findViewById<RecyclerView>(R.id.diary_picker_list).getChildAt(2).performClick()
        idle()
        assertEquals("下雨", decor.findViewById<TextView>(R.id.zqjwz_gcropd).text.toString())
        // back with unsaved text asks first; 取消 stays
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val leave = ShadowDialog.getLatestDialog() as TEREJKXKKGT
        assertTrue(leave.isShowing)
        click(leave.window!!.decorView, R.id.diary_confirm_left)
        assertFalse(detail.isFinishing)

        click(decor, R.id.hnettz_ofxy)
        assertTrue(detail.isFinishing)
        assertEquals(listOf("Picnic"), titles(root))
        val saved = TEREJKXKKHD.getDiaryList().single()
        assertArrayEquals(intArrayOf(today[0], today[1], 10), saved.time)
        assertEquals("下雨", saved.weatherBean!!.name)
        day(root, 11).performClick()
        assertEquals(emptyList<String>(), titles(root))
    }

    @Test
    fun sixthDiaryOfADayIsRefused() {
        for (i in 1..5) TEREJKXKKHD.insertDiary(TEREJKXKKGS(id = i, time = today, title = "d$i", content = "c"))
        val a = diaryActivity()
        assertEquals(5, titles(a.window.decorView).size)
        click(a.window.decorView, R.id.cycnbg_yojaey)
        assertEquals("同一天内，最多可写5篇日记", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun openEditAndDeleteASavedDiary() {
        TEREJKXKKHD.insertDiary(TEREJKXKKGS(id = 1, time = today, title = "Old", content = "Body"))
        TEREJKXKKID.set("diary_id", 1)
        val a = diaryActivity()
        val root = a.window.decorView
        root.findViewById<RecyclerView>(R.id.uiwan_dbesi).getChildAt(0).performClick()
        idle()
        val d = openDetail(a)
        val title = d.findViewById<EditText>(R.id.ubuw)
        assertEquals("Old", title.text.toString())
        assertFalse(title.isEnabled)
        assertEquals(View.GONE, d.findViewById<View>(R.id.hnettz_ofxy).visibility)
        click(d.window.decorView, R.id.dnmg_vqpn)
        assertTrue(title.isEnabled)
        title.setText("New")
        click(d.window.decorView, R.id.hnettz_ofxy)
        assertEquals(listOf("New"), titles(root))
        assertEquals(1, TEREJKXKKHD.getDiaryList().size)

        root.findViewById<RecyclerView>(R.id.uiwan_dbesi).getChildAt(0).performClick()
        idle()
        val d2 = openDetail(a)
        click(d2.window.decorView, R.id.phmiwi_qkjp)
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.diary_confirm_right)
        assertTrue(d2.isFinishing)
        assertTrue(TEREJKXKKHD.getDiaryList().isEmpty())
        assertEquals(emptyList<String>(), titles(root))
    }

    @Test
    fun detailRestoredWithoutItsDiaryCloses() {
        DiaryDetailActivity.diaryBean = null
        assertTrue(Robolectric.buildActivity(DiaryDetailActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun nextAndPreviousMonthRenameTheHeader() {
        val root = tab().requireView()
        val header = root.findViewById<TextView>(R.id.vlpmtix)
        val c = Calendar.getInstance()
        fun name() = "${c.get(Calendar.YEAR)}年${c.get(Calendar.MONTH) + 1}月"
        assertEquals(name(), header.text.toString())
        click(root, R.id.zykh)
        c.add(Calendar.MONTH, 1)
        assertEquals(name(), header.text.toString())
        click(root, R.id.qynzsyg_sdnoddw)
        click(root, R.id.qynzsyg_sdnoddw)
        c.add(Calendar.MONTH, -2)
        assertEquals(name(), header.text.toString())
    }
}
