package com.quarotec.lmjhsgxgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.xy.wifi.happyencounter.R

/**
 * Progress dialog with a spinner and a message.
 */
class TEREJKXKKGC : DialogFragment() {
    companion object {
        fun newInstance(): TEREJKXKKGC = TEREJKXKKGC()
    }

    private var messageRes = 0

    fun show(fm: FragmentManager, message: Int, cancelable: Boolean) {
        messageRes = message
        isCancelable = cancelable
        show(fm, "progress")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.shellc_progress, container, false)
        if (messageRes != 0) view.findViewById<TextView>(R.id.shellc_message).setText(messageRes)
        return view
    }
}
