/*
 * Lets the user create or edit one stored Wi-Fi entry with remarks, name, password and a location
 * type from 0 to 3. All entries live as one Gson JSON list under the "password_list" key of
 * TEREJKXKKID. initView reads password_id from the intent and, for an existing id, getDataBean
 * fills the fields and password_type from that list. Four image taps set password_type, and
 * refreshUI mirrors the choice onto paired image/text selection states. saveData validates the
 * inputs, then updates the matching entry in place or appends a new one, and rewrites the whole
 * list.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.quarora.utyetrehsx.TEREJKXKKEK
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadInter

class WifiPasswordEditActivity : TEREJKXKKGF() {
    /**
     * Stays -1 when the intent carries no "password_id"; saveData then finds no match and appends
     * a new entry.
     */
    private var password_id = 0

    // -1 while no location type has been chosen
    var password_type: Int? = -1

    override fun setLayoutId(): Int = R.layout.gktoaq_iaefdob
    override fun initData() {}
    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this)
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
        password_id = intent.getIntExtra("password_id", -1)
        // The save runs only inside the callback handed to loadFull, so nothing is written unless
        // that callback is invoked.
        TEREJKXKKJL.doubleClick(findViewById<TextView>(R.id.hqzu), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@WifiPasswordEditActivity.loadFull {
                    saveData()
                }
            }
        })

        // Each of the four images maps to one type value (0, 1, 2, 3). refreshUI must follow the
        // assignment so that exactly one image/text pair shows as selected.
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.gghkk_wijww), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@WifiPasswordEditActivity.loadInter {
                    password_type = 0
                    refreshUI()
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.cwomtjo_okljx), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@WifiPasswordEditActivity.loadInter {
                    password_type = 1
                    refreshUI()
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.tqmrl), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@WifiPasswordEditActivity.loadInter {
                    password_type = 2
                    refreshUI()
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.vjluqzl), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                this@WifiPasswordEditActivity.loadInter {
                    password_type = 3
                    refreshUI()
                }
            }
        })
        // Only a real id triggers the lookup, so a new entry starts with empty fields and
        // password_type -1.
        if (password_id != -1) {
            getDataBean()
        }
    }

    /**
     * For type 2, only tqmrl and ftgofx end up selected. A value of -1 or null clears all eight
     * views.
     */
    fun refreshUI() {
        findViewById<ImageView>(R.id.gghkk_wijww).isSelected = password_type == 0
        findViewById<TextView>(R.id.pikp_enunpn).isSelected = password_type == 0
        findViewById<ImageView>(R.id.cwomtjo_okljx).isSelected = password_type == 1
        findViewById<TextView>(R.id.dkqxfmw_xeredj).isSelected = password_type == 1
        findViewById<ImageView>(R.id.tqmrl).isSelected = password_type == 2
        findViewById<TextView>(R.id.ftgofx).isSelected = password_type == 2
        findViewById<ImageView>(R.id.vjluqzl).isSelected = password_type == 3
        findViewById<TextView>(R.id.gbyynj_tfdj).isSelected = password_type == 3
    }

    /**
     * Returns without changes if the store is empty or no entry has this id, which leaves
     * password_type at -1 so saveData still asks for a location.
     */
    private fun getDataBean() {
        val dataStr = TEREJKXKKID.getString("password_list")
        if (dataStr.isNullOrEmpty()) return
        val type = object : TypeToken<List<TEREJKXKKEK>>() {}.type
        val tempList: List<TEREJKXKKEK>? = Gson().fromJson(dataStr, type)
        val theItem = tempList?.find { it.id == password_id }
        if (theItem != null) {
            findViewById<EditText>(R.id.wilzf_gvxz).text =
                Editable.Factory.getInstance().newEditable(theItem.remarks)
            findViewById<EditText>(R.id.qygybsj).text =
                Editable.Factory.getInstance().newEditable(theItem.name);
            findViewById<EditText>(R.id.makorf_mcklzh).text =
                Editable.Factory.getInstance().newEditable(theItem.password)

            // Sets the same selection states refreshUI would, but from theItem.type. password_type
            // is assigned afterwards so that a later save keeps this type.
            findViewById<ImageView>(R.id.gghkk_wijww).isSelected = theItem.type == 0
            findViewById<TextView>(R.id.pikp_enunpn).isSelected = theItem.type == 0
            findViewById<ImageView>(R.id.cwomtjo_okljx).isSelected = theItem.type == 1
            findViewById<TextView>(R.id.dkqxfmw_xeredj).isSelected = theItem.type == 1
            findViewById<ImageView>(R.id.tqmrl).isSelected = theItem.type == 2
            findViewById<TextView>(R.id.ftgofx).isSelected = theItem.type == 2
            findViewById<ImageView>(R.id.vjluqzl).isSelected = theItem.type == 3
            findViewById<TextView>(R.id.gbyynj_tfdj).isSelected = theItem.type == 3
            password_type = theItem.type
        }
    }


    /**
     * Checks run in order: remarks, name, password, type. The first empty one shows a message and
     * returns before anything is read from or written to storage.
     */
    fun saveData() {
        val remarks = findViewById<EditText>(R.id.wilzf_gvxz).text.toString()
        if (remarks.isEmpty()) {
            TEREJKXKKIL.showLong("请输入备注")
            return
        }
        val ssid = findViewById<EditText>(R.id.qygybsj).text.toString()
        if (ssid.isEmpty()) {
            TEREJKXKKIL.showLong("请输入wifi名称")
            return
        }
        val password = findViewById<EditText>(R.id.makorf_mcklzh).text.toString()
        if (password.isEmpty()) {
            TEREJKXKKIL.showLong("请输入wifi密码")
            return
        }
        if(password_type == -1){
            TEREJKXKKIL.showLong("请选择wifi地点")
            return
        }
        val theBean = TEREJKXKKEK()
        theBean.remarks = remarks
        theBean.name = ssid
        theBean.password = password
        theBean.type = password_type
        val dataStr = TEREJKXKKID.getString("password_list")
        // First save into an empty store always gets id 1 and skips both the id lookup and the
        // 30-entry limit.
        if(dataStr.isNullOrEmpty()){
            theBean.id = 1
            val list = mutableListOf(theBean)
            TEREJKXKKID.set("password_list", Gson().toJson(list))
            TEREJKXKKIL.showLong("保存成功")
            finish()
            return
        }
        val type = object : TypeToken<List<TEREJKXKKEK>>() {}.type
        // The cast to MutableList lets the new entry be added later with add. The whole list is
        // serialized back after any change.
        val tempList = Gson().fromJson<Any>(dataStr, type) as MutableList<TEREJKXKKEK>
        // Editing keeps the entry's id and position and replaces only its four fields.
        val theItem = tempList.find { it.id == password_id }
        if(theItem != null){
            theItem.remarks = theBean.remarks
            theItem.name = theBean.name
            theItem.password = theBean.password
            theItem.type = theBean.type
            TEREJKXKKID.set("password_list", Gson().toJson(tempList))
            TEREJKXKKIL.showLong("保存成功")
            finish()
            return
        }
        // The limit applies only to new entries. Edits of existing ones still go through when 30
        // are stored.
        if(tempList.size >= 30){
            TEREJKXKKIL.showLong("最多添加30个")
            return
        }
        // The new id is the largest stored id plus one. For example, stored ids 1, 2 and 5 give 6,
        // so gaps are never refilled.
        var theMaxId = 0
        for (item in tempList) {
            // The !! throws if any stored entry has a null id, which aborts the save.
            if (item.id!! > theMaxId) {
                theMaxId = item.id!!
            }
        }
        theBean.id = theMaxId + 1
        tempList.add(theBean)
        TEREJKXKKID.set("password_list", Gson().toJson(tempList))
        TEREJKXKKIL.showLong("保存成功")
        finish()
    }
}
