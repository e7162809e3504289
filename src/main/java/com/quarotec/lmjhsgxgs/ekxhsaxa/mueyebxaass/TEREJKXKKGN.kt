/*
 * Keeps a list of TEREJKXKKGJ records as one Gson JSON string under the key "countdownList" in
 * TEREJKXKKID. Each change reads and rewrites the whole list: the public methods decode a fresh
 * list with getCountdownList, edit it in memory, and store it back through setCountdownList.
 * Records are matched by id only.
 */
package com.quarotec.lmjhsgxgs.ekxhsaxa.mueyebxaass

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nvyetegss.ooljhss.TEREJKXKKID
import com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx.TEREJKXKKGJ

object TEREJKXKKGN {
    /**
     * 增加一条数据
     */
    fun insertCountdown(item: TEREJKXKKGJ) {
        // 先删除 id 相同，本地已存在的数据
        val list = getCountdownList()

        // Calling remove() on the iterator inside its own forEach drops every entry with this id
        // without a ConcurrentModificationException, so duplicates left by earlier writes go too.
        with(list.iterator()) {
            forEach {
                if (it.id == item.id) {
                    remove()
                }
            }
        }

        // The record always goes to the end: with ids [1, 2, 3], inserting id 2 gives [1, 3, 2].
        list.add(item)
        setCountdownList(list)
    }

    /**
     * 获取倒数日集合
     */
    @JvmStatic
    fun getCountdownList(): ArrayList<TEREJKXKKGJ> {
        val listString = TEREJKXKKID.getString("countdownList")

        // A missing value and the empty string that setCountdownList writes for an empty list both
        // read back as a new empty list.
        if (TextUtils.isEmpty(listString)) {
            return ArrayList()
        }

        // The TypeToken keeps the element type past erasure. Gson builds an ArrayList for a List
        // type, which is why the ArrayList return type holds.
        val type = object : TypeToken<List<TEREJKXKKGJ>>() {

        }.type
        return Gson().fromJson<ArrayList<TEREJKXKKGJ>>(listString, type)
    }

    /**
     * 删除一条数据
     */
    fun deleteCountdownList(item: TEREJKXKKGJ) {
        val list = getCountdownList()

        with(list.iterator()) {
            forEach {
                if (it.id == item.id) remove()
            }
        }

        setCountdownList(list)
    }

    /**
     * 把修改过后的数据集重新设置进去
     */
    private fun setCountdownList(list: List<TEREJKXKKGJ>) {

        // An empty string is stored instead of "[]", matching the isEmpty check in
        // getCountdownList.
        if (list.isEmpty()) {
            TEREJKXKKID.set("countdownList", "")
        } else {
            TEREJKXKKID.set("countdownList", Gson().toJson(list))
        }


    }

    /**
     * 将某一条数据设置成首位
     */
    fun setTopCountdown(item: TEREJKXKKGJ) {
        // 先将该条数据删除
        deleteCountdownList(item)

        // 将数据再插入到第一条
        val list = getCountdownList()
        // The delete above removed this id, so after this add it is stored once, at index 0.
        list.add(0, item)

        // This makes two full read-write rounds. With ids [1, 2, 3], topping 3 gives [1, 2] and
        // then [3, 1, 2]. An id that was not stored is still added at the front.
        setCountdownList(list)
    }

    /**
     * 根据 id 获取对应的数据
     */
    fun getCountdownWithId(id: Int): TEREJKXKKGJ? {
        // Each call decodes the whole stored string and scans it in order, so the first record
        // with the id wins.
        with(getCountdownList().iterator()) {
            forEach { model ->
                if (model.id == id) {
                    // The forEach is inline, so this return exits getCountdownWithId itself.
                    return model
                }
            }
        }
        return null
    }

    /**
     * 清除所有数据
     */
    fun clearCountdown() {
        // Removing every element leaves an empty list, which setCountdownList stores as an empty
        // string.
        val list = getCountdownList()

        with(list.iterator()) {
            forEach {
                remove()
            }
        }

        setCountdownList(list)
    }


}
