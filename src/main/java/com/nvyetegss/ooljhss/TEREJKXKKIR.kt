package com.nvyetegss.ooljhss

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds styled text for a TextView: each setter styles the part appended last; create() shows it.
 */
class TEREJKXKKIR private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): TEREJKXKKIR {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): TEREJKXKKIR {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        textView.text = builder
        return builder
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = TEREJKXKKIR(textView)
    }
}
