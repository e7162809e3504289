/*
 * Runs a per-category speed-test list in which the int extra "type" picks shopping (1), video (2)
 * or games (3) for the title, the app names and the speed multipliers. initView calls loadNative
 * on a FrameLayout, sets a flag and the title, and wires the back image. initData builds a
 * three-column grid adapter, fills mList with the category's names and hands it to the adapter.
 * Tapping an item calls deleteClick, which marks the mList entry selected, gives it a speed from
 * randomSpeed and redraws that row. initData reads type, so it sees the extra only if initView ran
 * before it; otherwise the default 1 applies.
 */
package com.quarotec.lmjhsgxgs.wwxjjxnn

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.pelnenia.oiueyeys.TEREJKXKKDK
import com.quarora.utyetrehsx.TEREJKXKKEH
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.getAppList
import com.yeterjxja.pluexkks.getRandom
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TEREJKXKKCF : TEREJKXKKGF() {

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.amsujw_fxqkh))
        TEREJKXKKID.set("is_home_native", true)

        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.dqcwwxy))
        TEREJKXKKIZ.darkMode(this, false)

        // A missing extra falls back to 1, and any value outside 1 to 3 leaves the title as laid
        // out and leaves mList empty in initData.
        val extra = intent.getIntExtra("type",1)
        type = extra
        when (extra) {
            1 -> {
                findViewById<TextView>(R.id.ifntyap).text = "购物测速"
            }
            2 -> {
                findViewById<TextView>(R.id.ifntyap).text = "视频测速"
            }
            3 -> {
                findViewById<TextView>(R.id.ifntyap).text = "游戏测速"
            }
        }

        // The double-click on the back image goes through onBackPressed, which here only defers to
        // the default behaviour.
        TEREJKXKKJL.doubleClick(findViewById<ImageView>(R.id.pbnl), object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {
                onBackPressed()
            }
        })

        // Same one-second delayed loadInter as in TEREJKXKKCE, run on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            //1秒后，在主线程加载插屏广告
            delay(1000)
            loadInter(this@TEREJKXKKCF) {
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.rmhz_qudkwqs
    }    private var mAdapter: TEREJKXKKDK? = null
    private var mList = mutableListOf<TEREJKXKKEH>()
    /**
     * Set from the intent in initView and read by initData and randomSpeed.
     */
    var type = 1

    override fun onResume() {
        super.onResume()

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initData() {
        mAdapter = TEREJKXKKDK(this, getAppList(), type)
        findViewById<RecyclerView>(R.id.fhtun_qyeqc).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.fhtun_qyeqc).adapter = mAdapter
        // With no item animator, notifyItemChanged redraws the tapped cell without the default
        // change animation.
        findViewById<RecyclerView>(R.id.fhtun_qyeqc).itemAnimator = null

        // Each tap draws a fresh speed, so tapping the same item again replaces its earlier value;
        // a position past the end of mList throws.
        mAdapter?.deleteClick = { position, item ->
            mList[position].isSelect = true
            mList[position].speed = randomSpeed(position)

            mAdapter?.notifyItemChanged(position)
        }

        // Type 1 adds 12 names, type 2 adds 13 and type 3 adds 12, and randomSpeed's position
        // ranges refer to the order of these names.
        when (type) {
            1 -> {
                mList.add(TEREJKXKKEH("拼多多"))
                mList.add(TEREJKXKKEH("淘宝"))
                mList.add(TEREJKXKKEH("京东"))
                mList.add(TEREJKXKKEH("淘特"))
                mList.add(TEREJKXKKEH("山姆会员"))
                mList.add(TEREJKXKKEH("苏宁易购"))
                mList.add(TEREJKXKKEH("省钱快报"))
                mList.add(TEREJKXKKEH("返利网"))
                mList.add(TEREJKXKKEH("盒马"))
                mList.add(TEREJKXKKEH("永辉生活"))
                mList.add(TEREJKXKKEH("叮咚买菜"))
                mList.add(TEREJKXKKEH("微店"))
            }
            2 -> {
                mList.add(TEREJKXKKEH("抖音"))
                mList.add(TEREJKXKKEH("快手"))
                mList.add(TEREJKXKKEH("好看视频"))
                mList.add(TEREJKXKKEH("人人视频"))
                mList.add(TEREJKXKKEH("迅雷"))
                mList.add(TEREJKXKKEH("乐视视频"))
                mList.add(TEREJKXKKEH("西瓜视频"))
                mList.add(TEREJKXKKEH("优酷视频"))
                mList.add(TEREJKXKKEH("腾讯视频"))
                mList.add(TEREJKXKKEH("咪咕视频"))
                mList.add(TEREJKXKKEH("爱奇艺"))
                mList.add(TEREJKXKKEH("搜狐视频"))
                mList.add(TEREJKXKKEH("好剧影视大全"))
            }
            3 -> {

                mList.add(TEREJKXKKEH("开心消消乐"))
                mList.add(TEREJKXKKEH("三国志"))
                mList.add(TEREJKXKKEH("捕鱼大作战"))
                mList.add(TEREJKXKKEH("地铁跑酷"))
                mList.add(TEREJKXKKEH("欢乐真人麻将"))
                mList.add(TEREJKXKKEH("欢乐斗地主"))
                mList.add(TEREJKXKKEH("双扣全集"))
                mList.add(TEREJKXKKEH("俄罗斯方块"))
                mList.add(TEREJKXKKEH("贪吃蛇大作战"))
                mList.add(TEREJKXKKEH("华容道"))
                mList.add(TEREJKXKKEH("纸牌游戏"))
                mList.add(TEREJKXKKEH("拳皇"))
            }
        }
        mAdapter?.setList(mList)

    }

    /**
     * Multiplies getRandom(50, 80) by a factor chosen by type and position and returns the plain
     * toString of the product, not rounded to two places. For example, type 1, position 4 and a
     * draw of 60 give 60 * 1.5, returned as "90.0". "0.00" is returned only when type is outside 1
     * to 3.
     */
    fun randomSpeed(position:Int): String {
         var random = getRandom(50,80)
        var speed = "0.00"

        when (type) {
            1 -> {
                // Positions 0 to 2 use 1.2, 3 to 5 use 1.5, and 6 onward use 1.8.
                speed = if (position in 0..2) {
                    (random * 1.2).toString()
                } else if (position in 3..5){
                    (random * 1.5).toString()
                }else{
                    (random * 1.8).toString()
                }
            }
            2 -> {
                // Positions 0 and 1 use 1.2, 2 to 4 use 1.6, 7, 8 and 10 use 1.2 again, and 5, 6,
                // 9, 11 and 12 use 2.
                speed = if (position == 0
                    || position == 1
                ) {
                    (random * 1.2).toString()
                } else if (position == 2
                    || position == 3
                    || position == 4
                ){
                    (random * 1.6).toString()
                }else if (position == 7
                    || position == 8
                    || position == 10
                ){
                    (random * 1.2).toString()
                }else{
                    (random * 2).toString()
                }
            }
            3 -> {
                // Positions 0 to 3 use 1.4, 4 to 6 use 1.0, and 7 onward use 1.6.
                speed = if (position in 0..3) {
                    (random * 1.4).toString()
                } else if (position in 4..6){
                    (random * 1.0).toString()
                }else{
                    (random * 1.6).toString()
                }
            }

        }

        return speed

    }
}
