package com.pelnenia.oiueyeys

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvolin.lkjhhg.TEREJKXKKBA
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKJL
import com.nvyetegss.ooljhss.isInternetAvailable
import com.quarora.utyetrehsx.TEREJKXKKDQ
import com.quarora.utyetrehsx.TEREJKXKKEH
import com.xy.wifi.happyencounter.R
import com.yeterjxja.pluexkks.JudgeIsHave

/**
 * type chooses one of three icon sets; list is the reference that JudgeIsHave checks each item's
 * label against.
 */
class TEREJKXKKDK(
    var mContext: Context,  //上下文
    var list: List<TEREJKXKKDQ>,
    var type: Int
) :  //类型
    BaseQuickAdapter<TEREJKXKKEH, BaseViewHolder>(
        R.layout.kluq_rnnbmwu,
        null
    ) {

    var number: Double = 38.4

    override fun convert(holder: BaseViewHolder, item: TEREJKXKKEH) {

        val ll_ruanjian = holder.getView<LinearLayout>(R.id.nfcg)
        val iv_tag = holder.getView<AppCompatImageView>(R.id.vseiel)
        val tv_item_name = holder.getView<AppCompatTextView>(R.id.suylm)
        var tv_item_size = holder.getView<TEREJKXKKBA>(R.id.tvSum)
        tv_item_size.setScaleNumber(2)
        // A row with a null label makes let return null, and the !! then throws, so every item
        // needs a label.
        val ishave =
            item.label?.let { JudgeIsHave(it, list) }!!
        // The icon depends on the row position, not on the item, so reordering the data changes
        // the icons. Each position has one icon for a label found in list and one for a label that
        // is not. Type 1 covers positions 0 to 11, type 2 covers 0 to 12 and type 3 covers 0 to
        // 11. Any other position or type leaves iv_tag unchanged.
        when (type) {
            1 -> {
                when (holder.adapterPosition) {
                    0 -> iv_tag.setImageResource(if (ishave) R.mipmap.fgkj_ypcs_myutnve else R.mipmap.pfvlpwv_kzssz_wxrjc)
                    1 -> iv_tag.setImageResource(if (ishave) R.mipmap.mcyuta_tsgyltc else R.mipmap.htjtqw_zzstv)
                    2 -> iv_tag.setImageResource(if (ishave) R.mipmap.jgcmejm_cetape_vmfu else R.mipmap.yzqarhc_yhiby)
                    3 -> iv_tag.setImageResource(if (ishave) R.mipmap.sakvnpd_dnkrp else R.mipmap.bnkzl_giyiqc)
                    4 -> iv_tag.setImageResource(if (ishave) R.mipmap.smli_unugd else R.mipmap.vjst_ixatm)
                    5 -> iv_tag.setImageResource(if (ishave) R.mipmap.pvonq_pgfzhp else R.mipmap.zdxh_mryrui)
                    6 -> iv_tag.setImageResource(if (ishave) R.mipmap.cpuxyzo_iokkg_phofdio else R.mipmap.jkhtjs_tnna)
                    7 -> iv_tag.setImageResource(if (ishave) R.mipmap.epiqnfu_aohfkog else R.mipmap.bcmfi_udqz_utfdvcd)
                    8 -> iv_tag.setImageResource(if (ishave) R.mipmap.lzuzzpd_xtktf else R.mipmap.atpx_ctvqj)
                    9 -> iv_tag.setImageResource(if (ishave) R.mipmap.yazfece_emdo else R.mipmap.hxvge_rtnatig_zzoyxos)
                    10-> iv_tag.setImageResource(if (ishave) R.mipmap.weakbim_rvjo else R.mipmap.fixvb_dbec)
                    11-> iv_tag.setImageResource(if (ishave) R.mipmap.kftlefx_ogsbs else R.mipmap.zbqlaya_orrvtz)
                    else -> {}
                }
            }
            2 -> when (holder.adapterPosition) {
                0 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.wdohzf_dgfpd_luun else R.mipmap.qpqa_ctaf)
                }
                1 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.nqxafu_kqso else R.mipmap.nwiu_tehzfb_ouqnrh)
                }
                2 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.zrshfa_tknamfw_ajli else R.mipmap.ovlxier_dely_sjrdx)
                }
                3 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.hqyeh_zjdv else R.mipmap.lypeb_akzj)
                }
                4 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.qppz_cjgqnrq_rvls else R.mipmap.icphvi_ekkxvy_jnru)
                }
                5 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.nugmyi_rofl_zyqh else R.mipmap.ouhqocz_sdnupn_scyyf)
                }
                6 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.skrb_hwzr_laqqvn else R.mipmap.sbqxyi_uydlenv)
                }
                7 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.ewkvxsz_hftccy_ejtdv else R.mipmap.hnyo_oxlpssi_yunq)
                }
                8 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.qoicgmv_ubbuwm else R.mipmap.pqbn_bzqvqx_xdjjtsm)
                }
                9 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.spcb_hlwk_fzdsfy else R.mipmap.pjzeua_fpgd)
                }
                10 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.dtvs_jeuhbs_jwynaxg else R.mipmap.xpbnw_pbwe_dcor)
                }
                11 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.bmri_dnxba else R.mipmap.fsxorf_uiuaafn_jacn)
                }
                12 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.xjlmbie_oerhkaa_kuwx else R.mipmap.kntp_rajwrab_iiptgql)
                }
                else -> {
                }
            }
            3 -> when (holder.adapterPosition) {
                0 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.nxtrkk_awye_desam else R.mipmap.nxxhn_kbqw)
                }
                1 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.rxontc_glyuwit else R.mipmap.cnuee_hwdmh_paorstz)
                }
                2 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.ydbhqb_ddmsb else R.mipmap.iayvfst_ehtnas)
                }
                3 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.xihqwxh_vufkhc_fbhpqj else R.mipmap.krgsv_jqrtm_lqrpe)
                }
                4 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.cmeexkt_znnve_hntflvo else R.mipmap.zfad_dpddufj)
                }
                5 -> {
                    iv_tag.setImageResource(if (ishave) R.mipmap.otlkki_rcnm_eitpvxp else R.mipmap.ulrgov_rbfr_sbdeht)
                }
                6 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.djutimo_pjnyhsr else R.mipmap.sfyrt_nfthxe)
                }
                7 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.zztabd_ssppvbn else R.mipmap.fmli_joqdys)
                }
                8 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.pzuw_lluvbq_mnlgnu else R.mipmap.firwb_bumqpet_rhbaf)
                }
                9 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.crrmq_adrhd else R.mipmap.gptql_ccmnvi_xtmv)
                }
                10 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.tgoezjg_jixfe else R.mipmap.igping_pcirjpz_lzcmdn)
                }
                11 -> {
                    iv_tag.setImageResource(  if (ishave) R.mipmap.lmqosqc_pehiivq else R.mipmap.asvtp_vylf_ddokos)
                }
                else -> {
                }
            }
            else -> {
            }
        }
        tv_item_name.text = item.label
        // Without a network, every row shows the fixed grey text, even if the item is selected.
        if (isInternetAvailable()) {
            // Selected rows count from 0 up to item.speed with an "ms" suffix. Other rows show
            // "-ms" in grey.
            if (item.isSelect) {
                tv_item_size.setDuration(1000);
                tv_item_size.setPostfixString("ms");
                tv_item_size.setNumberString("0", item.speed)
                tv_item_size.setTextColor(Color.parseColor("#330000"))
            } else {
                tv_item_size.setText("-ms")
                tv_item_size.setTextColor(Color.parseColor("#999999"))
            }
        } else {
            tv_item_size.setText("\u8d85\u65f6")
            tv_item_size.setTextColor(Color.parseColor("#999999"))
        }
        // The network state and ishave are checked again at click time, because both can change
        // after binding and list is a var that may be replaced.
        TEREJKXKKJL.doubleClick(ll_ruanjian, object : TEREJKXKKJL.OnEvent {
            override fun onEventClick() {

                if (isInternetAvailable()) {
                    val ishave = item.label?.let { JudgeIsHave(it, list) }!!
                    if (ishave) {
                        // The position is read when the click happens, so it matches the row's
                        // current place. If deleteClick is null, nothing happens.
                        deleteClick?.invoke(holder.adapterPosition, item)
                    } else {
                        showToast()
                    }
                } else {
                    TEREJKXKKIL.showLong("当前无网络，请连接网络")
                }

            }
        })

    }

    /**
     * Called with the adapter position and the item, only when the item's label is found in list.
     */
    var deleteClick: ((Int, TEREJKXKKEH) -> Unit)? = null

    /**
     * Shows a long custom toast at the bottom, offset 120 upward. It is built on the application
     * context; only the inflater comes from mContext.
     */
    fun showToast() {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the layout's root layout params are not applied.
        val v: View = inflater.inflate(R.layout.annj_qvicltr, null)
        val  toast = Toast(mContext.applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.setGravity(Gravity.BOTTOM, 0, 120)
        toast.view = v
        toast.show()
    }

}
