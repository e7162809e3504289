package com.pelnenia.oiueyeys

import android.app.Activity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarora.utyetrehsx.TEREJKXKKEA
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadNative

/**
 * Result-page feed: each item is an ad slot shown as a native ad, with a close child (glhk).
 */
class TEREJKXKKDL(data: MutableList<TEREJKXKKEA>) :
    BaseQuickAdapter<TEREJKXKKEA, BaseViewHolder>(R.layout.speed_item_result, data) {

    init {
        addChildClickViewIds(R.id.glhk)
    }

    override fun convert(holder: BaseViewHolder, item: TEREJKXKKEA) {
        loadNative(context as Activity, holder.getView<FrameLayout>(R.id.speed_result_ad))
    }
}
