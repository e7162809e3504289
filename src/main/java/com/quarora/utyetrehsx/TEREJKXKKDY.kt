/*
 * Immutable response holder with a message, an optional result and an integer status.
 */
package com.quarora.utyetrehsx

data class TEREJKXKKDY(
    val msg: String,
    val result: Result?,
    val status: Int
)
