package com.rwkjahxa.olksjhesx

import com.nvyetegss.ooljhss.TEREJKXKKID

/** Whether the user has accepted the user agreement and privacy policy; kept across starts. */
object TEREJKXKKEN {
    private const val KEY_AGREE = "isAgree"

    @JvmStatic
    fun isAgree(): Boolean = TEREJKXKKID.getBoolean(KEY_AGREE)

    @JvmStatic
    fun saveAgreement(agree: Boolean) {
        TEREJKXKKID.set(KEY_AGREE, agree)
    }
}
