package com.quarotec.lmjhsgxgs

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.quarotec.lmjhsgxgs.ekxhsaxa.TEREJKXKKGH
import com.quarotec.lmjhsgxgs.mvywalhd.TEREJKXKKGQ
import com.quarotec.lmjhsgxgs.ujhgress.TEREJKXKKHZ
import com.quarotec.lmjhsgxgs.wwxjjxnn.HomeFragment
import com.xy.wifi.happyencounter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @After
    fun down() = stopKoin()

    private val tabs = listOf(
        Triple(R.id.admq_uvvzz, R.id.criof_iztxtnf, TEREJKXKKGQ::class.java),
        Triple(R.id.pcvrf, R.id.qconm_fwejhs, TEREJKXKKHZ::class.java),
        Triple(R.id.mfubx, R.id.lfeqib, TEREJKXKKGH::class.java),
        Triple(R.id.gjobc, R.id.etyn, HomeFragment::class.java)
    )

    // The tab pages only (ImmersionBar adds a fragment of its own).
    private fun pages(main: TEREJKXKKAZ) = main.supportFragmentManager.fragments.filter { f -> tabs.any { it.third.isInstance(f) } }

    @Test
    fun tabsSwitchByHideAndShow() {
        val main = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        for ((tab, label, page) in tabs) {
            main.findViewById<View>(tab).performClick()
            shadowOf(getMainLooper()).idle()
            assertTrue(main.findViewById<View>(tab).isSelected)
            assertEquals(main.getColor(R.color.vtbur), main.findViewById<TextView>(label).currentTextColor)
            for (fragment in pages(main)) {
                assertEquals(fragment.javaClass.simpleName, page.isInstance(fragment), !fragment.isHidden)
            }
        }
        assertEquals(4, pages(main).size)
    }

    @Test
    fun recreatedActivityShowsOnlyTheWifiPage() {
        val controller = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup()
        for ((tab) in tabs) controller.get().findViewById<View>(tab).performClick()
        shadowOf(getMainLooper()).idle()
        controller.recreate()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(HomeFragment::class.java), pages(controller.get()).map { it.javaClass })
    }
}
