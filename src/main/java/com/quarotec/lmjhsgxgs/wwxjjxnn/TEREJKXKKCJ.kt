/*
 * Runs a timed staged animation screen. The first view shows maof until efhqw's
 * TEREJKXKKJL.doubleClick handler fires. startTest then hides maof, plays the eark animation and
 * swaps three pairs of views on a fixed 800 ms tick schedule. When the ticks end, a completion
 * timestamp is saved and the activity opens TEREJKXKKBN with "from_statu" 3. onPause cancels the
 * sequence and closes the activity, so the hand-off only happens if the screen stays in front for
 * the whole run.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.view.View

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.dfevga_uautm.*

import org.jetbrains.anko.startActivity

class TEREJKXKKCJ : TEREJKXKKGF() {

    private var isStartLoadGG = false
    private var mdDisposable: Disposable? = null

    override fun setLayoutId(): Int = R.layout.dfevga_uautm

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both flags are written as true each time the view is built, before any test has run.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst2", true)

        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy)
        TEREJKXKKIZ.darkMode(this, false)


        TEREJKXKKJL.doubleClick(dqcwwxy, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        // Hiding efhqw right after starting removes the button, so this handler cannot start a
        // second subscription while the first is still running.
        TEREJKXKKJL.doubleClick(efhqw, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                startTest()
                efhqw.visibility = View.GONE
            }
        })

        // This is the starting state: maof is shown and the eark animation view is hidden until
        // startTest swaps them.
        maof.visibility = View.VISIBLE
        eark.visibility = View.GONE
    }

    private fun startTest() {
        maof.visibility = View.GONE
        eark.visibility = View.VISIBLE
        eark.playAnimation()
        mjgux_sstjtce.visibility = View.GONE
        dvxywiw.visibility = View.GONE
        fwyzdx_ppfuhg.visibility = View.GONE
        xjrz.visibility = View.GONE

        // These four views are the pending side of each pair. Ticks 2, 4 and 6 replace the first
        // three, and completion replaces ikpehxb with xjrz.
        wbgpe.visibility = View.VISIBLE
        crkgk_uublph.visibility = View.VISIBLE
        wqvytsm.visibility = View.VISIBLE
        ikpehxb.visibility = View.VISIBLE

        // Emits 0 through 8, the first after 800 ms and then one every 800 ms. Value 2 arrives at
        // 2.4 s, 4 at 4.0 s, 6 at 5.6 s and the last value 8 at 7.2 s, right after which
        // doOnComplete runs. observeOn puts these callbacks on the main thread because they change
        // views.
        mdDisposable = Flowable.intervalRange(0, 9, 800, 800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only the even steps 2, 4 and 6 change anything: each reveals one result view and
                // hides its pending counterpart. Values 0, 1, 3, 5, 7 and 8 pass through
                // untouched.
                if (it == 2L) {
                    mjgux_sstjtce.visibility = View.VISIBLE
                    wbgpe.visibility = View.GONE
                } else if (it == 4L) {
                    dvxywiw.visibility = View.VISIBLE
                    crkgk_uublph.visibility = View.GONE
                } else if (it == 6L) {
                    fwyzdx_ppfuhg.visibility = View.VISIBLE
                    wqvytsm.visibility = View.GONE
                }
            }
            .doOnComplete {
                xjrz.visibility = View.VISIBLE
                ikpehxb.visibility = View.GONE
                eark.cancelAnimation()
                // Stores the time the run completed under "speed_time".
                TEREJKXKKID.set("speed_time", System.currentTimeMillis())
                toFinish()
            }
            .subscribe()
    }

    private fun toFinish() {
        startActivity<TEREJKXKKBN>("from_statu" to 3)
        finish()
    }

    /**
     * Disposing here stops the ticks before doOnComplete can run, so an interrupted run stores no
     * "speed_time" and never opens TEREJKXKKBN. finish() then closes the screen as well.
     */
    override fun onPause() {
        super.onPause()
        mdDisposable?.dispose()
        isStartLoadGG = false
        finish()
    }

}
