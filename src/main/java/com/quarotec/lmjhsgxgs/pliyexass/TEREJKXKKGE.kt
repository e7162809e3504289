package com.quarotec.lmjhsgxgs.pliyexass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

abstract class TEREJKXKKGE : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so subclasses can use requireView() in both.
        initView()
        initData()
    }

    abstract fun setLayoutResId(): Int
    abstract fun initView()
    abstract fun initData()
}
