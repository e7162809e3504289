/*
 * Mutable holder for a version ID, must-update text, a download URL and a version body, all
 * nullable strings.
 */
package com.quarora.utyetrehsx

class TEREJKXKKEE {
    var versionId : String? =null

    var mustUpdate : String? = null

    var downloadUrl : String? = null

    var versionBody : String? = null
}
