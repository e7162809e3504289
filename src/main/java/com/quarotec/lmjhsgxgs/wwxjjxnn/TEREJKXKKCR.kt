package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.os.Bundle
import android.os.CountDownTimer

import androidx.recyclerview.widget.LinearLayoutManager

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDH
import com.quarora.utyetrehsx.TEREJKXKKEC
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.loadFull
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.lordetia.mvnhshess.TEREJKXKKEW

import kotlin.random.Random

import kotlinx.android.synthetic.main.jyyb_hcxmczm_gguo.*

import org.jetbrains.anko.startActivity

class TEREJKXKKCR: TEREJKXKKGF() {
    private val mAdapter = TEREJKXKKDH(this)
    var mList: MutableList<TEREJKXKKEC> = mutableListOf()
    var intervalTime = 500L
    private var countDownTimer: CountDownTimer? = null
    var ifFromGuidePage = false
    override fun initView(savedInstanceState: Bundle?) {
        TEREJKXKKIZ.setPaddingSmart(this, dqcwwxy)
        loadNative(ldak)
    }

    override fun initData() {
        TEREJKXKKID.set("isFirst", true)
        ifFromGuidePage = intent.getBooleanExtra("ifFromGuidePage", false)
        qeymz.layoutManager = LinearLayoutManager(this)
        qeymz.adapter = mAdapter
        qeymz.itemAnimator = null
        mAdapter.setNewInstance(mList)

        qfah_sqvpwt.text = "${Random.nextInt(11, 40)}个应用耗电异常"
        TEREJKXKKJL.doubleClick(ugrb_mobzj, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        TEREJKXKKJL.doubleClick(zkxsiql_pcccl, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                countDownTimer?.cancel()
                this@TEREJKXKKCR.loadFull {
                    showDialog(true)
                }
            }
        })

        time()
    }

    private fun time() {
        countDownTimer = object : CountDownTimer(
            6000,
            1000
        ) {
            override fun onFinish() {
                showDialog()
            }

            override fun onTick(millisUntilFinished: Long) {
                val s = (millisUntilFinished / 1000).toInt()
                if (s == 0) return
                zkxsiql_pcccl.text = "立即优化(${s}S)"
            }
        }
        countDownTimer!!.start()
    }

    fun showDialog(isClick: Boolean = false) {
        countDownTimer!!.cancel()
        TEREJKXKKEW(this, 0).apply {
            setSurekListen(object : TEREJKXKKEW.OnClickListen {
                override fun onClickAgree() {
                    if (isClick) {
                        startActivity<TEREJKXKKBN>("from_statu" to 14)
                        finish()
                    } else {
                        // Show an interstitial first, then continue to the next screen
                        this@TEREJKXKKCR.loadInter {
                            startActivity<TEREJKXKKBN>("from_statu" to 14)
                            finish()
                        }
                    }
                }
            })
            if (!isDestroyed && !isFinishing) {
                show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setLayoutId(): Int = R.layout.jyyb_hcxmczm_gguo

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
