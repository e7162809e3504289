package com.quarotec.lmjhsgxgs.mvywalhd

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nvyetegss.ooljhss.TEREJKXKKID

/**
 * Keeps all diaries as one Gson JSON array under the key "diaryList", like TEREJKXKKGN does for
 * countdowns. Every change reads, edits and rewrites the whole list.
 */
object TEREJKXKKHD {
    /**
     * 增加一条数据，id 相同的旧数据被替换
     */
    fun insertDiary(item: TEREJKXKKGS) {
        val list = getDiaryList()
        list.removeAll { it.id == item.id }
        list.add(item)
        TEREJKXKKID.set("diaryList", Gson().toJson(list))
    }

    /**
     * 获取日记集合
     */
    fun getDiaryList(): ArrayList<TEREJKXKKGS> {
        val listString = TEREJKXKKID.getString("diaryList")
        if (TextUtils.isEmpty(listString)) {
            return ArrayList()
        }
        return Gson().fromJson(listString, object : TypeToken<ArrayList<TEREJKXKKGS>>() {}.type)
    }

    /**
     * 删除一条数据
     */
    fun deleteDiaryList(item: TEREJKXKKGS) {
        val list = getDiaryList()
        list.removeAll { it.id == item.id }
        TEREJKXKKID.set("diaryList", Gson().toJson(list))
    }
}
