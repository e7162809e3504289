package com.zaldevik.ueyetjxghs

import com.vbwywhajs.iwuwuuw.TEREJKXKKKB
import com.vbwywhajs.iwuwuuw.TEREJKXKKKC

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models that the screens ask for with getViewModel().
 */
val appModule = module {
    viewModel { TEREJKXKKKB() }
    viewModel { TEREJKXKKKC() }
}
