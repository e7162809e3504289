/*
 * Shows a paged list of PetData in a RecyclerView inside a SmartRefreshLayout, fetched through the
 * service from TEREJKXKKFM(3) with the stored "appkey", the chosen type, the page and the page
 * size. initData, pull-to-refresh, load-more and the radio group all end in queryPegList. When
 * "appkey" is empty, queryPegList fetches it through getAccountInfro instead, and that callback
 * calls queryPegList again. Callers set page and type before each query, and each response either
 * replaces or extends datas before the adapter gets it. Tapping a row opens TEREJKXKKCX with that
 * row's name.
 */
package com.quarotec.lmjhsgxgs.ujhgress

import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIL
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.nvyetegss.ooljhss.isInternetAvailable
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGE
import com.ny.key.AccountCallBack
import com.ny.key.KeyInfro
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.quarora.utyetrehsx.PetData
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM
import com.yeterjxja.pluexkks.loadInter
import com.yeterjxja.pluexkks.loadNative
import com.xy.wifi.happyencounter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as its own refresh and load-more listener, so initView registers this on the refresh
 * layout.
 */
class TEREJKXKKHZ : TEREJKXKKGE(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds only the most recently launched query job; each queryPegList call overwrites it, and
     * onDestroyView cancels whatever it holds.
     */
    private var launch1: Job? = null
    lateinit var petListAdapter: TEREJKXKKIA
    /**
     * Rows requested per page; with page it decides when load-more is turned off.
     */
    private var pagesize = 10
    /**
     * Next page to request; refresh and tab changes reset it to 1, and load-more and the follow-up
     * fetch in queryPegList raise it.
     */
    var page = 1
    /**
     * Category passed to byclassList: the radio group sets 0 or 1, and 1 is used until it changes.
     */
    var type = 1
    private var datas = mutableListOf<PetData>()
    override fun setLayoutResId(): Int {
        return R.layout.fjegu_fkpnj
    }

    override fun initView() {
        // Arms the one-time loadNative call in onResume for this view.
        TEREJKXKKID.set("ispet_na",true)
        TEREJKXKKIZ.setPaddingSmart(requireActivity(), requireView().findViewById<LinearLayout>(R.id.ktxn_qfbtqs))

        petListAdapter = TEREJKXKKIA()
        requireView().findViewById<RecyclerView>(R.id.ezoe)?.adapter = petListAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setEnableRefresh(true)
        // Load-more starts off and is only turned on once a response shows more rows remain.
        requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setOnLoadMoreListener(this)


        // Switching tabs resets to page 1 with the new type and reloads as a fresh list; both
        // branches run inside the callback given to loadInter.
        requireView().findViewById<RadioGroup>(R.id.megnl_pynoow).setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.bfvrgd) {
                requireActivity().loadInter {
                    page = 1
                    type = 0
                    queryPegList(true)
                }
            } else if (checkedId == R.id.ojab_iqsih) {
                requireActivity().loadInter {
                    page = 1
                    type = 1
                    queryPegList(true)
                }
            }

        })


// 用户点击事件
        petListAdapter.setOnItemClickListener { adapter, view, position ->
            if(position<petListAdapter.data.size){
                // The position check above keeps get() in range before the name is read for the
                // petName extra.
                requireActivity().loadInter{
                    startActivity(Intent(requireActivity(),TEREJKXKKCX::class.java).putExtra("petName",  petListAdapter.data.get(position).name))
                }

            }

        }

    }

    override fun initData() {
        // As a fresh first-page load, this also fetches the page after it; see queryPegList.
        queryPegList(true)
    }


    /**
     * Stores each returned key under its own name; only jishuInfro triggers a new query, so the
     * list loads once "appkey" arrives.
     */
    private fun getAccountInfro() {
        KeyInfro.getAcccount("YOUR_APP_ID", false, "YOUR_APP_SECRET", object : AccountCallBack {

            override fun jishuInfro(jishuAk: String?) {
                TEREJKXKKID.set("appkey", jishuAk)
                queryPegList(true)


            }

            override fun zijieInfro(zijieAk: String?, zijieSk: String?) {


                TEREJKXKKID.set("ak",zijieAk)
                TEREJKXKKID.set("sk",zijieSk)
            }

            override fun callshowInfro(callshowAk: String?) {

                TEREJKXKKID.set("callshow_ak", callshowAk)

            }

            override fun baiduInfro(baiduAk: String?, baiduSk: String?) {
                TEREJKXKKID.set("baidu_ak", baiduAk)
                TEREJKXKKID.set("baidu_sk", baiduSk)
            }


        })

    }



     /**
      * aginLoad true marks a fresh load: a result whose page is 1 replaces the rows, then page is
      * raised and the next page is fetched with aginLoad false, which appends. Starting from page
      * 1 this loads pages 1 and 2 and leaves page at 2.
      */
     internal fun queryPegList(aginLoad: Boolean) {
        if (!isInternetAvailable()) {
            TEREJKXKKIL.showShort("当前网络错误，请检查网络")
        }

        // Without an appkey nothing is requested here; the account callback calls back in once it
        // is stored.
        if (TEREJKXKKID.getString("appkey").isNullOrEmpty()) {
            getAccountInfro()
            return
        }

        // Runs in a Main-dispatcher scope, so the adapter and views are touched directly once the
        // call returns.
        launch1 =   CoroutineScope(Dispatchers.Main).launch {


            try {
                val apiService = TEREJKXKKFM(3).getService()
                val appKey =TEREJKXKKID.getString("appkey")
                val petListResponse = apiService.byclassList(appKey,type  ,page,   pagesize)

                try {
                    // 处理API响应
                    if (petListResponse.status == 0) {
                        petListResponse.result?.let {
                            if (it.page == 1 && aginLoad) {
                                datas.clear()
                                // datas now refers to the response list itself.
                                datas = it.list as MutableList<PetData>
                                petListAdapter.setNewInstance(datas)

                            } else {
                                datas.addAll(it.list as MutableList<PetData>)
                                // Keeps the first row for each name, so rows repeated across pages
                                // show once; for example, names A,B followed by B,C give A,B,C.
                                // Rows with a null name also collapse to the first one.
                                val seenNames = mutableSetOf<String?>()
                                val uniqueDatas = mutableListOf<PetData>()
                                for (item in datas) {
                                    if (seenNames.add(item.name)) {
                                        uniqueDatas.add(item)
                                    }
                                }
                                datas = uniqueDatas

                                petListAdapter.setNewInstance(datas)
                            }

                            // Load-more stays on while the pages fetched so far hold fewer than
                            // total. For example, page 2 with total 25 gives 20, which is below
                            // 25, so it stays enabled; with total 20 it ends.
                            if (page * pagesize >= it.total!!) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setEnableLoadMore(false)
                            } else {
                                requireView().findViewById<SmartRefreshLayout>(R.id.ptqayi_ugfjez).setEnableLoadMore(true)
                            }
                            // Only a fresh load chains one more page; the chained call passes
                            // false, so the chain stops there.
                            if (aginLoad) {
                                page++
                                queryPegList(false)
                            }
                        }
                    }


                } catch (e: Exception) {
                }


            } catch (e: Exception) {
                // 请求失败时忽略
            }



        }
    }







    override fun onRefresh(refreshLayout: RefreshLayout) {
        requireActivity().loadInter {
            page = 1
            queryPegList(true)
            // queryPegList only starts the request, so finishRefresh runs before the response
            // arrives.
            refreshLayout.finishRefresh()

        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requireActivity().loadInter {
            // After a fresh load, page already points at the last fetched page, so this moves to
            // the next unfetched one. Passing true makes that page append, since its page is not
            // 1, and then chains one more page; for example, page 2 becomes 3 and then 4.
            page++
            queryPegList(true)
            refreshLayout.finishLoadMore()

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs loadNative once per initView; clearing the flag first makes later resumes skip it.
        if(TEREJKXKKID.getBoolean("ispet_na")){
            TEREJKXKKID.set("ispet_na",false)
                requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.rxmr_higduvz))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        launch1?.cancel()
    }


}
