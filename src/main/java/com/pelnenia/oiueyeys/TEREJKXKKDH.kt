package com.pelnenia.oiueyeys

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarora.utyetrehsx.TEREJKXKKEC
import com.xy.wifi.happyencounter.R

/**
 * Adapter starts with no data and shows only each item's label in the row.
 */
class TEREJKXKKDH(val mcontext: Context) :
    BaseQuickAdapter<TEREJKXKKEC, BaseViewHolder>(R.layout.tfxbd_epvry_wanhltb, null)  {
    override fun convert(holder: BaseViewHolder, item: TEREJKXKKEC) {
        holder.setText(R.id.suylm,item.label)
    }

}
