package com.nvyetegss.ooljhss

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a second tap on the same view within CLICK_WINDOW ms.
 */
object TEREJKXKKJL {
    private const val CLICK_WINDOW = 500L

    interface OnEvent {
        fun onEventClick()
    }

    @JvmStatic
    fun doubleClick(view: View, onEvent: OnEvent) {
        var lastClick = -CLICK_WINDOW
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_WINDOW) {
                lastClick = now
                onEvent.onEventClick()
            }
        }
    }

    @JvmName("doubleClickView")
    fun View.doubleClick(onEvent: OnEvent) = doubleClick(this, onEvent)
}
