/*
 * Pairs a string tag with a mutable, untyped and nullable data payload that starts null.
 */
package com.quarora.utyetrehsx

class TEREJKXKKDR(var tag: String) {
    var data: Any? = null
}
