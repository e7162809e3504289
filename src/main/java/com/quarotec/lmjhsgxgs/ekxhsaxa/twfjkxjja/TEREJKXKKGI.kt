/*
 * Shows TEREJKXKKGJ records as swipeable rows in a BaseQuickAdapter. convert gets a signed day
 * count from getCountdownDay and picks the "还有" or "已经" wording by its sign. It then chooses a
 * background and text colors from the mIncident label. Each row's SwipeRevealLayout is bound in
 * ViewBinderHelper under the record id as a string, so open state follows the record across
 * recycled views. Opening a row reports that id to the NsSwipeListener given through
 * setSwipeListener.
 */
package com.quarotec.lmjhsgxgs.ekxhsaxa.twfjkxjja

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx.TEREJKXKKGJ
import android.graphics.Color
import com.xy.wifi.happyencounter.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TEREJKXKKGI :
    BaseQuickAdapter<TEREJKXKKGJ, BaseViewHolder>(R.layout.xdtp_yaluh_cqkop) {


    // 管理各条目侧滑布局的打开状态
    var binderHelper: ViewBinderHelper? = ViewBinderHelper()
    // 控制是否可拖动，true 表示不能拖动，false 表示可拖动
    private var isLockDrag = false
    /**
     * While null, opening a row reports nothing.
     */
    private var nsSwipeListener: NsSwipeListener? = null


    init {
        // Registering these ids routes clicks on the four views to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.dnazk)
        addChildClickViewIds(R.id.aqfzmbb_nafodr)
        addChildClickViewIds(R.id.lowvoe_avxg)
        addChildClickViewIds(R.id.hnccxqs)

        // 初始化只启用一个侧滑
        binderHelper!!.setOpenOnlyOne(true)
    }

    /**
     * The date string is not zero-padded: month 3 and day 5 give "-3-5", which the MM and dd
     * pattern in getCountdownDay still parses.
     */
    override fun convert(holder: BaseViewHolder, item: TEREJKXKKGJ) {
        // 左侧剩余天数
        val day: Int = getCountdownDay("${item.mYear}-${item.mMonth}-${item.mDay}")

        // 左侧提示
        val name: String

        // Titles over 5 characters are cut to their first 5 UTF-16 chars plus "...", so a
        // 7-character title shows 5 characters and the dots.
        name = if (item.title.length <= 5) {
            item.title
        } else {
            "${item.title.substring(0, 5)}..."
        }

        // Today (day 0) takes the "还有" branch with "0天". A past date is shown unsigned under "已经",
        // so -3 becomes "3天".
        if (day >= 0) {
            holder.setText(R.id.tv_left, "距离 $name 还有")
            holder.setText(R.id.iczduk, "${day}天")
        } else {
            holder.setText(R.id.tv_left, "距离 $name 已经")
            holder.setText(R.id.iczduk, "${-day}天")
        }

        // 设置时间日期
        holder.setText(R.id.setCountdownDate, "${item.mYear}.${item.mMonth}.${item.mDay}")

        // A label matching none of the five cases leaves background and colors as they were, so a
        // recycled holder keeps the previous row's styling.
        when (item.mIncident) {
            "事件" -> {
                holder.setBackgroundResource(
                    R.id.hnccxqs,
                    R.mipmap.qhevcwl_lukwq
                )
                holder.setTextColor(R.id.tv_left, Color.parseColor("#36A096"))
                holder.setTextColor(R.id.setCountdownDate, Color.parseColor("#84BEB8"))
                holder.setTextColor(R.id.iczduk, Color.parseColor("#36A096"))
            }
            "工作" -> {
                holder.setBackgroundResource(
                    R.id.hnccxqs,
                    R.mipmap.uhzfjh_yjvsfhd
                )
                holder.setTextColor(R.id.tv_left, Color.parseColor("#4D6ECE"))
                holder.setTextColor(R.id.setCountdownDate, Color.parseColor("#8296D2"))
                holder.setTextColor(R.id.iczduk, Color.parseColor("#4D6ECE"))
            }
            "生日" -> {
                holder.setBackgroundResource(
                    R.id.hnccxqs,
                    R.mipmap.dxptf_yfqrtmn
                )
                holder.setTextColor(R.id.tv_left, Color.parseColor("#C07D50"))
                holder.setTextColor(R.id.setCountdownDate, Color.parseColor("#CEA68B"))
                holder.setTextColor(R.id.iczduk, Color.parseColor("#C07D50"))
            }
            "节日" -> {
                holder.setBackgroundResource(
                    R.id.hnccxqs,
                    R.mipmap.eijzq_jbekg_pcqnr
                )
                holder.setTextColor(R.id.tv_left, Color.parseColor("#3B74CF"))
                holder.setTextColor(R.id.setCountdownDate, Color.parseColor("#849EC8"))
                holder.setTextColor(R.id.iczduk, Color.parseColor("#3B74CF"))
            }
            "纪念日" -> {
                holder.setBackgroundResource(
                    R.id.hnccxqs,
                    R.mipmap.cgnyci_dgtp
                )
                holder.setTextColor(R.id.tv_left, Color.parseColor("#BD654F"))
                holder.setTextColor(R.id.setCountdownDate, Color.parseColor("#D59C8E"))
                holder.setTextColor(R.id.iczduk, Color.parseColor("#BD654F"))
            }
        }

        // 设置滑动效果
        binderHelper!!.bind(holder.getView(R.id.hglljb), item.id.toString())

        // Lock state and listener are set again on every bind, so a recycled layout reports the id
        // of the item now bound to it.
        holder.getView<SwipeRevealLayout>(R.id.hglljb).apply {

            // 是否可拖动
            this.setLockDrag(isLockDrag)

            // 滑动监听
            this.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                override fun onClosed(view: SwipeRevealLayout?) {

                }

                // Only opening reports an id; closing and sliding do nothing.
                override fun onOpened(view: SwipeRevealLayout) {
                    nsSwipeListener?.selectNsId(item.id)
                }

                override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {

                }

            })
        }
    }

    /**
     * convert reads this flag only while binding, so rows already on screen change only once they
     * are bound again.
     */
    fun setLockDrag(isLockDrag: Boolean) {
        this.isLockDrag = isLockDrag
    }

    /**
     * 设置滑动监听
     */
    fun setSwipeListener(nsSwipeListener: NsSwipeListener) {
        this.nsSwipeListener = nsSwipeListener
    }

    interface NsSwipeListener {
        /**
         * This adapter always passes a non-null item.id here.
         */
        fun selectNsId(id: Int?)
    }

    /**
     * Both times are cut to local midnight before subtracting. A target three days ahead gives
     * 259,200,000 ms, which divides to 3, and past dates come out negative.
     */
    fun getCountdownDay(endString: String): Int {
        val date = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // A new formatter uses the default time zone and is lenient, so out-of-range parts roll
        // over: month 13 becomes January of the next year.
        val endTime = SimpleDateFormat("yyyy-MM-dd").parse(endString)
        val endCalendar = Calendar.getInstance()
        endCalendar.time = endTime
        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.MILLISECOND, 0)

        // 24 * 60 * 60 * 1000 is 86,400,000 ms per day. Rounded, as two midnights lie an hour more
        // or less than whole days apart when a daylight saving change falls between them.
        return Math.round((endCalendar.time.time - calendar.time.time) / (24 * 60 * 60 * 1000.0)).toInt()
    }


}
