package com.quarora.utyetrehsx

/**
 * One saved WiFi password; type is the place (0..3) chosen in the editor.
 */
data class TEREJKXKKEK(var id : Int? = null, var remarks : String? = null, var name : String? = null,
                        var password : String? = null, var type : Int? = null)
