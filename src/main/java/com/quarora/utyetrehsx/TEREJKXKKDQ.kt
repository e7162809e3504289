/*
 * Holds one app entry: a label, a package name, an icon and a selection flag that defaults to
 * true.
 */
package com.quarora.utyetrehsx

import android.graphics.drawable.Drawable

data class TEREJKXKKDQ(var label : String? = null, var package_name : String? = null,
                        var icon : Drawable ? = null, var isSelect : Boolean = true)
