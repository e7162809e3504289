package com.quarotec.lmjhsgxgs.pliyexass

import android.os.Bundle

import androidx.lifecycle.ViewModel

abstract class TEREJKXKKGD<VM : ViewModel> : TEREJKXKKGF() {
    lateinit var mViewModel: VM

    @JvmName("viewModel")
    fun getMViewModel(): VM = mViewModel

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()!!
        startObserve()
        super.initActivity(savedInstanceState)
    }

    abstract fun initVM(): VM?
    abstract fun startObserve()
}
