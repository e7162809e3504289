// Stand-in for the key SDK's callback com.ny.key.AccountCallBack (not served).
package com.ny.key

interface AccountCallBack {
    fun jishuInfro(jishuAk: String?)

    fun zijieInfro(zijieAk: String?, zijieSk: String?)

    fun callshowInfro(callshowAk: String?)

    fun baiduInfro(baiduAk: String?, baiduSk: String?)
}
