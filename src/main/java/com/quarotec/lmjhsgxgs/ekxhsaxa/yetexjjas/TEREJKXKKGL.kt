package com.quarotec.lmjhsgxgs.ekxhsaxa.yetexjjas

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.DatePicker
import android.widget.TextView
import com.lordetia.mvnhshess.TEREJKXKKFA
import com.xy.wifi.happyencounter.R
import java.util.Calendar

/**
 * Date picker. Month is 1-based both ways; a year of 0 opens on today.
 */
class TEREJKXKKGL(activity: Activity, private val year: Int, private val month: Int, private val day: Int) :
    TEREJKXKKFA(activity) {

    private var listener: OnSelectClickListence? = null

    override fun getContentViewId(): Int = R.layout.countdown_dialog_date

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.85f

    override fun init() {
        val picker = findViewById<DatePicker>(R.id.countdown_date_picker)
        if (year != 0) {
            picker.updateDate(year, month - 1, day)
        } else {
            val today = Calendar.getInstance()
            picker.updateDate(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
        }
        findViewById<TextView>(R.id.countdown_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.countdown_sure).setOnClickListener {
            listener?.select(picker.year, picker.month + 1, picker.dayOfMonth)
            dismiss()
        }
    }

    fun setOnSelectClickListence(listener: OnSelectClickListence) {
        this.listener = listener
    }

    interface OnSelectClickListence {
        fun select(year: Int, month: Int, day: Int)
    }
}
