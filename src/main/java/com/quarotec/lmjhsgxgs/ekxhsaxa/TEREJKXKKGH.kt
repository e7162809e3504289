/*
 * Shows a screen of saved countdown events: a list backed by the TEREJKXKKGN store, plus a header
 * that counts down to the nearest upcoming event. getCountdownList reads the store and switches
 * between the list and an empty layout. It picks the header event by sorting a copy by date and
 * keeping those whose start of day is still ahead. Each add, edit, delete or pin action runs
 * inside an ad-loading call's callback. Delete, pin and every resume reload the list.
 */
package com.quarotec.lmjhsgxgs.ekxhsaxa

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.ekxhsaxa.mueyebxaass.TEREJKXKKGN
import com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx.TEREJKXKKGJ
import com.quarotec.lmjhsgxgs.ekxhsaxa.twfjkxjja.TEREJKXKKGI
import com.quarotec.lmjhsgxgs.ekxhsaxa.yuetrexav.TEREJKXKKBG
import com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas.TEREJKXKKGM
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGE
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TEREJKXKKGH : TEREJKXKKGE() {

    /**
     * Created in initView and refilled with the stored list by each getCountdownList call.
     */
    var countdownListAdapter: TEREJKXKKGI? = null

    override fun setLayoutResId(): Int {
        return R.layout.idflc_vlqghx_fgdufxx
    }

    override fun initData() {

    }

    override fun initView() {
        // Set here and cleared in onResume once the native ad loads, so the ad loads on the first
        // resume after each initView.
        TEREJKXKKID.set("isFirst5", true)
        val title1 = view!!.findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug)
        TEREJKXKKIZ.setPaddingSmart(requireActivity(), title1)

        val rv = view!!.findViewById<RecyclerView>(R.id.vbmfdw_ljkj)
        rv.layoutManager = object : LinearLayoutManager(context) {
            // the enclosing NestedScrollView does the scrolling
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        countdownListAdapter = TEREJKXKKGI()
        view!!.findViewById<RecyclerView>(R.id.vbmfdw_ljkj).adapter = countdownListAdapter

        val addImg = view!!.findViewById<ImageView>(R.id.cycnbg_yojaey)
        TEREJKXKKJL.doubleClick(addImg, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadReward(requireActivity()) {
                    // A new instance goes to the add screen, while the edit path (aqfzmbb_nafodr) passes the
                    // existing item.
                    TEREJKXKKCY.actionStart(requireActivity(), TEREJKXKKGJ())
                }
            }
        })

        // Child clicks are told apart by view id: edit, delete and pin. The bean is read by
        // position when the click happens, and the ad callbacks act on that captured item.
        countdownListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as TEREJKXKKGJ
            when (view.id) {
                R.id.aqfzmbb_nafodr -> {
                    loadInter(requireActivity()) {
                        TEREJKXKKCY.actionStart(requireActivity(), bean)
                        // Collapses that row's layout. It is keyed by the item id as a string, the
                        // same key used after delete and pin.
                        countdownListAdapter?.binderHelper?.closeLayout(bean.id.toString())
                    }
                }
                R.id.lowvoe_avxg -> {
                    loadReward(requireActivity()) {
                        val mCustomDialog = TEREJKXKKGM(requireActivity())
                        mCustomDialog.setOnSelectClickListence(object : TEREJKXKKGM.OnSelectClickListence {
                            override fun delete() {
                                // Only the dialog's delete callback removes the item. The reload
                                // that follows drops it from both the adapter and the header.
                                TEREJKXKKGN.deleteCountdownList(bean)
                                getCountdownList()
                                countdownListAdapter?.binderHelper?.closeLayout(bean.id.toString())
                            }
                        })
                        mCustomDialog.show()
                    }
                }
                R.id.dnazk -> {
                    loadInter(requireActivity()) {
                        // After pinning, the list is reloaded so the adapter shows the store's new
                        // order.
                        TEREJKXKKGN.setTopCountdown(bean)
                        getCountdownList()
                        countdownListAdapter?.binderHelper?.closeLayout(bean.id.toString())
                    }
                }
            }
        }
    }

    /**
     * Needs the fragment's view to exist, as every lookup uses view!!. The adapter gets the stored
     * order unchanged; only the header uses the date-sorted copy.
     */
    internal fun getCountdownList() {
        val countdownList = TEREJKXKKGN.getCountdownList()
        if (countdownList.size > 0) {
            view!!.findViewById<NestedScrollView>(R.id.bitewqu).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.fdamw_uajmgel).visibility = View.GONE
            countdownListAdapter?.setNewInstance(countdownList)

            val list = ArrayList<TEREJKXKKGJ>(countdownList)
            list.sortWith(Comparator<TEREJKXKKGJ> { o1, o2 ->
                val date1 = df.parse(o1.mYear.toString() + "年" + o1.mMonth + "月" + o1.mDay + "日")
                val date2 = df.parse(o2.mYear.toString() + "年" + o2.mMonth + "月" + o2.mDay + "日")
                // Sorts ascending with the earliest date first; equal dates keep their stored order.
                date1.compareTo(date2)
            })

            val list_countdown = ArrayList<TEREJKXKKGJ>()
            for (bean in list) {
                // Keeps only events whose day starts after now. An event dated today already has a
                // negative value and is skipped.
                if (getCountdownMillis(bean.mYear.toString() + "-" + bean.mMonth + "-" + bean.mDay) > 0) {
                    list_countdown.add(bean)
                }
            }

            if (list_countdown.size > 0) {
                view!!.findViewById<LinearLayout>(R.id.fvbx_cfbeteu).visibility = View.VISIBLE
                view!!.findViewById<RelativeLayout>(R.id.vlrl).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.tklinx).visibility = View.GONE

                // The first survivor of the sorted list is the nearest upcoming event. For
                // example, if it is 18:00 now and the nearest event is dated tomorrow, the
                // countdown starts at 6 hours, which is 21,600,000 ms.
                val bean = list_countdown[0]
                val countdown: Long = getCountdownMillis(bean.mYear.toString() + "-" + bean.mMonth + "-" + bean.mDay)

                view!!.findViewById<TEREJKXKKBG>(R.id.qveina_jjdc).setCDownDuration(countdown)
                view!!.findViewById<TextView>(R.id.orcqfov).text = "" + bean.mYear + "." + bean.mMonth + "." + bean.mDay + "  " + TEREJKXKKJC.getWeek(bean.mYear, bean.mMonth, bean.mDay)
            } else {
                view!!.findViewById<LinearLayout>(R.id.fvbx_cfbeteu).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.vlrl).visibility = View.GONE
                // When events are stored but none is upcoming, the whole header block is hidden
                // while the list stays visible.
                view!!.findViewById<LinearLayout>(R.id.tklinx).visibility = View.GONE
            }

        } else {
            view!!.findViewById<NestedScrollView>(R.id.bitewqu).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.fdamw_uajmgel).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        getCountdownList()

        // Runs only on the first resume after initView sets the flag; later resumes only reload
        // the list.
        if (TEREJKXKKID.getBoolean("isFirst5")) {
            TEREJKXKKID.set("isFirst5", false)
            loadNative(requireActivity(), view!!.findViewById<FrameLayout>(R.id.ynla), 0)
        }
    }

    private val df: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")

    /**
     * Returns the milliseconds from now to midnight at the start of the given yyyy-MM-dd day, in
     * the default time zone. The value turns negative once that day has begun.
     */
    fun getCountdownMillis(endString: String): Long {
        val timeNow = System.currentTimeMillis()
        val dateNow = Date(timeNow)
        val calendarNow = Calendar.getInstance()
        calendarNow.time = dateNow

        val dfEnd = SimpleDateFormat("yyyy-MM-dd")
        val dateEnd = dfEnd.parse(endString)
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = dateEnd
        // Zeroing the time fields pins the target to the start of the day, so the difference is
        // measured to midnight.
        calendarEnd[Calendar.HOUR_OF_DAY] = 0
        calendarEnd[Calendar.MINUTE] = 0
        calendarEnd[Calendar.SECOND] = 0
        calendarEnd[Calendar.MILLISECOND] = 0

        return calendarEnd.timeInMillis - calendarNow.timeInMillis
    }
}
