// Stand-in for the ad SDK's settings builder com.androidx.plate.user.PlateBuilder (not served).
package com.androidx.plate.user

class PlateBuilder private constructor() {
    var app_source: String? = null
    var app_channel: String? = null
    var app_domain: String? = null
    var topOnkey: String? = null
    var topOnId: String? = null
    var toBixId: String? = null

    fun setDebug(debug: Boolean) {
    }

    fun setDefaultSource(source: Int) {
    }

    companion object {
        @JvmStatic
        fun instance(): PlateBuilder = PlateBuilder()
    }
}
