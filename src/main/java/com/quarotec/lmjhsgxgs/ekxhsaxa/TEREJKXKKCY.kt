/*
 * Screen for creating or editing one countdown event, made of a title, a date and an incident
 * type. actionStart stores the event bean in the companion and launches the activity. initView
 * wires the click handlers, and initData then fills the fields from that bean or prepares a new
 * id. The date and incident pickers each open a dialog inside a loadInter block and write the
 * choice inside a loadReward block. Save validates the input, updates the shared bean, persists it
 * through TEREJKXKKGN and closes.
 */
package com.quarotec.lmjhsgxgs.ekxhsaxa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.ekxhsaxa.mueyebxaass.TEREJKXKKGN
import com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx.TEREJKXKKGJ
import com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas.TEREJKXKKGK
import com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas.TEREJKXKKGL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward

class TEREJKXKKCY : TEREJKXKKGF() {

    /**
     * Id written onto the bean on save; initData sets it from the stored counter for a new event,
     * or from the bean when editing.
     */
    private var countdownId = 0
    /**
     * Year, month and day stay 0 until a date is chosen or loaded, and save refuses to continue
     * while any of them is 0.
     */
    private var selectedYear = 0          // 年
    private var selectedMonth = 0         // 月
    private var selectedDay = 0           // 日
    private var selectedIncident = "事件"  // 事件类型

    override fun setLayoutId(): Int {
        return R.layout.slzghv_gyfbytw_rtfcxwh
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Both flags are set to true every time this screen's views are initialised.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst5",true)

        // 适配状态栏
        val rootLayout = findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug)
        TEREJKXKKIZ.setPaddingSmart(this, rootLayout)

        // 点击返回
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener { finish() }

        // 选择事件发生的时间
        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.ydmhk), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // The dialog is built inside the loadInter block and is seeded with the current
                // selection, so it reopens on the last chosen date.
                loadInter(this@TEREJKXKKCY) {
                    val dialog = TEREJKXKKGL(this@TEREJKXKKCY, this@TEREJKXKKCY.selectedYear, this@TEREJKXKKCY.selectedMonth, this@TEREJKXKKCY.selectedDay)
                    dialog.setOnSelectClickListence(object : TEREJKXKKGL.OnSelectClickListence {
                        override fun select(year: Int, month: Int, day: Int) {

                            // The selection is applied only inside the loadReward block, so a
                            // picked date changes nothing unless that block runs; year 7, month 3,
                            // day 9 shows as "7.3.9".
                            loadReward(this@TEREJKXKKCY) {
                                this@TEREJKXKKCY.selectedYear = year
                                this@TEREJKXKKCY.selectedMonth = month
                                this@TEREJKXKKCY.selectedDay = day
                                findViewById<TextView>(R.id.ydmhk).text = ("$selectedYear.$selectedMonth.$selectedDay")
                            }

                        }

                    })
                    dialog.show()
                }
            }
        })

        // 选择事件
        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.prhj_rkyc), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {

                // Same pattern as the date picker: the dialog starts from the current incident,
                // and the new value is applied inside loadReward.
                loadInter(this@TEREJKXKKCY) {
                    val dialog = TEREJKXKKGK(this@TEREJKXKKCY, this@TEREJKXKKCY.selectedIncident)
                    dialog.setOnSelectButtonListener(object : TEREJKXKKGK.OnSelectQuitListener {
                        override fun sure(incident: String) {
                            loadReward(this@TEREJKXKKCY) {
                                this@TEREJKXKKCY.selectedIncident = incident
                                findViewById<TextView>(R.id.prhj_rkyc).text = this@TEREJKXKKCY.selectedIncident
                            }

                        }

                    })
                    dialog.show()

                }
            }
        })

        // 保存
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.bbmz_mfor), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // save runs only inside the loadFull block.
                loadFull(this@TEREJKXKKCY) {
                    this@TEREJKXKKCY.save()
                }
            }
        })


    }

    override fun initData() {

        val nativeExpressContainer: ViewGroup = findViewById(R.id.ynla)
        loadNative(
            this,
            nativeExpressContainer,
            0
        )

        // id 为 0 表示新建事件
        if (countdownBean != null && countdownBean!!.id == 0) {
            if (TEREJKXKKGN.getCountdownList().size == 0) {
                countdownId = 1
            } else {
                countdownId = getCountdownId() + 1
            }
            findViewById<TextView>(R.id.ifntyap).setText("新建事件")
            findViewById<TextView>(R.id.ydmhk).text = "请选择日期"

        } else {
            // In the editing branch, or when there is no bean, null values fall back to 0 and
            // "事件", matching the field defaults.
            countdownId = countdownBean?.id ?: 0
            selectedYear = countdownBean?.mYear ?: 0
            selectedMonth = countdownBean?.mMonth ?: 0
            selectedDay = countdownBean?.mDay ?: 0
            selectedIncident = countdownBean?.mIncident ?: "事件"
            findViewById<TextView>(R.id.ifntyap).setText("事件详情")
            // 事件标题
            findViewById<EditText>(R.id.rirgu).setText(countdownBean?.title)
            findViewById<TextView>(R.id.ydmhk).text = ("$selectedYear.$selectedMonth.$selectedDay")
            findViewById<TextView>(R.id.prhj_rkyc).text = selectedIncident
        }

    }

    fun setCountdownId(id: Int) {
        // The counter is kept under the key "countdown_id" and is read back by getCountdownId.
        TEREJKXKKID.set("countdown_id", id)
    }

    fun getCountdownId(): Int = TEREJKXKKID.getInt("countdown_id")

    /**
     * 保存数据
     */
    internal fun save() {
        // The title is trimmed first, so a title of only spaces counts as empty.
        val title = findViewById<EditText>(R.id.rirgu).text.toString().trim()

        if (title.isEmpty()) {
            TEREJKXKKIL.showShort("请输入标题")
            return
        }

        if (selectedYear == 0 || selectedMonth == 0 || selectedDay == 0) {
            TEREJKXKKIL.showShort("请选择日期")
            return
        }

        // The counter is written before the insert and even when the bean is null; it only grows,
        // so an edited event's older id cannot hand a stored event's id to the next new event.
        setCountdownId(maxOf(countdownId, getCountdownId()))
        // The edits are made on the same bean object that was handed to actionStart, not on a copy
        // made here.
        countdownBean?.id = countdownId
        countdownBean?.title = title
        countdownBean?.mYear = selectedYear
        countdownBean?.mMonth = selectedMonth
        countdownBean?.mDay = selectedDay
        countdownBean?.mIncident = selectedIncident

        // The bean is inserted only when it is non-null, but the screen finishes either way once
        // validation passes.
        countdownBean?.let { TEREJKXKKGN.insertCountdown(it) }
        finish()
    }

    companion object {

        /**
         * Static holder that passes the bean from actionStart to initData; it keeps the last bean
         * until actionStart is called again.
         */
        private var countdownBean: TEREJKXKKGJ? = null

        /**
         * Must be called instead of starting the activity directly; otherwise initData reads
         * whatever bean was stored before.
         */
        fun actionStart(activity: Activity, countdownBean: TEREJKXKKGJ) {
            this.countdownBean = countdownBean
            activity.startActivity(Intent(activity, TEREJKXKKCY::class.java))
        }
    }




}
