/*
 * Runs a feedback and complaint form. initView sets the title, wires four radio buttons that set
 * the shared feedbackType field, adds two watchers on the content box, and adds a submit handler.
 * The submit handler checks the phone and content fields, builds a TEREJKXKKEF from them plus app
 * version, device id and feedbackType, and passes it to the view model's getFeedback. startObserve
 * listens on the value returned by getFeedback(), shows it and closes the screen. A separate
 * contact dialog copies a fixed number to the clipboard.
 */
package com.quarotec.lmjhsgxgs.optefgxjjh

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIG
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIQ
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJI
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGD
import com.vbwywhajs.iwuwuuw.TEREJKXKKKC
import com.quarora.utyetrehsx.TEREJKXKKEF
import com.xy.wifi.happyencounter.R

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The screen is tied to view model TEREJKXKKKC; initVM supplies it and mViewModel is used both to
 * submit and to observe.
 */
class TEREJKXKKBR : TEREJKXKKGD<TEREJKXKKKC>() {
    override fun setLayoutId(): Int {
        return R.layout.mbens_lhkc_twucxwj
    }

    /**
     * The title resolves in two passes. The "title" extra, or the fallback text, is set first.
     * Then, whenever an intent is present, the jubao_type block sets the title again in both of
     * its branches, so that block decides the final text.
     */
    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKID.set("is_home_native", true)
        TEREJKXKKIZ.setPaddingSmart(this,findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this,true)
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
                findViewById<TextView>(R.id.ifntyap).text = intent.getStringExtra("title")
            } else {
                findViewById<TextView>(R.id.ifntyap).text ="意见反馈"
            }
        } else {
            findViewById<TextView>(R.id.ifntyap).text ="意见反馈"
        }
        if (intent != null) {
            // A jubao_type of 2 sets a fixed title and preselects ldtlq_jcyz, replacing any title
            // set above; its type is set here, as the radio's listener is not attached yet.
            if (intent.getIntExtra("jubao_type", 0) == 2) {
                findViewById<TextView>(R.id.ifntyap).text = "投诉举报"
                findViewById<RadioButton>(R.id.ldtlq_jcyz).isChecked = true
                feedbackType = 2
                findViewById<RadioButton>(R.id.ldtlq_jcyz).setTextColor(resources.getColor(R.color.thisbt_utfx))
                findViewById<RadioButton>(R.id.uhgqndm_nlsl).setTextColor(resources.getColor(R.color.thisbt_utfx))
                findViewById<RadioButton>(R.id.vshhiua).setTextColor(resources.getColor(R.color.thisbt_utfx))
                findViewById<RadioButton>(R.id.hxsq_vnksp).setTextColor(resources.getColor(R.color.thisbt_utfx))
            } else {
                findViewById<TextView>(R.id.ifntyap).text = "意见反馈"
            }
        }
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
        // onTextChanged runs after the edit is applied, so length() already counts the new
        // character. Typing the 200th character shows the toast, and every further change at 200
        // or more shows it again.
        findViewById<EditText>(R.id.kmghlae_vcaf).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (findViewById<EditText>(R.id.kmghlae_vcaf).length() >= 200) {
                    TEREJKXKKIL.showShort("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        findViewById<EditText>(R.id.mmju).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Each case stores the type code and recolours all four buttons: the checked one gets
        // kfwad_nbdu and the rest get csqvsrn_txkx. The codes are uhgqndm_nlsl → 1, ldtlq_jcyz →
        // 2, vshhiua → 3 and hxsq_vnksp → 99. This listener only fires on later changes, which is
        // why the jubao_type branch above sets feedbackType itself.
        findViewById<RadioGroup>(R.id.honffhn_iufa).setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.ldtlq_jcyz ->{
                    feedbackType = 2
                    findViewById<RadioButton>(R.id.uhgqndm_nlsl).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.ldtlq_jcyz).setTextColor(resources.getColor(R.color.kfwad_nbdu))
                    findViewById<RadioButton>(R.id.vshhiua).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.hxsq_vnksp).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                }
                R.id.uhgqndm_nlsl -> {
                    feedbackType = 1
                    findViewById<RadioButton>(R.id.uhgqndm_nlsl).setTextColor(resources.getColor(R.color.kfwad_nbdu))
                    findViewById<RadioButton>(R.id.ldtlq_jcyz).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.vshhiua).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.hxsq_vnksp).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                }
                R.id.vshhiua -> {
                    feedbackType = 3
                    findViewById<RadioButton>(R.id.uhgqndm_nlsl).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.ldtlq_jcyz).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.vshhiua).setTextColor(resources.getColor(R.color.kfwad_nbdu))
                    findViewById<RadioButton>(R.id.hxsq_vnksp).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                }
                R.id.hxsq_vnksp -> {
                    feedbackType = 99
                    findViewById<RadioButton>(R.id.uhgqndm_nlsl).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.ldtlq_jcyz).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.vshhiua).setTextColor(resources.getColor(R.color.csqvsrn_txkx))
                    findViewById<RadioButton>(R.id.hxsq_vnksp).setTextColor(resources.getColor(R.color.kfwad_nbdu))
                }
            }
        }
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }

        // The phone length is checked first and returns early. The combined test below then
        // rejects blank content or a blank or wrong-length phone. The length is counted on the
        // untrimmed text. For example, " 1234567890" has 11 characters and passes, but it is sent
        // as the 10-character trimmed value.
        findViewById<TextView>(R.id.bryzah).setOnClickListener {
            if (findViewById<EditText>(R.id.mmju).text.toString().length != 11) {
                TEREJKXKKIL.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            // trim { it <= ' ' } strips spaces and control characters from both ends. Content made
            // only of spaces therefore counts as empty.
            if (TEREJKXKKIG.isEmpty(findViewById<EditText>(R.id.kmghlae_vcaf).text.toString().trim { it <= ' ' })
            || TEREJKXKKIG.isEmpty(findViewById<EditText>(R.id.mmju).text.toString().trim { it <= ' ' })
                || findViewById<EditText>(R.id.mmju).text.toString().length != 11
            )

            {
                TEREJKXKKIL.showShort("反馈内容或者联系人不能为空")
            } else {
                // feedbackType is read from the field at click time. It reflects the last radio
                // selection, the jubao_type preset, or the default of 1.
                val feedbackInfo = TEREJKXKKEF()
                feedbackInfo.appSource =("lywf")
                feedbackInfo.appVersion =(TEREJKXKKIQ.getAppVersionName())
                feedbackInfo.deviceId =(TEREJKXKKJI.getUniqueDeviceId())
                feedbackInfo.content =(findViewById<EditText>(R.id.kmghlae_vcaf).text.toString().trim { it <= ' ' })
                feedbackInfo.contactInformation =(findViewById<EditText>(R.id.mmju).text.toString().trim { it <= ' ' })
                feedbackInfo.feedbackType =(feedbackType)
                // Nothing happens here on success. The reply arrives through the observer
                // registered in startObserve.
                mViewModel.getFeedback(feedbackInfo)
            }
        }
        findViewById<TextView>(R.id.dfuj_ditb).setOnClickListener {
            showContact()
        }
        // This is a second watcher on the same content box. It runs alongside the 200-limit toast
        // and rewrites the counter after every edit. For example, 37 characters show "37/200", and
        // a null Editable counts as 0.
        findViewById<EditText>(R.id.kmghlae_vcaf).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextView>(R.id.ufvjbq_otqy).text =
                    ((if (p0 != null) {
                        p0.length
                    } else {
                        0
                    }).toString() + "/200")            }
        })
    }
    /**
     * This field is shared by the radio listener, the jubao_type preset and the submit handler. It
     * stays 1 until one of the first two changes it.
     */
    var feedbackType:Int = 1

    override fun initData() {

    }
    override fun initVM(): TEREJKXKKKC? {
        return getViewModel()
    }

    /**
     * Every value emitted by the observed getFeedback() result is shown as a short toast and
     * closes the activity. A response meant for retry would therefore still end the screen.
     */
    override fun startObserve() {
        mViewModel.getFeedback().observe(this) {
            TEREJKXKKIL.showShort(it)
            finish()
        }
    }
    /**
     * The dialog is created once on the first showContact call and reused afterwards.
     */
    private var mDialog: Dialog? = null
    /**
     * setContentView runs on every call, so the layout is inflated again each time and both click
     * listeners are attached to the fresh views. epse dismisses the dialog. wabncz puts the fixed
     * text "123456789" on the clipboard under the label "Label" and confirms with a toast.
     * Touching outside the dialog also cancels it.
     */
    private fun showContact() {
        if (mDialog == null) {
            mDialog = Dialog(this, R.style.ubfvb_nigtiw)
        }
        mDialog!!.setContentView(R.layout.kxzots_mgekg)

        mDialog!!.findViewById<View>(R.id.epse).setOnClickListener {
            mDialog!!.dismiss()
        }
        mDialog!!.findViewById<View>(R.id.wabncz).setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", "123456789")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
        }
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.show()

    }

}
