/*
 * Draws a half-circle progress gauge: a translucent upper semicircle as the track, an opaque white
 * arc whose sweep is the current angle, and a bitmap icon placed at the arc's moving end.
 * setProgress animates angle linearly from a start value to an end value over 500 ms. Each
 * animation frame stores the new value and calls invalidate, so onDraw repaints with the new
 * sweep. The track and the progress arc share one Paint, so its colour and width are set again
 * before each drawArc.
 */
package com.galvolin.lkjhhg

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.nvyetegss.ooljhss.TEREJKXKKII
import com.xy.wifi.happyencounter.R

import kotlin.math.cos
import kotlin.math.sin

/**
 * 进度
 */
class TEREJKXKKJO @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

  var bitmapPaint:Paint?=null

  private val paint: Paint

  private var padding = 20f
  /**
   * Sweep in degrees, measured clockwise from 9 o'clock. 0 draws no progress and 180 fills the
   * whole track. Only the animator's update listener writes it.
   */
  private var angle:Float = 0f

  init {
    paint = Paint()
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 10f
    paint.color = Color.RED
    paint.strokeCap = Paint.Cap.ROUND
    bitmapPaint = Paint()
    bitmapPaint!!.isAntiAlias = true

  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    paint.color = Color.parseColor("#4DFFFFFF")
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = TEREJKXKKII.dp2px(9f)
    // The track is the upper half circle, starting at 9 o'clock and sweeping 180° clockwise to 3
    // o'clock, in translucent white under the opaque progress arc.
    canvas?.drawArc(padding, padding, width - padding, height - padding, 180f, 180f, false, paint)
    paint.color = Color.WHITE
    paint.strokeWidth = TEREJKXKKII.dp2px(9f)
    // Starts at the track's 180° and sweeps angle degrees, so an angle of 90 ends at 12 o'clock.
    canvas?.drawArc(padding, padding, width - padding, height - padding, 180f, angle, false, paint)

    val cloudBitmap = BitmapFactory.decodeResource(resources,R.mipmap.qmgqf_fqwh_mztqg)
    // The source rectangle covers the whole bitmap, so the entire image is scaled into rectF.
    val rectIn = Rect(0, 0, cloudBitmap.width, cloudBitmap.height)

    // 图标位置跟随圆弧末端
    val left = ((width / 2) - ((width / 2) - 23) * cos(angle * Math.PI / 180)).toFloat()-TEREJKXKKII.dp2px(8f)
    // The horizontal centre is width/2 minus a radius of (width/2 - 23) px times cos(angle). At
    // angle 0 this gives x = 23, the left end. At angle 90 it gives x = width/2. The box reaches 8
    // dp to each side.
    val right = ((width / 2) - ((width / 2) - 23) * cos(angle * Math.PI / 180)).toFloat()+TEREJKXKKII.dp2px(8f)
    // The vertical centre uses width/2 and the same radius with sin(angle). At angle 0 this gives
    // y = width/2, and at angle 90 it gives y = 23, the top. The result is a 16 dp square around
    // the arc's end.
    val top = ((width / 2) - ((width / 2) - 23) * sin(angle * Math.PI / 180)).toFloat()-TEREJKXKKII.dp2px(8f)

    val bottom = ((width / 2) - ((width / 2) - 23) * sin(angle * Math.PI / 180)).toFloat()+TEREJKXKKII.dp2px(8f)
    val rectF = RectF(left, top, right, bottom)
    canvas!!.drawBitmap(cloudBitmap, rectIn, rectF, bitmapPaint)

  }

  private var mValueAnimator: ValueAnimator? = null


  /**
   * 进度动画
   *
   * @param startAngle
   * @param endAngle
   */
  fun setProgress(startAngle:Float,endAngle: Float) {
    // Cancels a running animation so that two animators never write angle at once. The new run
    // starts from startAngle, not from the angle currently shown.
    if ((mValueAnimator != null) && mValueAnimator!!.isRunning) {
      mValueAnimator!!.cancel()
    }
    mValueAnimator = ValueAnimator.ofFloat(startAngle, endAngle)
    mValueAnimator!!.duration = 500
    mValueAnimator!!.interpolator = LinearInterpolator()
    mValueAnimator!!.addUpdateListener { animation ->
      angle = (animation.getAnimatedValue() as Float)
      invalidate()
    }
    mValueAnimator!!.start()
  }

}
