/*
 * Binds each SpeedRecord into one row of the list layout, filling four text views with its time,
 * download, upload and nds strings.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy.wifi.happyencounter.R

class SpeedRecordAdapter(private val activity: Activity) :
    BaseQuickAdapter<SpeedRecord, BaseViewHolder>(R.layout.btkxphs_ltpttnd_ofymb) {
    /**
     * Copies the stored strings unchanged into the row; deviceName and wifiName are not shown.
     */
    override fun convert(helper: BaseViewHolder, item: SpeedRecord) {
        helper.setText(R.id.rduh, item.createTime)
        helper.setText(R.id.vscto, item.downSpeed)
        helper.setText(R.id.pmzqtgn_aixt, item.upSpeed)
        helper.setText(R.id.nds, item.nds)
    }

}
