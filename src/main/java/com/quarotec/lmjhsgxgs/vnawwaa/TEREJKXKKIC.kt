package com.quarotec.lmjhsgxgs.vnawwaa

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.nvyetegss.ooljhss.TEREJKXKKID

/**
 * Opens the web page TEREJKXKKCT with the extras "url" and "title".
 */
object TEREJKXKKIC {
    /**
     * key names a stored link ("privacy_agreement", "user_agreement", "sdk_list_agreement",
     * "detailed_list_agreement"), written by the splash.
     */
    fun showWeb(context: Context, key: String, title: String) {
        showWeb1(context, TEREJKXKKID.getString(key) ?: "", title)
    }

    fun showWeb1(context: Context, url: String, title: String) {
        val intent = Intent(context, TEREJKXKKCT::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
