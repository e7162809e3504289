package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.xy.wifi.happyencounter.R

/**
 * Update dialog: "立即更新" opens the download link. A forced update (mustUpdate "1" or "true")
 * has no close button and cannot be cancelled.
 */
class TEREJKXKKEY(
    private val activity: Activity,
    private val versionId: String?,
    private val versionBody: String?,
    private val downloadUrl: String?,
    mustUpdate: String?
) : TEREJKXKKFA(activity) {
    private val force = mustUpdate == "1" || mustUpdate.equals("true", true)

    override fun getContentViewId(): Int = R.layout.shellc_confirm

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f

    override fun init() {
        setCancelable(!force)
        findViewById<TextView>(R.id.shellc_title).text = "发现新版本 V" + (versionId ?: "")
        findViewById<TextView>(R.id.shellc_message).text = versionBody ?: ""
        findViewById<TextView>(R.id.shellc_cancel).text = "以后再说"
        findViewById<TextView>(R.id.shellc_cancel).visibility = if (force) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.shellc_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.shellc_sure).text = "立即更新"
        findViewById<TextView>(R.id.shellc_sure).setOnClickListener {
            if (!downloadUrl.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            }
            if (!force) dismiss()
        }
    }
}
