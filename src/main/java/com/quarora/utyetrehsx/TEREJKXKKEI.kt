/*
 * Plain class, not a data class, so equality is by reference; it holds an ID, a name, two time
 * strings, four float levels and content, all nullable and null by default.
 */
package com.quarora.utyetrehsx

class TEREJKXKKEI(var isId : Int? = null,var name : String? = null,var time : String? = null,var timeJ : String? = null
                  ,var sunLevel : Float? = null,var moeyLevel : Float? = null,var loveLevel :Float ? = null,var workLevel :Float? = null,var content : String? = null)
