package com.pelnenia.oiueyeys

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarora.utyetrehsx.TEREJKXKKEC
import com.xy.wifi.happyencounter.R

class TEREJKXKKDI(val mcontext: Context) :
    BaseQuickAdapter<TEREJKXKKEC, BaseViewHolder>(R.layout.vfdzovt_gvrvnw, null) {

    override fun convert(holder: BaseViewHolder, item: TEREJKXKKEC) {
        // A null icon leaves the image view as it was.
        item.icon?.let { holder.setImageResource(R.id.ckrg_gwkqbo, it) }
        holder.setText(R.id.suylm, item.label)
        val bureauIv = holder.getView<AppCompatImageView>(R.id.mhgv)
        val progress = holder.getView<ProgressBar>(R.id.pmqzwh)
        // Exactly one view is visible: the image when complete, otherwise the progress bar. Both
        // branches set both views, so a recycled row never shows both.
        if (item.isComplete) {
            bureauIv.visibility = View.VISIBLE
            progress.visibility = View.GONE
        } else {
            bureauIv.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }
    }

}
