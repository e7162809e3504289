package com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import com.lordetia.mvnhshess.TEREJKXKKFA
import com.xy.wifi.happyencounter.R

/**
 * Event type picker (事件/工作/生日/节日/纪念日), opened on the current type.
 */
class TEREJKXKKGK(activity: Activity, private val current: String) : TEREJKXKKFA(activity) {

    private var listener: OnSelectQuitListener? = null

    override fun getContentViewId(): Int = R.layout.countdown_dialog_type

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.85f

    override fun init() {
        val group = findViewById<RadioGroup>(R.id.countdown_types)
        group.children.map { it as RadioButton }.firstOrNull { it.text.toString() == current }?.isChecked = true
        findViewById<TextView>(R.id.countdown_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.countdown_sure).setOnClickListener {
            findViewById<RadioButton>(group.checkedRadioButtonId)?.let { listener?.sure(it.text.toString()) }
            dismiss()
        }
    }

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    interface OnSelectQuitListener {
        fun sure(incident: String)
    }
}
