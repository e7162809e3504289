package com.galvolin.lkjhhg

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Half-circle speed gauge in MB/s: 2.5 degrees per MB/s, full at 72 MB/s.
 */
open class TEREJKXKKBD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 12 * resources.displayMetrics.density
    }
    private var animator: ValueAnimator? = null

    /** The speed the arc currently shows, in MB/s. */
    var speed = 0f
        private set

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pad = paint.strokeWidth
        paint.color = Color.parseColor("#33FFFFFF")
        canvas.drawArc(pad, pad, width - pad, width - pad, 180f, 180f, false, paint)
        paint.color = Color.WHITE
        canvas.drawArc(pad, pad, width - pad, width - pad, 180f, (speed * 2.5f).coerceIn(0f, 180f), false, paint)
    }

    /**
     * Moves the arc from start to end over 500 ms, or jumps to end when animate is false.
     */
    fun setProgress(start: Float, end: Float, animate: Boolean) {
        animator?.cancel()
        if (!animate) {
            speed = end
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener {
                speed = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
