// Stand-in for the key SDK com.ny.key.KeyInfro (not served), which signs in and hands out the
// service keys: here only the pet server's key, the setting server_pet_key; the others get nothing.
package com.ny.key

import com.androidx.utils.PlateContextUtils
import com.xy.wifi.happyencounter.R

object KeyInfro {
    @JvmStatic
    fun getAcccount(appId: String, flag: Boolean, secret: String, callBack: AccountCallBack) {
        callBack.jishuInfro(PlateContextUtils.getContext().getString(R.string.server_pet_key))
    }
}
