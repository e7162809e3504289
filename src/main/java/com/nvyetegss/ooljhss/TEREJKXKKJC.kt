package com.nvyetegss.ooljhss

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TEREJKXKKJC {
    /** Weekday of a date with a 1-based month, e.g. "星期一". */
    @JvmStatic
    fun getWeek(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        return "星期" + "日一二三四五六"[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** Today's date, "yyyy-MM-dd": equal for every call on the same day. */
    @JvmStatic
    fun getTodayTime(): String = dateToStr(Date(), "yyyy-MM-dd")

    @JvmStatic
    fun dateToStr(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
