/*
 * Shows the diary entries for one selected day beside a TEREJKXKKBI date view, and opens
 * DiaryDetailActivity to add or open an entry. The selected day lives in cDate. showAdapter
 * filters the stored diaries by cDate into realList, which feeds the adapter and is also used for
 * click positions and the per-day limit. DiaryDetailActivity receives this activity as its
 * StatusListener, and edit reloads the list and refreshes the date view.
 */
package com.quarotec.lmjhsgxgs.mvywalhd

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma.TEREJKXKKBI
import com.quarotec.lmjhsgxgs.mvywalhd.wrxakksss.TEREJKXKKHM
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import java.util.Arrays

class DiaryActivity : TEREJKXKKGF(), StatusListener {

    private var diaryListAdapter: TEREJKXKKHA? = null
    /**
     * The selected day is held as an array. Indices 0 and 1 are shown as year and month, and all
     * three are joined into the date string. It is replaced whenever a day is chosen.
     */
    var cDate: IntArray? = TEREJKXKKHM.getCurrentDate()

    override fun setLayoutId(): Int = R.layout.nyypqe_vlbxv

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.fnst))
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.vdhfikz))
        TEREJKXKKIZ.darkMode(this, true)
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst4", true)
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
        // The month arrows only move the date view, so cDate and the list stay on the chosen day
        // until a new day is picked.
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.qynzsyg_sdnoddw), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter {  }
                findViewById<TEREJKXKKBI>(R.id.fajdwfg).lastMonth()
            }
        })

        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.zykh), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter {  }
                findViewById<TEREJKXKKBI>(R.id.fajdwfg).nextMonth()
            }
        })


        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.cycnbg_yojaey), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // The limit counts realList, which holds only the selected day's entries, and the
                // new entry is created with time = cDate, so the check applies to the day the
                // entry will belong to.
                if (realList != null && realList!!.size >= 5) {
                    Toast.makeText(this@DiaryActivity, "同一天内，最多可写5篇日记", Toast.LENGTH_SHORT).show()
                    return
                }
                loadReward {
                    DiaryDetailActivity.actionStart(this@DiaryActivity, TEREJKXKKGS(time = cDate), this@DiaryActivity)
                }
            }
        })

        // Returning false stops the list from scrolling vertically.
        findViewById<RecyclerView>(R.id.uiwan_dbesi).layoutManager = object : LinearLayoutManager(this@DiaryActivity, LinearLayoutManager.VERTICAL, false){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // 设置adapter
        diaryListAdapter = TEREJKXKKHA()
        findViewById<RecyclerView>(R.id.uiwan_dbesi).adapter = diaryListAdapter

        // 设置监听
        diaryListAdapter?.setOnItemClickListener { adapter, view, position ->
            loadReward{
                // The position indexes realList, which showAdapter sets to the same list it hands
                // to the adapter, so the two must always be replaced together.
                DiaryDetailActivity.actionStart(this, realList!![position], this)
            }
        }

        diaryListAdapter?.setEmptyView(R.layout.zcyzc_zsiun_efjnj)
    }

    override fun initData() {
        // cDate is read with !!, so it must be non-null here. The date view starts on its month
        // with its day preselected.
        findViewById<TextView>(R.id.vlpmtix).text = "${cDate!![0]}年${cDate!![1]}月"
        val calendar = findViewById<TEREJKXKKBI>(R.id.fajdwfg)
        calendar.setInitDate(cDate!![0].toString() + "." + cDate!![1])
            .setSingleDate(cDate!![0].toString() + "." + cDate!![1] + "." + cDate!![2]).init()
        showAdapter()
        calendar.setOnSingleChooseListener { view, date ->
            cDate = date.solar
            showAdapter()
        }
        calendar.setOnPagerChangeListener(TEREJKXKKBI.OnPagerChangeListener { position, date ->
            Log.e("position", position.toString())
            // Paging changes only the title, so it can show a month other than the one cDate is
            // in.
            findViewById<TextView>(R.id.vlpmtix).text = "${date[0]}年${date[1]}月"
        })

    }

    var realList: List<TEREJKXKKGS>? = null
    private fun showAdapter() {
        val dataList = TEREJKXKKHD.getDiaryList()
        val realDiaryList: MutableList<TEREJKXKKGS> = ArrayList()
        for (diary in dataList) {
            // Arrays.equals compares contents, so a stored time matches cDate even when the arrays
            // are different objects. If nothing matches, the list is empty and the adapter shows
            // its empty view.
            if (Arrays.equals(diary.time, cDate!!)) {
                realDiaryList.add(diary)
            }
        }
        realList = realDiaryList
        diaryListAdapter?.setNewInstance(realDiaryList)
    }

    /**
     * The status is ignored, and any call reloads the day's entries and redraws the date view.
     */
    override fun edit(status: String) {
        showAdapter()
        findViewById<TEREJKXKKBI>(R.id.fajdwfg).refreshDay()
    }


}
