/*
 * Data holder pairing an optional image resource ID with a view type that defaults to 1.
 */
package com.quarora.utyetrehsx

data class TEREJKXKKDV(var imageRes : Int? = null, var viewType: Int = 1)
