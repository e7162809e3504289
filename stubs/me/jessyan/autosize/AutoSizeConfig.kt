// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (not served); there is no adaptation,
// it only holds the external adapt manager.
package me.jessyan.autosize

import me.jessyan.autosize.external.ExternalAdaptManager

class AutoSizeConfig private constructor() {
    private val externalAdaptManager = ExternalAdaptManager()

    fun getExternalAdaptManager(): ExternalAdaptManager = externalAdaptManager

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
