/*
 * Data holder for an optional integer icon, a label and a completion flag that defaults to true.
 */
package com.quarora.utyetrehsx

data class TEREJKXKKEC(var icon : Int ? = null,var label : String? = null, var isComplete : Boolean = true)
