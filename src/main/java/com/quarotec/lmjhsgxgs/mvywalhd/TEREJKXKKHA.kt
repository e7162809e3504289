package com.quarotec.lmjhsgxgs.mvywalhd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy.wifi.happyencounter.R

/**
 * The rows of one day's diaries: mood icon, title and the start of the content.
 */
class TEREJKXKKHA : BaseQuickAdapter<TEREJKXKKGS, BaseViewHolder>(R.layout.diary_item) {
    override fun convert(holder: BaseViewHolder, item: TEREJKXKKGS) {
        holder.setText(R.id.diary_item_title, item.title)
        holder.setText(R.id.diary_item_content, item.content)
        holder.setImageResource(R.id.diary_item_icon, item.feelBean?.iconId ?: R.mipmap.lbon_ihfcod_afdt)
    }
}
