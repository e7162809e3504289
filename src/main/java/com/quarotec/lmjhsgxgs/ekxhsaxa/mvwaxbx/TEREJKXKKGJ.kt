/*
 * Mutable record of an id, title, year, month, day and mIncident label, defaulting to zero or
 * empty.
 */
package com.quarotec.lmjhsgxgs.ekxhsaxa.mvwaxbx

class TEREJKXKKGJ(var id: Int = 0,
                  var title: String = "",
                  var mYear: Int = 0,
                  var mMonth: Int = 0,
                  var mDay: Int = 0,
                  var mIncident: String = "")
