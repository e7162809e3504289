package com.quarotec.lmjhsgxgs.ujhgress

import android.os.Looper.getMainLooper
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarotec.lmjhsgxgs.TEREJKXKKAZ
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xy.wifi.happyencounter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.waitFor
import java.time.Duration

/** The pet tab and detail, against the replacement server started here. */
@RunWith(RobolectricTestRunner::class)
class PetTabTest {

    @Before
    fun up() {
        StubServer.start()
        TEREJKXKKEN.saveAgreement(true)
    }

    @After
    fun down() {
        StubServer.stop()
        stopKoin()
    }


    private fun names(list: RecyclerView) = (list.adapter as TEREJKXKKIA).data.map { it.name }

    @Test
    fun listsCatsSwitchesToDogsPagesOnAndOpensTheDetail() {
        val main = Robolectric.buildActivity(TEREJKXKKAZ::class.java).setup().get()
        main.findViewById<LinearLayout>(R.id.pcvrf).performClick()
        shadowOf(getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.ezoe)!!
        // A fresh load shows pages 1 and 2 of the cats (22 on the server).
        waitFor { names(list).size == 20 }
        assertEquals("布偶猫", names(list)[0])

        main.findViewById<RadioButton>(R.id.bfvrgd).performClick()
        waitFor { names(list).size == 11 && names(list)[0] == "金毛寻回犬" }

        main.findViewById<RadioButton>(R.id.ojab_iqsih).performClick()
        waitFor { names(list).size == 20 && names(list)[0] == "布偶猫" }
        (list.parent as SmartRefreshLayout).autoLoadMore()
        waitFor { names(list).size == 22 }
        assertEquals(22, names(list).toSet().size)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(getMainLooper()).idle()
        val opened = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == TEREJKXKKCX::class.java.name }
        val detail = Robolectric.buildActivity(TEREJKXKKCX::class.java, opened).setup().get()
        waitFor { detail.findViewById<RatingBar>(R.id.ggir_lxoj).rating == 5f }
        assertEquals("宠物名称：布偶猫", detail.findViewById<TextView>(R.id.idqn).text.toString())
        assertEquals("原产地：美国    寿命：12-15年", detail.findViewById<TextView>(R.id.sudseb_vnvvcd).text.toString())
        assertEquals(2f, detail.findViewById<RatingBar>(R.id.tafcwhp_zpwmhmu).rating)
    }
}
