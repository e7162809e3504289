/*
 * Pet detail screen that puts loadNative into a frame and shows the pet name taken from the
 * launching intent. initData then starts a main-thread coroutine that requests that pet's details
 * using the stored appkey value. Only a reply with status 0 and a non-null result reaches
 * setViewData, which fills the texts, the image and eight rating bars. Any failure is silently
 * dropped. The Job is kept in launch1 because the scope is not bound to the activity, and
 * onDestroy cancels it.
 */
package com.quarotec.lmjhsgxgs.ujhgress

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKII
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.quarora.utyetrehsx.ResultPet
import com.quarora.utyetrehsx.TEREJKXKKEJ
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM
import com.yeterjxja.pluexkks.loadNative

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.xy.wifi.happyencounter.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TEREJKXKKCX : TEREJKXKKGF() {
    private var launch1: Job? = null
    private var petName = ""
    override fun onPause() {
        super.onPause()
        // Every pause stores isFirst as true through TEREJKXKKID; the value is not read in this
        // screen.
        TEREJKXKKID.set("isFirst", true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //显示广告
        loadNative(
            findViewById<FrameLayout>(R.id.rxmr_higduvz)
        )
        TEREJKXKKID.set("ispet_na", true)
        TEREJKXKKIZ.setPaddingSmart(this, findViewById(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this, false)

        //返回
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener { view: View? ->
            finish()
        }
        findViewById<TextView>(R.id.ifntyap).text = "宠物详情"
        if (intent != null ) {
            // A missing extra gives null, which toString turns into the text null, and that text
            // becomes petName for the label and the detail request.
            petName = intent.getStringExtra("petName").toString()
        }
        findViewById<TextView>(R.id.idqn).text="宠物名称："+petName
    }

    override fun initData() {
        //加载宠物详情
        byclassDetail()
    }

    //拿到宠物详情
    private fun byclassDetail() {
        // A fresh scope on the main dispatcher lets the result touch views directly, but it is not
        // cancelled automatically, hence the stored Job.
        launch1 = CoroutineScope(Dispatchers.Main).launch {
            try {
                // The outer catch absorbs any exception from building the service or from the
                // request, leaving the layout's defaults on screen.
                val apiService = TEREJKXKKFM(3).service
                val dbtn = TEREJKXKKID.getString("appkey")
                val result = apiService.byclassDetail(dbtn, petName)
                try {
                    val resultResult = result.result
                    // For example, status 1, or status 0 with a null result, leaves every view
                    // unchanged.
                    if (result.status == 0 && resultResult != null) {
                        //view给值
                        setViewData(resultResult)
                    }
                } catch (ex: Exception) {
                }
            } catch (ex: Exception) {
            }
        }
    }

    private fun setViewData(resultResult: ResultPet) {
        //原产地  寿命
        findViewById<TextView>(R.id.sudseb_vnvvcd).text =
                "原产地："+ resultResult.nation +"    寿命："+ resultResult.life
        //价格
        findViewById<TextView>(R.id.krit).text =
                "价格："+ resultResult.price
        //图片
        findViewById<TEREJKXKKBE>(R.id.zeqlngn_yugrrqq).setDefaultImageResource(androidx.core.component.R.mipmap.icon_logo)
        // The same logo serves as placeholder and error image, so a missing or failing picture
        // shows it.
        findViewById<TEREJKXKKBE>(R.id.zeqlngn_yugrrqq).setErrorImageResource(androidx.core.component.R.mipmap.icon_logo)
        // Corners are rounded with radius 15 and margin 0 on all four corners.
        findViewById<TEREJKXKKBE>(R.id.zeqlngn_yugrrqq).setTransformation(
            RoundedCornersTransformation(
                15,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
        // The second argument is 80 converted by dp2px.
        findViewById<TEREJKXKKBE>(R.id.zeqlngn_yugrrqq).setImageResource1(
            resultResult.pic,
            TEREJKXKKII.dp2px(80f)
        )

        //设置评分
        try {
            // All eight ratings share one try, so an exception on one bar skips the bars after it.
            findViewById<RatingBar>(R.id.ggir_lxoj).rating = resultResult.sticky
            findViewById<RatingBar>(R.id.tccmue).rating = resultResult.beauty
            findViewById<RatingBar>(R.id.gcpqzfm_ctgc).rating = resultResult.shout
            findViewById<RatingBar>(R.id.wzopt).rating = resultResult.odour
            findViewById<RatingBar>(R.id.kadub).rating = resultResult.friendly
            findViewById<RatingBar>(R.id.umrhcov_riirah).rating = resultResult.saliva
            findViewById<RatingBar>(R.id.rexwxp_fivdxim).rating = resultResult.lint
            findViewById<RatingBar>(R.id.tafcwhp_zpwmhmu).rating = resultResult.active
        }catch (e : Exception){}

        //性格特征
        findViewById<TextView>(R.id.myjeq).text = resultResult.message

        //饮食注意
        findViewById<TextView>(R.id.sskah).text = resultResult.feed

        //亲缘品种
        if (resultResult.relative.isNullOrEmpty())
             // A null or empty relative hides the whole container; otherwise only the text is set
             // and the container keeps its layout visibility.
             findViewById<RelativeLayout>(R.id.evzxn_sxmju).visibility = View.GONE
        else
        findViewById<TextView>(R.id.ospwi_erghf).text = resultResult.relative

        //挑选宠物
        findViewById<TextView>(R.id.trwrs).text = resultResult.pick
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job keeps a late reply from being applied to this destroyed activity.
        launch1?.cancel()
    }

    override fun setLayoutId(): Int {
        return R.layout.eczng_umvpv
    }
}
