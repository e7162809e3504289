package com.wrefs.judghdfg

import android.appwidget.AppWidgetManager
import android.os.Environment
import android.widget.ProgressBar
import android.widget.TextView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.xy.wifi.happyencounter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @After
    fun down() = stopKoin()

    @Test
    fun providerFillsRamAndStorage() {
        // 64 GB of storage in 4 KB blocks, 16 GB of it free: the bar shows the used 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 shl 20, 4 shl 20, 4 shl 20)
        val manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val view = manager.getViewFor(manager.createWidget(TEREJKXKKDF::class.java, R.layout.davx_jeckfc))
        assertTrue(view.findViewById<TextView>(R.id.gasnqa_ligwua).text.matches(Regex("\\d+GB")))
        assertEquals("64GB", view.findViewById<TextView>(R.id.biksuw_cfkjay).text.toString())
        assertEquals(75, view.findViewById<ProgressBar>(R.id.llgbvdx).progress)
        assertTrue(TEREJKXKKID.getBoolean("isCreateAppWidget"))
    }
}
