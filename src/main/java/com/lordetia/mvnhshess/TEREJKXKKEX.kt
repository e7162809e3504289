/*
 * Shows an 80%-wide dialog explaining a permission request, whose message depends on type: 1 for
 * camera, 2 for storage, 3 for location. The confirm text view calls onClickAgree() on the
 * registered listener and then dismisses. The other text view only dismisses. A native ad is also
 * loaded into a container.
 */
package com.lordetia.mvnhshess

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.click
import com.yeterjxja.pluexkks.loadNative

/**
 * type is a public var but is read only in init, so changing it after the message is set does not
 * update the text.
 */
class TEREJKXKKEX(private val mContext: Context, var type: Int = 1) : TEREJKXKKFA(mContext) {
    override fun getContentViewId(): Int {
        return R.layout.ttuo_kallpk
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    override fun init() {
        findViewById<TextView>(R.id.jjhhy_ytqtgw).click {
            onClickListen?.onClickAgree()
            dismiss()
        }
        findViewById<TextView>(R.id.dtwpfgy).click {
            dismiss()
        }
        // Any type other than 1 to 3 leaves the message text as the layout defines it.
        when (type) {
            1 -> findViewById<TextView>(R.id.vohtfy_swkb).text =
                "需要访问您的“相机权限”，才能拍摄图片和视频，请开启权限，方便您继续使用功能"
            2 -> findViewById<TextView>(R.id.vohtfy_swkb).text =
                "需要访问您的“存储权限”，用于读取和写入相册内容，请开启权限"
            3 -> findViewById<TextView>(R.id.vohtfy_swkb).text =
                "需要访问您的“定位权限”，基于您的位置信息提供附近WiFi信息，请开启权限"
        }
        // mContext must be an Activity or this cast throws.
        loadNative(mContext as Activity, findViewById<FrameLayout>(R.id.ldak), 1)
    }

    var onClickListen: OnClickListen? = null
    fun setOnClickAgree(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    interface OnClickListen {
        fun onClickAgree()
    }

}
