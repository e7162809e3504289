/*
 * Keeps speed records as one JSON list, newest first, under "net_speed_history_list" through
 * TEREJKXKKID; every call reads and rewrites the whole list.
 */
package com.quarotec.lmjhsgxgs.ouetxjkaa

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nvyetegss.ooljhss.TEREJKXKKID

object TEREJKXKKHV {


    //添加一条数据，如果已有20条则删除最后一条数据
    fun addNetSpeed(bean: SpeedRecord) {
        val list = getHistoryList()
        // With 20 stored, the last (oldest) entry is dropped before the new one goes to index 0,
        // so the count stays 20.
        if (list.size >= 20) {
            list.removeAt(list.size - 1)
            list.add(0, bean)
        } else
            list.add(0, bean)
        TEREJKXKKID.set("net_speed_history_list", Gson().toJson(list))
    }

    //获取数据列表
    fun getHistoryList(): MutableList<SpeedRecord> {
        val result = mutableListOf<SpeedRecord>()
        val json = TEREJKXKKID.getString("net_speed_history_list")
        // A missing or empty stored string, which removeAll leaves, gives an empty list.
        if (json == null || json.isEmpty()) {
            return result
        }
        val items: List<SpeedRecord>? =
                Gson().fromJson(json, object : TypeToken<List<SpeedRecord>>() {}.type)
        if (items != null && items.isNotEmpty()) {
            result.addAll(items)
        }
        return result
    }

    fun removeAll() {
        TEREJKXKKID.set("net_speed_history_list", "")
    }


}
