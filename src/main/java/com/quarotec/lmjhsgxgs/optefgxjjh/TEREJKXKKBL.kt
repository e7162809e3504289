/*
 * Builds a settings screen. On start it logs an analytics event, loads a native ad into a frame
 * and styles the top bar. Each settings row is bound through TEREJKXKKJL.doubleClick and runs its
 * action inside a loadInter callback; actions open another screen, show a web page by key, check
 * for updates or open account dialogs. The update check sends a TEREJKXKKDX request through the
 * view model's getMainUpdate, and startObserve handles the reply from the data LiveData. Both
 * confirmation flows end by posting mGoUnlkTask on mHandler after 3000 ms, which clears stored
 * login values and pops all activities.
 */
package com.quarotec.lmjhsgxgs.optefgxjjh

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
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
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGD
import com.quarotec.lmjhsgxgs.vnawwaa.TEREJKXKKIC
import com.rwkjahxa.olksjhesx.TEREJKXKKEN
import com.rwkjahxa.olksjhesx.TEREJKXKKEO
import com.umeng.analytics.MobclickAgent
import com.vbwywhajs.iwuwuuw.TEREJKXKKKB
import com.quarora.utyetrehsx.TEREJKXKKDX
import com.quarora.utyetrehsx.TEREJKXKKEE
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.lordetia.mvnhshess.TEREJKXKKEQ
import com.lordetia.mvnhshess.TEREJKXKKES
import com.lordetia.mvnhshess.TEREJKXKKEY
import com.xy.wifi.happyencounter.R
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TEREJKXKKBL : TEREJKXKKGD<TEREJKXKKKB>() {
    override fun setLayoutId(): Int {
        return R.layout.qmorn_cuzf_jcxu
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "setting")
        TEREJKXKKID.set("is_home_native",true)
        loadNative(this, findViewById<FrameLayout>(R.id.azkgfj_ldsf))

        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this, true)
        findViewById<TextView>(R.id.ifntyap).setText("设置")
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener { finish() }

        // The jqbclf_galoxd row is visible only when PlateTools.isExistMarker() returns true;
        // otherwise it is GONE and takes no layout space, though its click handler below is bound
        // either way.
        if (PlateTools.isExistMarker()){
            findViewById<LinearLayout>(R.id.jqbclf_galoxd).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.jqbclf_galoxd).visibility = View.GONE
        }

        // Every row below follows one pattern: doubleClick wraps the view, and the real action
        // sits in the loadInter lambda, so the screen change or dialog happens only when loadInter
        // invokes that lambda.
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.jqbclf_galoxd), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){startActivity<TEREJKXKKBT>()}
            }
        })

        /*************跳转功能***********/
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.nbqaqt_whfsvea), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    MobclickAgent.onEvent(this@TEREJKXKKBL,"gywm")
                    val intent = Intent(this@TEREJKXKKBL, TEREJKXKKBQ::class.java)
                    startActivity(intent)
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.rywx_zxwla), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    // showWeb takes a config key and a page title; the user agreement, SDK list
                    // and personal information list rows reuse it with their own keys.
                    TEREJKXKKIC.showWeb(this@TEREJKXKKBL, "privacy_agreement", "隐私政策")
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.boaew), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    TEREJKXKKIC.showWeb(this@TEREJKXKKBL, "user_agreement", "用户协议")
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.lqiih), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    MobclickAgent.onEvent(this@TEREJKXKKBL,"yjfk")
                    val intent = Intent(this@TEREJKXKKBL, TEREJKXKKBR::class.java)
                    startActivity(intent)
                }
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.ppmesx), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })

        //检测版本升级
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.juhtc_usssfd), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL) {
                    MobclickAgent.onEvent(this@TEREJKXKKBL,"jcgx")
                    // The request carries a fixed app source, the install channel from
                    // TEREJKXKKIU.getChannel and the config key version_message_info. No result
                    // comes back here; the reply arrives through the data LiveData observed in
                    // startObserve.
                    val versionUpdataRequest = TEREJKXKKDX()
                    versionUpdataRequest.appSource = "lywf"
                    versionUpdataRequest.channelName = TEREJKXKKIU.getChannel(this@TEREJKXKKBL)
                    versionUpdataRequest.configKey = "version_message_info"
                    getMViewModel().getMainUpdate(versionUpdataRequest)
                }
            }
        })

        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.ajjri_eikvq), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){TEREJKXKKIC.showWeb(this@TEREJKXKKBL, "sdk_list_agreement", "第三方SDK列表")}
            }
        })
        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.nvhj_rknf), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){TEREJKXKKIC.showWeb(this@TEREJKXKKBL, "detailed_list_agreement", "收集个人信息明示清单")}
            }
        })

        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.dwjcu), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    // The first account dialog is built once with mode 0 and kept in the field, so
                    // repeat taps reuse it; its agree listener is set again on each tap and leads
                    // to the second step in showUnRegistAccoutTwo.
                    if (unRegistAccountDialogQl == null){
                        unRegistAccountDialogQl = TEREJKXKKES(this@TEREJKXKKBL, 0)
                    }
                    unRegistAccountDialogQl!!.setSurekListen(object : TEREJKXKKES.OnClickListen {
                        override fun onClickAgree() {
                            showUnRegistAccoutTwo()
                        }
                    })
                    unRegistAccountDialogQl!!.show()
                }
            }
        })

        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.yedtqk_zdto), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL){
                    if (deleteUserDialog == null){
                        deleteUserDialog = TEREJKXKKEQ(this@TEREJKXKKBL)
                    }
                    deleteUserDialog!!.setSureListen(object : TEREJKXKKEQ.OnClickListen {
                        override fun onClickSure() {
                            Toast.makeText(this@TEREJKXKKBL, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                            // Confirming queues mGoUnlkTask to run 3000 ms later on the main
                            // looper, matching the delay announced in the toast.
                            mHandler.postDelayed(mGoUnlkTask, 3000)
                        }
                    })
                    deleteUserDialog!!.show()
                }
            }
        })

        // The checkbox starts from the stored push setting; a change is saved with setPush only
        // inside the loadInter callback.
        findViewById<CheckBox>(R.id.jdohzk_encyui).isChecked = TEREJKXKKEO.getInstance().getPush()

        findViewById<CheckBox>(R.id.jdohzk_encyui).setOnCheckedChangeListener { buttonView, isChecked ->
            loadInter(this){TEREJKXKKEO.getInstance().setPush(isChecked)}
        }

        setLoginView()

        TEREJKXKKJL.doubleClick(findViewById<LinearLayout>(R.id.hutyoy), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                loadInter(this@TEREJKXKKBL) {
                    TEREJKXKKIC.showWeb1(this@TEREJKXKKBL,"https://beian.miit.gov.cn/#/Integrated/recordQuery", "备案")
                }
            }
        })


    }
    /**
     * The handler is bound to the main looper, so the delayed logout task runs on the UI thread.
     */
    var mHandler = Handler(Looper.getMainLooper())
    /**
     * It first removes every pending callback on mHandler. If revoking the agreement and removing
     * the account were both confirmed within 3 s, two copies are queued, and the first to run
     * cancels the other, so the reset happens once. It then empties login_token and login_phone,
     * sets is_login to false, saves the agreement as not accepted and pops every activity tracked
     * by PlateInsideActivityUtil.
     */
    val mGoUnlkTask = Runnable{
        mHandler.removeCallbacksAndMessages(null)
        TEREJKXKKID.set("login_token", "")
        TEREJKXKKID.set("is_login", false)
        TEREJKXKKID.set("login_phone", "")
        TEREJKXKKEN.saveAgreement(false)
        PlateInsideActivityUtil.getInstance().popAllActivity()
    }
    /**
     * Both dialogs are created lazily on first tap and kept for reuse while the activity lives.
     */
    var deleteUserDialog: TEREJKXKKEQ? = null
    var unRegistAccountDialogQl: TEREJKXKKES? = null
    /**
     * Only requestCode 5 leads to setLoginView; other results go to super and are otherwise
     * ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5){
            setLoginView()
        }
    }

    private fun setLoginView() {

    }

    private var unRegistAccountDialogTwoQl: TEREJKXKKES? = null
    private var versionDialogQl: TEREJKXKKEY? = null

    /**
     * This is the second step of account removal: a TEREJKXKKES built once with mode 1 and then
     * reused. Agreeing shows the toast and schedules the same mGoUnlkTask as revoking the
     * agreement.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwoQl == null) {
            unRegistAccountDialogTwoQl = TEREJKXKKES(this, 1)
        }
        unRegistAccountDialogTwoQl!!.setSurekListen(object : TEREJKXKKES.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@TEREJKXKKBL, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler.postDelayed(mGoUnlkTask, 3000)
            }
        })
        unRegistAccountDialogTwoQl!!.show()
    }

    /**
     * Koin's getViewModel supplies the TEREJKXKKKB instance for this activity, the one that
     * getMainUpdate is called on and whose data is observed.
     */
    override fun initVM(): TEREJKXKKKB? {
        return getViewModel()
    }

    override fun startObserve() {
        getMViewModel().data.observe(this, Observer {
            // configValue is parsed into TEREJKXKKEE before status is checked. With status 1 and a
            // non-null versionId, TEREJKXKKIM.isUpdata compares the installed version name with
            // versionId. If it returns true, a TEREJKXKKEY dialog gets the version id, body,
            // download URL and mustUpdate flag. If it returns false, or status is not 1, the
            // already-latest message is shown. With status 1 but no parsed object or no versionId,
            // nothing is shown.
            val versionInfo = Gson().fromJson(it.configValue, TEREJKXKKEE::class.java)
            if (it.status == 1){
                if (versionInfo != null && versionInfo.versionId != null){
                    if (TEREJKXKKIM.isUpdata(TEREJKXKKIQ.getAppVersionName(), versionInfo.versionId!!)){
                        versionDialogQl = TEREJKXKKEY(this@TEREJKXKKBL, versionInfo.versionId!!, versionInfo.versionBody!!, versionInfo.downloadUrl!!, versionInfo.mustUpdate!!)
                        versionDialogQl!!.show()
                    }else{
                        TEREJKXKKIL.showShort("您已是最新版本")
                    }
                }
            }else{
                TEREJKXKKIL.showShort("您已是最新版本")
            }
        })
    }

    override fun initData() {

    }

}
