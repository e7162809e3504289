/*
 * Binds each TEREJKXKKGZ item into one row layout, putting its name in the text view and its
 * iconId in the image view as a resource.
 */
package com.quarotec.lmjhsgxgs.mvywalhd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy.wifi.happyencounter.R

class IconItemAdapter : BaseQuickAdapter<TEREJKXKKGZ, BaseViewHolder>(R.layout.vgpccux_bhlwm) {
    override fun convert(holder: BaseViewHolder, item: TEREJKXKKGZ) {
        holder.setText(R.id.suylm, item.name)
        holder.setImageResource(R.id.oxoggn, item.iconId)
    }
}
