/*
 * Builds a settings screen as a fragment whose setup all happens in initView, while initData and
 * startObserve do nothing. It restores the push checkbox and a day count from stored values, shows
 * one row only when a marker exists, and binds each row to an action. Most actions run inside the
 * callback given to loadInter, so they happen only when that helper invokes it. Confirming the
 * delete dialog posts mGoUnlkTask on the main-thread handler, which runs three seconds later.
 */
package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.androidx.plate.PlateTools
import com.androidx.utils.PlateInsideActivityUtil
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGG
import com.quarotec.lmjhsgxgs.vnawwaa.TEREJKXKKIC
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.umeng.analytics.MobclickAgent
import com.vbwywhajs.iwuwuuw.TEREJKXKKKB
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.getDaysBetweenDates
import com.yeterjxja.pluexkks.loadInter
import com.lordetia.mvnhshess.TEREJKXKKEQ
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TEREJKXKKHT : TEREJKXKKGG<TEREJKXKKKB>() {

    /**
     * Created lazily on the first delete-row action and reused afterwards, so at most one dialog
     * instance exists per fragment.
     */
    private var deleteUserDialog: TEREJKXKKEQ? = null
    /**
     * Tracks whether the vspwiot panel is expanded; starting false means the first tap takes the
     * branch that makes it visible.
     */
    var isShow: Boolean = false

    /**
     * Bound to the main looper so the delayed task pops activities on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // Revokes the agreement and closes every open activity
    private val mGoUnlkTask = Runnable {
        // Clearing every pending post also drops duplicate tasks: confirming twice posts two
        // tasks, and the first to run cancels the second.
        mHandler.removeCallbacksAndMessages(null)
        TEREJKXKKEN.saveAgreement(false)
        PlateInsideActivityUtil.getInstance().popAllActivity()
    }

    override fun setLayoutResId(): Int {
        return R.layout.iqpe_yqxjya
    }

    override fun initVM() = getViewModel<TEREJKXKKKB>()

    override fun initView() {
        // Both flags are set to true each time the view is initialized, not just once.
        TEREJKXKKID.set("isFirst",true)
        TEREJKXKKID.set("isFirst1",true)
        // The stored state is applied before the listener is attached, so this assignment does not
        // fire the listener.
        requireView().findViewById<CheckBox>(R.id.jdohzk_encyui).isChecked = TEREJKXKKEO.getInstance().push
        requireView().findViewById<CheckBox>(R.id.jdohzk_encyui).setOnCheckedChangeListener { buttonView, isChecked ->
            loadInter(requireActivity()){
                // The checkbox shows the new state at once, but the preference is saved only if
                // loadInter runs this callback.
                TEREJKXKKEO.getInstance().push = isChecked
            }
        }
        // Current time is converted from milliseconds to seconds before the call, e.g.
        // 1,700,000,000,000 ms becomes 1,700,000,000; the result is shown with the "天" suffix.
        var day = getDaysBetweenDates(System.currentTimeMillis()/1000,TEREJKXKKID.getInt("first_time"))
        requireView().findViewById<AppCompatTextView>(R.id.zqvdu_ncsrmd).text = day.toString() + "天"
        // Only the visibility depends on the marker; the row's handler below is registered in both
        // cases.
        if (PlateTools.isExistMarker()){
            requireView().findViewById<RelativeLayout>(R.id.swlgj_btgmc).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.swlgj_btgmc).visibility = View.GONE
        }
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.swlgj_btgmc), object : TEREJKXKKJL.OnEvent{
            override fun onEventClick() {
                requireActivity().startActivity<TEREJKXKKBT>()
            }
        })
        // The branch reads isShow before it flips, so a collapsed panel is expanded and its icon
        // swapped, and the reverse on the next tap.
        requireView().findViewById<RelativeLayout>(R.id.tjzd_yfwumxs).setOnClickListener{
            if (isShow){
                requireView().findViewById<LinearLayoutCompat>(R.id.vspwiot).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.ktthbp).setImageResource(R.mipmap.riex_njrjowv_msamn)
            }else{
                requireView().findViewById<LinearLayoutCompat>(R.id.vspwiot).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ktthbp).setImageResource(R.mipmap.vxfazre_iwtsw)
            }
            isShow = !isShow
        }
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.nbqaqt_whfsvea), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                // The analytics event is logged before the screen opens, and both happen only
                // inside the loadInter callback.
                MobclickAgent.onEvent(requireActivity(), "gywm")
                requireActivity().startActivity<TEREJKXKKBQ>()
                }

            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.rywx_zxwla), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    // Each document row passes a content key and a page title to
                    // TEREJKXKKIC.showWeb; the rows below repeat this pattern with other keys.
                    TEREJKXKKIC.showWeb(requireActivity(), "privacy_agreement", "隐私政策")

                }
            }
        })

        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.boaew), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    TEREJKXKKIC.showWeb(requireActivity(), "user_agreement", "用户协议")

                }
            }
        })

        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.bxytlf_udoaj), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    MobclickAgent.onEvent(requireActivity(), "yjfk")
                    requireActivity().startActivity<TEREJKXKKBR>()
                }
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.ajjri_eikvq), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    TEREJKXKKIC.showWeb(requireActivity(), "sdk_list_agreement", "第三方SDK列表")
                }
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.nvhj_rknf), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    TEREJKXKKIC.showWeb(requireActivity(), "detailed_list_agreement", "收集个人信息明示清单")

                }
            }
        })
        TEREJKXKKJL.doubleClick(requireView().findViewById<RelativeLayout>(R.id.yedtqk_zdto), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()){
                    if (null == deleteUserDialog) {
                        deleteUserDialog = TEREJKXKKEQ(requireActivity())
                    }
                    // The sure-listener is set again on every action, so the confirm behavior
                    // stays bound to this fragment's handler.
                    deleteUserDialog?.setSureListen(object : TEREJKXKKEQ.OnClickListen{
                        override fun onClickSure() {
                            Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                            // The 3000 ms delay matches the three seconds promised in the toast
                            // before the agreement is revoked.
                            mHandler.postDelayed(mGoUnlkTask, 3000)
                        }
                    })
                    deleteUserDialog?.show()

                }
            }
        })
    }

    /**
     * Left empty; no data loading or observation is needed beyond what initView sets up.
     */
    override fun initData() {
    }

    override fun startObserve() {
    }
}
