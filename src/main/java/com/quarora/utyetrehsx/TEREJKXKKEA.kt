/*
 * List item for a multi-type adapter, carrying its item type plus an optional position string and
 * an optional ID.
 */
package com.quarora.utyetrehsx

import com.chad.library.adapter.base.entity.MultiItemEntity

class TEREJKXKKEA(override val itemType:Int) : MultiItemEntity {

    var pos : String? = null

    var itemId : Int? = null

    /**
     * Prints the item ID, then the item type, for example "3==2"; a null ID prints as "null==2".
     */
    override fun toString(): String {
        return "$itemId==$itemType"
    }
}
