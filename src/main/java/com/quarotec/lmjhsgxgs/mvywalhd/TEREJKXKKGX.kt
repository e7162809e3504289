package com.quarotec.lmjhsgxgs.mvywalhd

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xy.wifi.happyencounter.R

/**
 * Weather picker: a tap on one weather hands it to the listener and closes the dialog.
 */
class TEREJKXKKGX(activity: Activity) : Dialog(activity, R.style.ubfvb_nigtiw) {
    private var listener: OnSelectClickListence? = null

    init {
        iconPicker("选择天气", listOf(
            TEREJKXKKGZ(R.mipmap.bulkad_rjau, "晴天"),
            TEREJKXKKGZ(R.drawable.diary_cloudy, "多云"),
            TEREJKXKKGZ(R.drawable.diary_rainy, "下雨"),
            TEREJKXKKGZ(R.drawable.diary_snowy, "下雪")
        )) { listener?.select(it) }
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun select(bean: TEREJKXKKGZ)
    }
}

/**
 * Fills a picker dialog (weather, mood, background) with a grid of icons shown by IconItemAdapter.
 */
internal fun Dialog.iconPicker(title: String, items: List<TEREJKXKKGZ>, pick: (TEREJKXKKGZ) -> Unit) {
    setContentView(R.layout.diary_picker)
    findViewById<TextView>(R.id.diary_picker_title).text = title
    val adapter = IconItemAdapter()
    adapter.setList(items)
    adapter.setOnItemClickListener { _, _, position ->
        pick(items[position])
        dismiss()
    }
    val list = findViewById<RecyclerView>(R.id.diary_picker_list)
    list.layoutManager = GridLayoutManager(context, 4)
    list.adapter = adapter
}
