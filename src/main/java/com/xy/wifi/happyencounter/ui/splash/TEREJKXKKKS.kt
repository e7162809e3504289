package com.xy.wifi.happyencounter.ui.splash

import android.animation.AnimatorSet
import android.app.Activity
import android.view.Gravity
import android.widget.TextView

import com.lordetia.mvnhshess.TEREJKXKKFA
import com.xy.wifi.happyencounter.R

/**
 * Shown at the top of the splash while the system asks for a permission, to say why it is needed.
 * Type "0" is the phone-state permission.
 */
class TEREJKXKKKS(activity: Activity, private val type: String) : TEREJKXKKFA(activity) {
    override fun getContentViewId(): Int = R.layout.shellc_permission

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.92f

    override fun init() {
        window?.setGravity(Gravity.TOP)
        if (type == "0") {
            findViewById<TextView>(R.id.shellc_title).text = "电话权限使用说明"
            findViewById<TextView>(R.id.shellc_message).text = "用于获取设备信息，以保障账号与服务安全、统计分析和内容推荐。"
        }
    }
}
