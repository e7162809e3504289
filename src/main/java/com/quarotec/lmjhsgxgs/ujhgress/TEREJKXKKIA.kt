/*
 * Binds each PetData row by setting its name text and loading its pic into a TEREJKXKKBE image
 * view. The image size comes from 80dp converted to pixels.
 */
package com.quarotec.lmjhsgxgs.ujhgress

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nvyetegss.ooljhss.TEREJKXKKII
import com.quarora.utyetrehsx.PetData
import com.xy.wifi.happyencounter.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TEREJKXKKIA() :
    BaseQuickAdapter<PetData, BaseViewHolder>(R.layout.drszjt_dounvi_flqj) {

    override fun convert(holder: BaseViewHolder, item: PetData) {
        holder.setText(R.id.suylm, item.name)

        var card_item_img = holder.getView<TEREJKXKKBE>(R.id.oignbtf)
        // A radius of 15 on all corners is set before the image is requested.
        card_item_img.transformation = RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)
        card_item_img.setImageResource1(item.pic, TEREJKXKKII.dp2px(80f))

    }
}
