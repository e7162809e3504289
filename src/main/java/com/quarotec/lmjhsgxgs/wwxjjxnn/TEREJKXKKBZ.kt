/*
 * Shows the saved Wi-Fi password entries, stored as one JSON string under the key "password_list",
 * in a vertical RecyclerView backed by the `adapter` field. Row buttons copy the password or
 * title, open the edit screen, or delete after a confirmation dialog, and each action runs inside
 * the callback passed to loadInter. Adding and editing both start WifiPasswordEditActivity with
 * request code 999, and onActivityResult reloads the list from storage when it returns. `adapter`
 * must be set in initView before getDataList runs, because getDataList dereferences it with `!!`.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDM
import com.quarora.utyetrehsx.TEREJKXKKEK
import com.xy.wifi.happyencounter.R
import com.lordetia.mvnhshess.TEREJKXKKEP
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative

import kotlinx.android.synthetic.main.jltlo_usrmvq_zgiv.*

import org.jetbrains.anko.startActivityForResult

class TEREJKXKKBZ : TEREJKXKKGF() {

    /**
     * Null until initView assigns it; deletePass and onActivityResult reach it through
     * getDataList.
     */
    var adapter: TEREJKXKKDM? = null
    override fun initData() {
        loadNative(this, fnst);
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both flags are set to true every time this screen is created.
        TEREJKXKKID.set("isFirst1", true);
        TEREJKXKKID.set("isFirst", true);
        TEREJKXKKIZ.setPaddingSmart(this, pnvoh_ieqfkug);
        TEREJKXKKIZ.darkMode(this);
        ppmesx.setOnClickListener {
            finish();
        }
        val linga = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        ekkzr_ozczr.layoutManager = linga;
        adapter= TEREJKXKKDM(this);
        ekkzr_ozczr.adapter = adapter;
        // This layout is shown whenever getDataList passes an empty list to setNewInstance.
        adapter!!.setEmptyView(R.layout.gpkkyfh_juqfrbu_uakhpvg)
        // The position indexes the adapter's current data, so the clicked entry is captured before
        // the deferred loadInter callback runs.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            var passwordInfo = adapter.data[position] as TEREJKXKKEK;
            when (view.id) {
                R.id.cvixzb -> { // 复制密码
                    loadInter(this) {
                        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", passwordInfo.password))
                        Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
                    }
                }
                R.id.eodjvf_symuru -> { // 编辑
                    loadInter(this) {
                        // Sends the entry's stored id, and 999 is the code onActivityResult checks
                        // before it reloads.
                        startActivityForResult<WifiPasswordEditActivity>(999, "password_id" to passwordInfo.id)
                    }
                }
                R.id.kpylhm -> { // 删除
                    loadInter(this) {
                        // `name!!` throws if the entry has a null name.
                        val dialog = TEREJKXKKEP(this, passwordInfo.name!!)
                        dialog.setOnSelectButtonListener(object : TEREJKXKKEP.OnSelectButtonListener {
                            override fun sure() {
                                deletePass(passwordInfo)
                            }
                        })
                        dialog.show()
                    }
                }
                R.id.uvqlij_rrmkfbm -> { // 复制标题
                    loadInter(this) {
                        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", passwordInfo.name))
                        Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Passes -1 as password_id instead of the id of an existing entry.
        TEREJKXKKJL.doubleClick(hwvmtmg, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBZ) {
                    startActivityForResult<WifiPasswordEditActivity>(999, "password_id" to -1)
                }
            }
        })
        getDataList()
    }

    /**
     * Parses the stored list, removes the first entry whose id matches, writes the list back, and
     * then reloads the adapter. If no entry matches, the same list is saved unchanged. With
     * duplicate ids, only the first match is removed.
     */
    fun deletePass(passwordInfo: TEREJKXKKEK) {
        val jsonString = TEREJKXKKID.getString("password_list");
        val gson = Gson();
        val type = object : TypeToken<List<TEREJKXKKEK>> () {}.type;
        // The cast depends on Gson building a mutable list when it deserializes a List type.
        val oldList = gson.fromJson<List<TEREJKXKKEK>>(jsonString, type) as MutableList<TEREJKXKKEK>;
        val  removeInfo = oldList.firstOrNull{it.id == passwordInfo.id} ;
        removeInfo?.let {
            oldList.remove(removeInfo);
        }
        TEREJKXKKID.set("password_list", Gson().toJson(oldList));
        getDataList();
    }

    private fun getDataList() {
        val jsonString = TEREJKXKKID.getString("password_list");
        // A null or empty string shows the empty view and skips parsing.
        if (!jsonString.isNullOrEmpty()) {
            val type = object : TypeToken<List<TEREJKXKKEK>> () {}.type;
            val data = Gson().fromJson<List<TEREJKXKKEK>>(jsonString, type)
            if (data.isEmpty()) {
                adapter!!.setNewInstance(arrayListOf())
            } else {
                adapter!!.setNewInstance(data as MutableList<TEREJKXKKEK>)
            }
        } else {
            adapter!!.setNewInstance(arrayListOf())
        }
    }


    override fun setLayoutId(): Int = R.layout.jltlo_usrmvq_zgiv
    /**
     * resultCode is ignored, so the list reloads even when the edit screen was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            999 -> {
                getDataList();
            }
        }
    }
}
