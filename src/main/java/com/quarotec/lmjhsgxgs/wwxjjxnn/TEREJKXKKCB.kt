/*
 * Shows a staged progress screen. Five images start hidden and five progress bars start visible. A
 * once-per-second RxJava timer on the main thread then swaps one bar for its image and sets the
 * counter view to 20, 40, 60 and 80 on ticks 2, 4, 6 and 8. After the timer completes, loadFull
 * receives a callback that reveals the fifth image, shows 100, opens TEREJKXKKBN with "from_statu"
 * 6 and closes this screen. The subscription lives in mdDisposable so onDestroy can stop it.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.startActivity

class TEREJKXKKCB : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.yvwkl_nfmek_vdxuesj
    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.eivl_kgzh))
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener { finish() }

        findViewById<ImageView>(R.id.dvxywiw).visibility = View.GONE
        findViewById<ImageView>(R.id.fwyzdx_ppfuhg).visibility = View.GONE
        findViewById<ImageView>(R.id.xjrz).visibility = View.GONE
        findViewById<ImageView>(R.id.lbhbojr).visibility = View.GONE
        findViewById<ImageView>(R.id.vjvegh).visibility = View.GONE

        findViewById<ProgressBar>(R.id.crkgk_uublph).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.wqvytsm).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ikpehxb).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.exsaxxv).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.piers_dlmhj).visibility = View.VISIBLE

        // intervalRange(0, 11, 0, 1, SECONDS) emits 0 through 10 with no initial delay. Ticks 2,
        // 4, 6 and 8 therefore fall at about 2, 4, 6 and 8 seconds, and completion follows tick 10
        // at about 10 seconds. Ticks 0, 1, 3, 5, 7, 9 and 10 match no branch and change nothing.
        mdDisposable = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                // Each branch pairs a progress bar with the image at the same position in the hide
                // and show lists above, so those lists and these branches must stay in the same
                // order.
                if (it == 2L) {
                    findViewById<TEREJKXKKBA>(R.id.wpcgym).setText("20")
                    findViewById<ImageView>(R.id.dvxywiw).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.crkgk_uublph).visibility = View.GONE
                } else if (it == 4L) {
                    findViewById<TEREJKXKKBA>(R.id.wpcgym).setText("40")
                    findViewById<ImageView>(R.id.fwyzdx_ppfuhg).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.wqvytsm).visibility = View.GONE
                } else if (it == 6L) {
                    findViewById<TEREJKXKKBA>(R.id.wpcgym).setText("60")
                    findViewById<ImageView>(R.id.xjrz).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.ikpehxb).visibility = View.GONE
                } else if (it == 8L) {
                    findViewById<TEREJKXKKBA>(R.id.wpcgym).setText("80")
                    findViewById<ImageView>(R.id.lbhbojr).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.exsaxxv).visibility = View.GONE
                }
            }
            .doOnComplete {
                // The last stage runs only inside the loadFull callback. Until that callback
                // fires, the screen stays at 80 with the fifth bar spinning.
                loadFull(this) {
                    findViewById<TEREJKXKKBA>(R.id.wpcgym).setText("100")
                    findViewById<ImageView>(R.id.vjvegh).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.piers_dlmhj).visibility = View.GONE
                    startActivity<TEREJKXKKBN>("from_statu" to 6)
                    finish()
                }
            }
            .subscribe()
    }

    override fun initData() {

    }

    /**
     * Null until initView subscribes. It holds the only handle for cancelling the timer.
     */
    private var mdDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending ticks, so the doOnNext and doOnComplete blocks cannot touch
        // views of a destroyed activity. If the screen closes before tick 10, loadFull is never
        // reached.
        mdDisposable?.dispose()
    }


}
