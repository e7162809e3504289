package com.quarotec.lmjhsgxgs.pliyexass

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel

abstract class TEREJKXKKGG<VM : ViewModel> : TEREJKXKKGE() {
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initVM(): VM
    abstract fun startObserve()
}
