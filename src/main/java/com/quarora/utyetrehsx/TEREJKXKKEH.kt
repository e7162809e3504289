/*
 * Data holder for a label, a selection flag that defaults to false and speed text that defaults to
 * "0.00".
 */
package com.quarora.utyetrehsx

data class TEREJKXKKEH(var label : String? = null, var isSelect : Boolean = false,var speed : String ="0.00")
