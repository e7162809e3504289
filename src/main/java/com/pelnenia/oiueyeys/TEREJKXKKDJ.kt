package com.pelnenia.oiueyeys

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.srxxfe.htyudfd.TEREJKXKKKQ
import com.xy.wifi.happyencounter.R

class TEREJKXKKDJ(private val activity: Activity) :
    BaseQuickAdapter<TEREJKXKKKQ, BaseViewHolder>(
        R.layout.moss_zcsh,
        null
    ) {

    /**
     * Must be assigned before it is read or it throws; convert itself never reads it.
     */
    lateinit var itemclick: OnItemClick



    override fun convert(holder: BaseViewHolder, item: TEREJKXKKKQ) {
        holder.setText(  R.id.kgurccx_fddv, item.ssid)

        // ifmffs is hidden on every row, whatever the connection state.
        holder.setGone(R.id.ifmffs,true)
        // Connected rows get their own icon, status text, text colour and background.
        if (item.isConnected) {
            holder.setImageResource(R.id.ejzkzma_cswqcdu,R.mipmap.cxqiu_zxiq_cnjfo)
            holder.setText(  R.id.uzcnq, "已连接")
            holder.setTextColor(   R.id.uzcnq, context.getColor(R.color.dztnkwt))
            holder.setBackgroundResource(  R.id.uzcnq, R.drawable.mgfgv_juegxzt)
        } else {
            holder.setImageResource(R.id.ejzkzma_cswqcdu,R.mipmap.nawgam_ksrkc)

            holder.setText(  R.id.uzcnq, "连接")

            holder.setBackgroundResource(  R.id.uzcnq, R.drawable.ybdxrr_sawg_uvees)
        }
    }

    /**
     * The callback gets no position or item.
     */
    interface OnItemClick {
        fun onClick()
    }
}
