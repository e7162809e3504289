/*
 * Single-callback interface that DiaryActivity implements and passes to
 * DiaryDetailActivity.actionStart.
 */
package com.quarotec.lmjhsgxgs.mvywalhd

interface StatusListener {
    fun edit(status: String)
}
