/*
 * Shows one diary entry, either as a new entry to fill in or as a stored entry that opens
 * read-only until the user switches to edit mode. actionStart puts the entry and an optional
 * result listener into companion fields and starts the screen. initData chooses the mode from the
 * entry's id and fills the fields, and initView wires the buttons, pickers and text counters.
 * Saving copies the fields into that shared bean and stores it through TEREJKXKKHD, and deleting
 * removes it. Both then report "add" or "delete" to the listener and finish.
 */
package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJC
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.yeterjxja.pluexkks.loadReward
import com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma.TEREJKXKKHP

class DiaryDetailActivity : TEREJKXKKGF() {
    /**
     * For a new entry this is the next id taken from the stored "diary_id" counter. For a stored
     * entry it is the entry's own id. toAddDiary writes it back into the bean.
     */
    private var diaryId: Int = 0
    /**
     * Taken from the bean in both modes. initData indexes entries 0 to 2, so the bean must carry a
     * non-null array of at least three values.
     */
    private var time: IntArray? = null
    private var title: String? = ""
    private var content: String? = ""
    /**
     * Picker results. For a stored entry initData fills defaults when the bean has none. For a new
     * entry they stay null until the user picks, and toAddDiary then stores null.
     */
    var mWeatherBean: TEREJKXKKGZ? = null
    var mFeelBean: TEREJKXKKGU? = null
    var mImageBean: TEREJKXKKGV? = null
    /**
     * Set by either edit path. Once true, tosave and toDialog treat a stored entry like a new one
     * and validate and confirm before saving or leaving.
     */
    private var isEdit = false

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.fnst))
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.eawjo))
        TEREJKXKKIZ.darkMode(this, true)
        // Both flags are written each time this screen opens. Nothing in this class reads them.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst4", true)
        findViewById<TextView>(R.id.ifntyap).text = "日记详情页"

        // The back icon uses the same exit path as the hardware back key, so unsaved text gets the
        // same confirmation.
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            toDialog()
        }

        // The save action runs only inside the block handed to loadFull, so tosave depends on that
        // callback being invoked.
        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.hnettz_ofxy), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@DiaryDetailActivity.loadFull {
                    this@DiaryDetailActivity.tosave()
                }

            }
        })
        // Switches to edit mode. Unlike onEdit in tosave, this also shows the save button and
        // hides the edit and delete buttons.
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.dnmg_vqpn), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@DiaryDetailActivity.loadInter {
                    isEdit = true

                    findViewById<TextView>(R.id.hnettz_ofxy).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nkry_msnhhkc).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.yizf).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.dnmg_vqpn).visibility = View.GONE
                    findViewById<ImageView>(R.id.phmiwi_qkjp).visibility = View.GONE

                    findViewById<EditText>(R.id.ubuw).isEnabled = true
                    findViewById<EditText>(R.id.lrucrk).isEnabled = true
                    findViewById<LinearLayout>(R.id.mkwasr_itket).isEnabled = true
                    findViewById<LinearLayout>(R.id.fmenxxk_kbyt).isEnabled = true
                    findViewById<LinearLayout>(R.id.gcqndtd).isEnabled = true

                }
            }
        })
        // Deletion needs a second confirmation: the entry is removed only from the TEREJKXKKHP
        // dialog's delete callback.
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.phmiwi_qkjp), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@DiaryDetailActivity.loadReward {
                    val dialog = TEREJKXKKHP(this@DiaryDetailActivity)
                    dialog.setOnSelectClickListence(object : TEREJKXKKHP.OnSelectClickListence {
                        override fun delete() {
                            // Without a bean nothing is removed, but the listener still hears
                            // "delete" and the screen still closes.
                            if (diaryBean != null) {
                                TEREJKXKKHD.deleteDiaryList(diaryBean!!)
                            }
                            editDiaryInterface?.edit("delete")
                            finish()
                        }
                    })
                    dialog.show()
                }

            }
        })

        // Android delivers no click to a disabled view, so these three picker rows only respond
        // after one of the edit paths enables them.
        findViewById<LinearLayout>(R.id.mkwasr_itket).setOnClickListener {
            this.loadInter {
                val dialog = TEREJKXKKHC(this)
                dialog.setOnSelectClickListence(object : TEREJKXKKHC.OnSelectClickListence {
                    override fun select(bean: TEREJKXKKGV) {
                        mImageBean = bean
                        toSelectBg()
                    }

                })
                dialog.show()
            }
        }
        findViewById<LinearLayout>(R.id.fmenxxk_kbyt).setOnClickListener {
            this.loadInter {
                val dialog = TEREJKXKKGX(this)
                dialog.setOnSelectClickListence(object : TEREJKXKKGX.OnSelectClickListence {
                    override fun select(bean: TEREJKXKKGZ) {
                        mWeatherBean = bean
                        toSelectWeather()
                    }

                })
                dialog.show()
            }
        }
        findViewById<LinearLayout>(R.id.gcqndtd).setOnClickListener {
            this.loadInter {
                val dialog = TEREJKXKKGY(this)
                dialog.setOnSelectClickListence(object : TEREJKXKKGY.OnSelectClickListence {
                    override fun select(bean: TEREJKXKKGU) {
                        mFeelBean = bean
                        toSelectFeel()
                    }

                })
                dialog.show()
            }
        }



        findViewById<EditText>(R.id.ubuw).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the current title length against 20, for example five characters give "5/20".
            // The code here does not cut longer text.
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.nkry_msnhhkc).text =
                    findViewById<EditText>(R.id.ubuw).text.length.toString() + "/20"
                // The save button stays disabled until both title and content have at least one
                // character. It is rechecked after every change in either field.
                findViewById<TextView>(R.id.hnettz_ofxy).isEnabled = isCanAddDiary()
            }
        })
        findViewById<EditText>(R.id.lrucrk).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Same counter for the content field, with 800 as the shown limit.
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.yizf).text =
                    findViewById<EditText>(R.id.lrucrk).text.length.toString() + "/800"
                findViewById<TextView>(R.id.hnettz_ofxy).isEnabled = isCanAddDiary()
            }
        })


    }

    /**
     * Empty means zero characters. A title of only spaces counts as filled here and in tosave.
     */
    private fun isCanAddDiary(): Boolean {
        return findViewById<EditText>(R.id.ubuw).text.isNotEmpty() && findViewById<EditText>(R.id.lrucrk).text.isNotEmpty()
    }

    // A new or edited diary is validated and saved; a stored diary offers edit or delete instead.
    fun tosave() {
        // Parsed as (bean present and id 0) or isEdit: a new entry or any entry in edit mode is
        // validated and saved.
        if (diaryBean != null && diaryBean!!.id == 0 || isEdit) {
            if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.ubuw).text.toString()
                )
            ) {
                Toast.makeText(this, "请编辑日记标题", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(
                    findViewById<EditText>(R.id.lrucrk).text.toString()
                )
            ) {
                Toast.makeText(this, "请编辑日记内容", Toast.LENGTH_SHORT).show()
                return
            }
            // Both fields are non-empty at this point, so the stored entry never has a blank title
            // or content.
            toAddDiary()
        } else {
            // Reached for a stored entry not yet in edit mode. The TEREJKXKKGW dialog offers an
            // edit path or a delete path instead of saving.
            val dialog = TEREJKXKKGW(this)
            dialog.setOnSelectClickListener(object : TEREJKXKKGW.OnSelectClickListener {
                // Unlike the edit icon, this path leaves the save, edit and delete buttons as they
                // were and only unlocks the fields and shows the counters.
                override fun onEdit() {
                    this@DiaryDetailActivity.loadInter {
                        isEdit = true

                        findViewById<EditText>(R.id.ubuw).isEnabled = true
                        findViewById<EditText>(R.id.lrucrk).isEnabled = true
                        findViewById<TextView>(R.id.nkry_msnhhkc).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.yizf).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.mkwasr_itket).isEnabled = true
                        findViewById<LinearLayout>(R.id.fmenxxk_kbyt).isEnabled = true
                        findViewById<LinearLayout>(R.id.gcqndtd).isEnabled = true

                    }
                }

                // Same removal and "delete" report as the delete icon, without the extra
                // TEREJKXKKHP confirmation.
                override fun onDelete() {
                    this@DiaryDetailActivity.loadInter {
                        if (diaryBean != null) {
                            TEREJKXKKHD.deleteDiaryList(diaryBean!!)
                        }
                        editDiaryInterface?.edit("delete")
                        finish()
                    }

                }
            })
            dialog.show()
        }
    }

    private fun toAddDiary() {
        // The stored "diary_id" counter only grows: an edited diary's older id must not roll it
        // back, or the next new diary would take (and replace) a stored diary's id.
        setDiaryId(maxOf(diaryId, getDiaryId()))
        // An edited entry keeps its own id. Editing id 3 while the counter holds 8 leaves the
        // counter at 8 and writes 3 back. A new entry with id 9 raises the counter to 9.
        diaryBean?.id = diaryId
        diaryBean?.time = time
        diaryBean?.title = findViewById<EditText>(R.id.ubuw).text.toString()
        diaryBean?.content = findViewById<EditText>(R.id.lrucrk).text.toString()
        diaryBean?.weatherBean = mWeatherBean
        diaryBean?.feelBean = mFeelBean
        diaryBean?.imageBean = mImageBean

        // insertDiary gets the same bean object the caller passed to actionStart, now carrying the
        // edited values.
        if (diaryBean != null) {
            TEREJKXKKHD.insertDiary(diaryBean!!)
        }
        // The listener is told "add" for both new and edited entries.
        editDiaryInterface?.edit("add")

        finish()
    }

    override fun initData() {
        // Restored after the process ended, or opened without actionStart: there is no diary to
        // show or fill in.
        if (diaryBean == null) {
            finish()
            return
        }
        // An id of 0 marks an entry that has not been saved yet. It opens with the save button and
        // counters shown and the edit and delete icons hidden.
        if (diaryBean != null && diaryBean!!.id == 0) {
            findViewById<TextView>(R.id.hnettz_ofxy).visibility = View.VISIBLE
            findViewById<TextView>(R.id.nkry_msnhhkc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.yizf).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.dnmg_vqpn).visibility = View.GONE
            findViewById<ImageView>(R.id.phmiwi_qkjp).visibility = View.GONE

            // With no stored entries the first id is 1. Otherwise it is the stored counter plus
            // one, so a counter of 7 gives 8.
            diaryId = if (TEREJKXKKHD.getDiaryList().size == 0) {
                1
            } else {
                getDiaryId() + 1
            }
            time = diaryBean?.time
        } else {
            findViewById<TextView>(R.id.hnettz_ofxy).visibility = View.GONE
            findViewById<TextView>(R.id.nkry_msnhhkc).visibility = View.GONE
            findViewById<TextView>(R.id.yizf).visibility = View.GONE
            findViewById<ImageView>(R.id.dnmg_vqpn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.phmiwi_qkjp).visibility = View.VISIBLE

            // A stored entry opens read-only: the save button and counters are hidden and the edit
            // and delete icons shown.
            diaryId = diaryBean?.id ?: 0
            time = diaryBean?.time
            title = diaryBean?.title
            content = diaryBean?.content
            // Missing weather, feeling or image values fall back to fixed defaults, so the
            // read-only view always shows all three.
            mWeatherBean = if (diaryBean?.weatherBean != null) {
                diaryBean?.weatherBean
            } else {
                TEREJKXKKGZ(R.mipmap.bulkad_rjau,"晴天")
            }
            mFeelBean = if (diaryBean?.feelBean != null) {
                diaryBean?.feelBean
            } else {
                TEREJKXKKGU(R.mipmap.lbon_ihfcod_afdt,"幸福")
            }
            mImageBean = if (diaryBean?.imageBean != null) {
                diaryBean?.imageBean
            } else {
                TEREJKXKKGV(R.mipmap.ndxeldp_fgcavw)
            }
            findViewById<EditText>(R.id.ubuw).setText(title)
            findViewById<EditText>(R.id.lrucrk).setText(content)
            toSelectWeather()
            toSelectFeel()
            toSelectBg()
            // The fields and picker rows are locked after setText, so the loaded text still
            // triggers the watchers and updates the counters.
            findViewById<EditText>(R.id.ubuw).isEnabled = false
            findViewById<EditText>(R.id.lrucrk).isEnabled = false
            findViewById<LinearLayout>(R.id.mkwasr_itket).isEnabled = false
            findViewById<LinearLayout>(R.id.fmenxxk_kbyt).isEnabled = false
            findViewById<LinearLayout>(R.id.gcqndtd).isEnabled = false
        }

        // Builds the date header: index 2 large in blue, a slash, index 1 followed by the 月
        // character, then the weekday that TEREJKXKKJC.getWeek returns for indexes 0, 1 and 2.
        val text =
            "<font color='#1890FF'><big>" + time!![2] + "</big></font>/" + time!![1] + "月 " + TEREJKXKKJC.getWeek(
                time!![0],
                time!![1],
                time!![2]
            )
        // Html.fromHtml turns the font and big tags into styled text for the TextView.
        findViewById<TextView>(R.id.ydmhk).text = Html.fromHtml(text)


    }

    /**
     * Does nothing while no weather is chosen, so the layout's own placeholder stays visible.
     */
    fun toSelectWeather() {
        if (mWeatherBean == null) return
        findViewById<ImageView>(R.id.yirqcc_izarm).setImageResource(mWeatherBean!!.iconId)
        findViewById<TextView>(R.id.zqjwz_gcropd).text = mWeatherBean!!.name
        findViewById<TextView>(R.id.zqjwz_gcropd).setTextColor(getColor(R.color.pbpsuc_cjkvt))
    }

    fun toSelectFeel() {
        if (mFeelBean == null) return
        findViewById<ImageView>(R.id.sevonsf_jlslv).setImageResource(mFeelBean!!.iconId)
        findViewById<TextView>(R.id.fxzt).text = mFeelBean!!.name
        findViewById<TextView>(R.id.fxzt).setTextColor(getColor(R.color.pbpsuc_cjkvt))
    }

    fun toSelectBg() {
        if (mImageBean == null) return
        // Clearing the row's background and swapping the swpl layout for the bqhkm image shows the
        // chosen picture in place of the empty state.
        findViewById<LinearLayout>(R.id.mkwasr_itket).setBackgroundResource(0)
        findViewById<LinearLayout>(R.id.swpl).visibility = View.GONE
        findViewById<ImageView>(R.id.bqhkm).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.bqhkm).setImageResource(mImageBean!!.iconId)
    }

    override fun setLayoutId(): Int {
        return R.layout.wksdpo_kuegq
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the screen closes only through toDialog's
        // finish calls.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

    private fun toDialog() {
        // Same condition as in tosave: only a new entry or one in edit mode can have unsaved input
        // worth confirming.
        if (diaryBean != null && diaryBean!!.id == 0 || isEdit) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.ubuw).text.toString()) || TextUtils.isEmpty(
                    findViewById<EditText>(R.id.lrucrk).text
                        .toString()
                )
            ) {
                // With title or content still empty there is nothing savable, so the screen closes
                // without asking.
                finish()
                return
            }
            // With both fields filled, the screen closes only from the TEREJKXKKGT dialog's out
            // callback, and leaving this way stores nothing.
            val dialog = TEREJKXKKGT(this)
            dialog.setOnSelectClickListence(object : TEREJKXKKGT.OnSelectClickListence {
                override fun out() {
                    finish()
                }
            })
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Writes the shared counter read by getDiaryId. initData and toAddDiary use it to hand out ids
     * that have not been used yet.
     */
    fun setDiaryId(id: Int) {
        TEREJKXKKID.set("diary_id", id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The caller's listener would otherwise keep the caller alive after this screen is gone.
        if (isFinishing) editDiaryInterface = null
    }

    /**
     * Feeds both the next-id calculation in initData and the comparison in toAddDiary.
     */
    fun getDiaryId(): Int {
        return TEREJKXKKID.getInt("diary_id")
    }

    companion object {
        /**
         * The input is passed through static fields instead of the Intent, so actionStart must set
         * them before the activity reads them in initData. The bean keeps its value after finish
         * until the next actionStart; the listener is dropped when the screen finishes.
         */
        var diaryBean: TEREJKXKKGS? = null
        var editDiaryInterface: StatusListener? = null
        /**
         * The listener defaults to null, and every call site in this class uses a safe call, so
         * callers can leave it out.
         */
        fun actionStart(activity: Activity, diaryBean: TEREJKXKKGS, editDiaryInterface: StatusListener? = null) {

                // Both fields are assigned before startActivity, so they already hold the new
                // values when the screen reads them.
                this.diaryBean = diaryBean
                this.editDiaryInterface = editDiaryInterface
                val navigateIntent = Intent(activity, DiaryDetailActivity::class.java)
                activity.startActivity(navigateIntent)
        }
    }
}
