/*
 * Lists the speed-test history from TEREJKXKKHV in a RecyclerView through SpeedRecordAdapter. The
 * clear icon is wired through TEREJKXKKJL.doubleClick. Its handler first runs loadReward, then
 * shows a TEREJKXKKFB dialog whose sure() wipes the history and reloads the list. getDataList both
 * refills the adapter and shows the clear icon only when records exist. Each pause sets the
 * "isFirst" and "isFirst1" flags to true.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import com.lordetia.mvnhshess.TEREJKXKKFB

class TEREJKXKKBY : TEREJKXKKGF() {

    /**
     * Null until initView runs; getDataList uses a safe call on it.
     */
    private var adapter: SpeedRecordAdapter? = null

    override fun setLayoutId() = R.layout.vdcpwhl_gsek
    override fun initData() {
        loadNative(findViewById<FrameLayout>(R.id.azkgfj_ldsf))

    }

    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<LinearLayout>(R.id.gvptdt_zqqmly))
        var bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.fhocrdq), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // The confirm dialog opens only from inside loadReward's callback.
                this@TEREJKXKKBY.loadReward {
                    val dialog = TEREJKXKKFB(this@TEREJKXKKBY)
                    dialog.setOnSelectButtonListener(object : TEREJKXKKFB.OnSelectButtonListener {
                            override fun sure() {
                                // Reloading right after removeAll hands the adapter the now-empty
                                // list and hides the clear icon.
                                TEREJKXKKHV.removeAll()
                                getDataList()
                            }
                        })
                    dialog.show()
                }
            }
        })
        adapter = SpeedRecordAdapter(this)
        findViewById<RecyclerView>(R.id.ekkzr_ozczr).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.ekkzr_ozczr).adapter = adapter
        // Registered before the first getDataList fills the adapter.
        adapter!!.setEmptyView(R.layout.pgesj_amnhbx)
        getDataList()
    }

    fun getDataList() {
        val dataList = TEREJKXKKHV.getHistoryList()
        // The clear button is hidden for an empty list. setNewInstance is still called with
        // that value.
        if (dataList.isEmpty()) {
            findViewById<ImageView>(R.id.fhocrdq).setVisibility(View.GONE)
        } else {
            findViewById<ImageView>(R.id.fhocrdq).setVisibility(View.VISIBLE)
        }
        // Does nothing to the list if called before initView creates the adapter, though the icon
        // visibility still updates.
        adapter?.setNewInstance(dataList)
    }

    override fun onPause() {
        super.onPause()
        // Both flags are set to true on every pause, not just the first.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }
}
