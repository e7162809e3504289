package com.quarotec.lmjhsgxgs.mvywalhd

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma.TEREJKXKKBI
import com.quarotec.lmjhsgxgs.mvywalhd.wrxakksss.TEREJKXKKHM
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGE
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import java.util.Arrays

/**
 * The diary tab of the main screen: DiaryActivity as a Fragment, on the same layout. The tab has
 * no back arrow.
 */
class TEREJKXKKGQ : TEREJKXKKGE(), StatusListener {

    private var diaryListAdapter: TEREJKXKKHA? = null
    var cDate: IntArray? = TEREJKXKKHM.getCurrentDate()
    var realList: List<TEREJKXKKGS>? = null

    override fun setLayoutResId(): Int = R.layout.nyypqe_vlbxv

    override fun initView() {
        val activity = requireActivity()
        val calendar = requireView().findViewById<TEREJKXKKBI>(R.id.fajdwfg)
        activity.loadNative(requireView().findViewById<FrameLayout>(R.id.fnst))
        TEREJKXKKIZ.setPaddingSmart(activity, requireView().findViewById<RelativeLayout>(R.id.vdhfikz))
        requireView().findViewById<ImageView>(R.id.ppmesx).visibility = View.GONE
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.qynzsyg_sdnoddw), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                activity.loadInter { }
                calendar.lastMonth()
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.zykh), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                activity.loadInter { }
                calendar.nextMonth()
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<ImageView>(R.id.cycnbg_yojaey), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                if (realList != null && realList!!.size >= 5) {
                    Toast.makeText(activity, "同一天内，最多可写5篇日记", Toast.LENGTH_SHORT).show()
                    return
                }
                activity.loadReward {
                    DiaryDetailActivity.actionStart(activity, TEREJKXKKGS(time = cDate), this@TEREJKXKKGQ)
                }
            }
        })
        val rv = requireView().findViewById<RecyclerView>(R.id.uiwan_dbesi)
        rv.layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        diaryListAdapter = TEREJKXKKHA()
        rv.adapter = diaryListAdapter
        diaryListAdapter?.setOnItemClickListener { _, _, position ->
            activity.loadReward {
                DiaryDetailActivity.actionStart(activity, realList!![position], this@TEREJKXKKGQ)
            }
        }
        diaryListAdapter?.setEmptyView(R.layout.zcyzc_zsiun_efjnj)
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.vlpmtix).text = "${cDate!![0]}年${cDate!![1]}月"
        val calendar = requireView().findViewById<TEREJKXKKBI>(R.id.fajdwfg)
        calendar.setInitDate("${cDate!![0]}.${cDate!![1]}").setSingleDate("${cDate!![0]}.${cDate!![1]}.${cDate!![2]}").init()
        showAdapter()
        calendar.setOnSingleChooseListener { _, date ->
            cDate = date.solar
            showAdapter()
        }
        calendar.setOnPagerChangeListener(TEREJKXKKBI.OnPagerChangeListener { _, date ->
            requireView().findViewById<TextView>(R.id.vlpmtix).text = "${date[0]}年${date[1]}月"
        })
    }

    private fun showAdapter() {
        realList = TEREJKXKKHD.getDiaryList().filter { Arrays.equals(it.time, cDate!!) }
        diaryListAdapter?.setNewInstance(realList!!.toMutableList())
    }

    override fun edit(status: String) {
        showAdapter()
        requireView().findViewById<TEREJKXKKBI>(R.id.fajdwfg).refreshDay()
    }
}
