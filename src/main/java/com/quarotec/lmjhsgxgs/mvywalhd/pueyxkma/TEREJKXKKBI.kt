package com.quarotec.lmjhsgxgs.mvywalhd.pueyxkma

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quarotec.lmjhsgxgs.mvywalhd.TEREJKXKKHD
import com.xy.wifi.happyencounter.R
import java.util.Calendar

/**
 * Month calendar: a week-day header and six rows of seven days, Sunday first. lastMonth() and
 * nextMonth() turn the shown month, a tap on a day picks it. The picked day is drawn on a blue
 * circle and days that hold a diary in blue.
 */
class TEREJKXKKBI @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The picked day; solar is [year, month, day]. */
    class DateBean(val solar: IntArray)

    fun interface OnSingleChooseListener {
        fun onSingleChoose(view: View, date: DateBean)
    }

    /** position counts months from the init month; date is [year, month] of the shown month. */
    fun interface OnPagerChangeListener {
        fun onPagerChanged(position: Int, date: IntArray)
    }

    private var year = 0
    private var month = 0
    private var initIndex = 0
    private var single: IntArray? = null
    private var singleListener: OnSingleChooseListener? = null
    private var pagerListener: OnPagerChangeListener? = null
    private val days = ArrayList<TextView>()

    init {
        orientation = VERTICAL
    }

    /** "year.month" of the month shown first. */
    fun setInitDate(date: String): TEREJKXKKBI {
        val d = date.split(".").map { it.toInt() }
        year = d[0]
        month = d[1]
        initIndex = year * 12 + month - 1
        return this
    }

    /** "year.month.day" of the day picked at start. */
    fun setSingleDate(date: String): TEREJKXKKBI {
        single = date.split(".").map { it.toInt() }.toIntArray()
        return this
    }

    fun init() {
        removeAllViews()
        days.clear()
        addView(row("日一二三四五六".map { it.toString() }.map { label -> cell().apply { text = label } }))
        for (r in 0 until 6) {
            addView(row((0 until 7).map {
                cell().apply {
                    setOnClickListener { v ->
                        val day = text.toString().toIntOrNull() ?: return@setOnClickListener
                        single = intArrayOf(year, month, day)
                        refreshDay()
                        singleListener?.onSingleChoose(v, DateBean(intArrayOf(year, month, day)))
                    }
                    days.add(this)
                }
            }))
        }
        refreshDay()
    }

    fun lastMonth() = turn(-1)

    fun nextMonth() = turn(1)

    private fun turn(step: Int) {
        val index = year * 12 + month - 1 + step
        year = index / 12
        month = index % 12 + 1
        refreshDay()
        pagerListener?.onPagerChanged(index - initIndex, intArrayOf(year, month))
    }

    /** Redraws the shown month, with the picked day and the days that hold a diary. */
    fun refreshDay() {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, 1)
        val offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val count = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        val marked = TEREJKXKKHD.getDiaryList().mapNotNull { it.time }
            .filter { it.size > 2 && it[0] == year && it[1] == month }.map { it[2] }
        days.forEachIndexed { i, cell ->
            val day = i - offset + 1
            val picked = single.let { it != null && it[0] == year && it[1] == month && it[2] == day }
            cell.text = if (day in 1..count) day.toString() else ""
            cell.setBackgroundResource(if (picked) R.drawable.diary_day_picked else 0)
            cell.setTextColor(if (picked) Color.WHITE else if (day in marked) Color.parseColor("#1890FF") else Color.DKGRAY)
        }
    }

    fun setOnSingleChooseListener(listener: OnSingleChooseListener) {
        singleListener = listener
    }

    fun setOnPagerChangeListener(listener: OnPagerChangeListener) {
        pagerListener = listener
    }

    private fun row(cells: List<TextView>) = LinearLayout(context).apply {
        cells.forEach { addView(it, LayoutParams(0, (40 * resources.displayMetrics.density).toInt(), 1f)) }
    }

    private fun cell() = TextView(context).apply { gravity = Gravity.CENTER }
}
