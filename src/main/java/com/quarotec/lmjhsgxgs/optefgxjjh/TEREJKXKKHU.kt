/*
 * Builds the app's settings screen, binding each row of the layout to an action such as opening a
 * page, showing an agreement web page, checking for updates or confirming an account removal.
 * Nearly every row handler passes its real work as a lambda to loadInter, and most of them go
 * through doubleClick rather than a plain click listener. The version check is split in two: a row
 * handler sends a request through mViewModel, and startObserve handles the reply. Both removal
 * flows end in the same delayed mGoUnlkTask, posted on the shared mHandler.
 */
package com.quarotec.lmjhsgxgs.optefgxjjh

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.androidx.plate.PlateTools
import com.androidx.utils.PlateInsideActivityUtil
import com.google.gson.Gson
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIM
import com.nvyetegss.ooljhss.TEREJKXKKIQ
import com.nvyetegss.ooljhss.TEREJKXKKIU
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.nvyetegss.ooljhss.TEREJKXKKJL.doubleClick
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGG
import com.quarotec.lmjhsgxgs.vnawwaa.TEREJKXKKIC
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.umeng.analytics.MobclickAgent
import com.vbwywhajs.iwuwuuw.TEREJKXKKKB
import com.quarora.utyetrehsx.TEREJKXKKDX
import com.quarora.utyetrehsx.TEREJKXKKEE
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.lordetia.mvnhshess.TEREJKXKKEQ
import com.lordetia.mvnhshess.TEREJKXKKES
import com.lordetia.mvnhshess.TEREJKXKKEY

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The base class takes the view model type; this screen supplies the layout id, the view model
 * from initVM, row wiring in initView and the data observer in startObserve.
 */
class TEREJKXKKHU : TEREJKXKKGG<TEREJKXKKKB>() {

    /**
     * Created on the first tap of its row and reused after that; its sure-listener is set again on
     * every tap.
     */
    var deleteUserDialog: TEREJKXKKEQ?=null

    /**
     * Built with mode 0 for the first confirmation step; agreeing there opens the mode 1 dialog
     * held in unRegistAccountDialogTwoQl.
     */
    var unRegistAccountDialogQl: TEREJKXKKES?=null
    private var unRegistAccountDialogTwoQl: TEREJKXKKES?=null

    /**
     * Replaced by a new instance each time the reply reports a newer version.
     */
    private var versionDialogQl: TEREJKXKKEY? = null

    override fun setLayoutResId(): Int{
        return R.layout.qmorn_cuzf_jcxu
    }

    override fun initData() {

    }

    /**
     * Bound to the main looper, so mGoUnlkTask runs on the UI thread after its delay.
     */
    var mHandler = Handler(Looper.getMainLooper())

    override fun initView() {
        // These two flags are set to true every time the view is initialised, not only on the
        // first visit.
        TEREJKXKKID.set("isFirst",true)
        TEREJKXKKID.set("isFirst1",true)
        MobclickAgent.onEvent(requireActivity(), "setting")
        requireActivity().loadNative(requireView().findViewById(R.id.ldak))
        TEREJKXKKIZ.setPaddingSmart(requireActivity(),requireView().findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(requireActivity())
        requireView().findViewById<TextView>(R.id.ifntyap).text = "设置"
        requireView().findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            requireActivity().finish()
        }
        // Only the row's visibility depends on the marker check; the double-click listener below
        // is attached in both cases.
        if (PlateTools.isExistMarker()) {
            requireView().findViewById<LinearLayout>(R.id.jqbclf_galoxd).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.jqbclf_galoxd).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.jqbclf_galoxd).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(requireActivity(), "qxsetting")
                requireActivity().startActivity<TEREJKXKKBT>()
            }

        })
        requireView().findViewById<LinearLayout>(R.id.nbqaqt_whfsvea).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                // The actions below run only inside the loadInter callback.
                requireActivity().loadInter {
                    MobclickAgent.onEvent(requireActivity(), "gywm")
                    requireActivity().startActivity<TEREJKXKKBQ>()
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.rywx_zxwla).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    TEREJKXKKIC.showWeb(requireActivity(),"privacy_agreement","隐私政策")
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.boaew).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    TEREJKXKKIC.showWeb(requireActivity(),"user_agreement","用户协议")
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.lqiih).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    MobclickAgent.onEvent(requireActivity(), "yjfk")
                    requireActivity().startActivity<TEREJKXKKBR>()
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.juhtc_usssfd).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    MobclickAgent.onEvent(requireActivity(), "jcgx")
                    // The request only starts the check; the result arrives in the observer
                    // registered in startObserve.
                    val versionUpdataRequest = TEREJKXKKDX()
                    versionUpdataRequest.appSource = "lywf"
                    versionUpdataRequest.channelName = TEREJKXKKIU.getChannel(requireActivity())
                    versionUpdataRequest.configKey = "version_message_info"
                    mViewModel.getMainUpdate(versionUpdataRequest)
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ajjri_eikvq).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    TEREJKXKKIC.showWeb(requireActivity(),"sdk_list_agreement","第三方SDK列表")
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.nvhj_rknf).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    TEREJKXKKIC.showWeb(requireActivity(),"detailed_list_agreement","收集个人信息明示清单")
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.dwjcu).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    // The listener is set before show on each tap, so it replaces any earlier
                    // listener on the reused dialog.
                    if (unRegistAccountDialogQl == null) unRegistAccountDialogQl = TEREJKXKKES(requireActivity(),0)
                    unRegistAccountDialogQl!!.setSurekListen(object : TEREJKXKKES.OnClickListen {
                        override fun onClickAgree() {
                            showUnRegistAccoutTwo()
                        }

                    })
                    unRegistAccountDialogQl!!.show()
                }
            }
        })
        requireView().findViewById<LinearLayout>(R.id.yedtqk_zdto).doubleClick(object :TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                requireActivity().loadInter {
                    if (deleteUserDialog == null) deleteUserDialog = TEREJKXKKEQ(requireActivity())
                    deleteUserDialog!!.setSureListen(object : TEREJKXKKEQ.OnClickListen {
                        override fun onClickSure() {
                            Toast.makeText(requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                            // After 3000 ms mGoUnlkTask clears the agreement flag and pops every
                            // activity; the toast tells the user about this delay.
                            mHandler.postDelayed(mGoUnlkTask, 3000)
                        }

                    })
                    deleteUserDialog!!.show()
                }
            }
        })
        // The stored value is applied before the change listener is attached, so this initial
        // assignment does not trigger a write.
        requireView().findViewById<CheckBox>(R.id.jdohzk_encyui).isChecked = TEREJKXKKEO.getInstance().push
        requireView().findViewById<CheckBox>(R.id.jdohzk_encyui).setOnCheckedChangeListener { buttonView, isChecked ->
            requireActivity().loadInter {
                // The checkbox changes at once, but the stored value is only written if loadInter
                // runs the lambda, so the two can differ.
                TEREJKXKKEO.getInstance().push=isChecked
            }
        }
    }

    /**
     * Calling removeCallbacksAndMessages(null) first drops every pending post on mHandler,
     * including a second copy of this task if it was posted twice, so the exit steps run once.
     */
    val mGoUnlkTask = Runnable {
        mHandler.removeCallbacksAndMessages(null)
        TEREJKXKKEN.saveAgreement(false)
        PlateInsideActivityUtil.getInstance().popAllActivity()
    }

    /**
     * Second step of account removal, reached only from the first dialog's agree callback; its
     * confirmation posts the same delayed exit task.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwoQl == null) unRegistAccountDialogTwoQl = TEREJKXKKES(requireActivity(),1)
        unRegistAccountDialogTwoQl!!.setSurekListen(object : TEREJKXKKES.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(requireActivity(), "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler.postDelayed(mGoUnlkTask, 3000)
            }
        })
        unRegistAccountDialogTwoQl!!.show()
    }

    override fun initVM(): TEREJKXKKKB = getViewModel()

    /**
     * Runs the version-check reply through one observer, and the observer is bound to this
     * fragment's lifecycle.
     */
    override fun startObserve() {
        mViewModel.let {
            //监听数据
            it.data.observe(this) {
                // configValue is parsed before status is checked, so the JSON is parsed even when
                // the reply is later treated as up to date.
                val data = Gson().fromJson<TEREJKXKKEE>(it.configValue, TEREJKXKKEE::class.java)
                // Any status other than 1 is reported as already up to date, without a separate
                // error message.
                if (it.status == 1) {
                    // When status is 1 but the parsed data or its versionId is null, nothing is
                    // shown at all.
                    if (data != null && data.versionId != null) {
                        // If isUpdata reports that versionId is newer than the installed version
                        // name, the dialog is shown; versionBody, downloadUrl and mustUpdate are
                        // asserted non-null with !! at this point.
                        if (TEREJKXKKIM.isUpdata(TEREJKXKKIQ.getAppVersionName(), data.versionId!!)) {
                            versionDialogQl = TEREJKXKKEY(requireActivity(),data.versionId!!,data.versionBody!!,data.downloadUrl!!,data.mustUpdate!!)
                            versionDialogQl!!.show()
                        } else {
                            // Same message as the non-1 status branch, shown when the server
                            // version is not newer.
                            TEREJKXKKIL.showShort("您已是最新版本")
                        }
                    }
                } else {
                    TEREJKXKKIL.showShort( "您已是最新版本")
                }
            }
        }
    }
}
