package com.pelnenia.oiueyeys

import com.quarora.utyetrehsx.TEREJKXKKDV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Home banner: one full-size image per TEREJKXKKDV.
 */
class TEREJKXKKDN(data: MutableList<TEREJKXKKDV>) : BannerImageAdapter<TEREJKXKKDV>(data) {

    override fun onBindView(holder: BannerImageHolder, data: TEREJKXKKDV, position: Int, size: Int) {
        data.imageRes?.let { holder.imageView.setImageResource(it) }
    }
}
