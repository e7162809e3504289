package com.pelnenia.oiueyeys

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarora.utyetrehsx.TEREJKXKKEK
import com.xy.wifi.happyencounter.R

/**
 * Saved WiFi passwords; the four buttons of a row are child clicks handled by the screen.
 */
class TEREJKXKKDM(val activity: Activity) :
    BaseQuickAdapter<TEREJKXKKEK, BaseViewHolder>(R.layout.optimizer_item_password, null) {

    init {
        addChildClickViewIds(R.id.cvixzb, R.id.eodjvf_symuru, R.id.kpylhm, R.id.uvqlij_rrmkfbm)
    }

    override fun convert(holder: BaseViewHolder, item: TEREJKXKKEK) {
        holder.setText(R.id.optimizer_remarks, item.remarks)
        holder.setText(R.id.optimizer_name, item.name)
        holder.setText(R.id.optimizer_password, item.password)
        holder.setText(R.id.optimizer_place, places.getOrNull(item.type ?: -1) ?: "")
    }

    private val places = arrayOf("家里", "公司", "商场", "其他")
}
