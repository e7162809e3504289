package com.quarotec.lmjhsgxgs.ekxhsaxa.yuetrexav

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down once a second as "D天HH时MM分SS秒" and stops at zero.
 */
class TEREJKXKKBG @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var endTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            val left = (endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            val s = (left + 999) / 1000
            text = String.format("%d天%02d时%02d分%02d秒", s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60)
            if (left > 0) postDelayed(this, 1000)
        }
    }

    fun setCDownDuration(ms: Long) {
        endTime = SystemClock.elapsedRealtime() + ms
        removeCallbacks(tick)
        tick.run()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
