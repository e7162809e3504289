package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnenia.oiueyeys.TEREJKXKKDM
import com.xy.wifi.happyencounter.R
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

@RunWith(RobolectricTestRunner::class)
class WifiPasswordBookTest {
    private lateinit var book: TEREJKXKKBZ

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(getMainLooper()).idle()

    /** The shown rows of the list, laid out. */
    private fun rows(): RecyclerView = book.findViewById<RecyclerView>(R.id.ekkzr_ozczr).apply {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun tapRow(id: Int) = rows().getChildAt(0).findViewById<View>(id).performClick().also { idle() }

    private fun rowText(id: Int) = rows().getChildAt(0).findViewById<TextView>(id).text.toString()

    /** Opens the editor the book just started, fills the given fields, saves and hands the result back. */
    private fun editor(vararg fields: Pair<Int, String>, place: Int? = null): Activity {
        val request = shadowOf(book).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(WifiPasswordEditActivity::class.java, request).setup().get()
        fields.forEach { editor.findViewById<EditText>(it.first).setText(it.second) }
        place?.let { editor.findViewById<View>(it).performClick() }
        editor.findViewById<View>(R.id.hqzu).performClick()
        idle()
        if (editor.isFinishing) shadowOf(book).receiveResult(request, Activity.RESULT_OK, Intent())
        idle()
        return editor
    }

    @Test
    fun addsEditsCopiesAndDeletesAnEntry() {
        book = Robolectric.buildActivity(TEREJKXKKBZ::class.java).setup().get()
        book.findViewById<View>(R.id.hwvmtmg).performClick()
        editor(R.id.wilzf_gvxz to "家里网", R.id.qygybsj to "HomeNet", R.id.makorf_mcklzh to "12345678", place = R.id.tqmrl)
        assertEquals("HomeNet", rowText(R.id.optimizer_name))
        assertEquals("商场", rowText(R.id.optimizer_place))

        tapRow(R.id.eodjvf_symuru)
        editor(R.id.makorf_mcklzh to "87654321")
        assertEquals(1, rows().adapter!!.itemCount)
        assertEquals("87654321", rowText(R.id.optimizer_password))

        tapRow(R.id.cvixzb)
        val clipboard = book.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("87654321", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        tapRow(R.id.kpylhm)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.shellc_sure).performClick()
        idle()
        assertTrue((rows().adapter as TEREJKXKKDM).data.isEmpty())
    }

    @Test
    fun aSecondTapWithinTheWindowIsIgnored() {
        book = Robolectric.buildActivity(TEREJKXKKBZ::class.java).setup().get()
        val add = book.findViewById<View>(R.id.hwvmtmg)
        add.performClick()
        add.performClick()
        idle()
        assertTrue(shadowOf(book).nextStartedActivityForResult != null)
        assertTrue(shadowOf(book).nextStartedActivityForResult == null)
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        add.performClick()
        idle()
        assertTrue(shadowOf(book).nextStartedActivityForResult != null)
    }

    @Test
    fun editorRefusesAnEmptyField() {
        book = Robolectric.buildActivity(TEREJKXKKBZ::class.java).setup().get()
        book.findViewById<View>(R.id.hwvmtmg).performClick()
        val editor = editor(R.id.wilzf_gvxz to "家里网", R.id.makorf_mcklzh to "12345678", place = R.id.gghkk_wijww)
        assertEquals("请输入wifi名称", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(editor.findViewById<View>(R.id.gghkk_wijww).isSelected)
    }
}
