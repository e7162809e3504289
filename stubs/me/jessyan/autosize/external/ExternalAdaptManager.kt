// Stand-in for AndroidAutoSize's me.jessyan.autosize.external.ExternalAdaptManager (not served):
// records the activities excluded from adaptation.
package me.jessyan.autosize.external

class ExternalAdaptManager {
    private val cancelAdaptList = HashSet<Class<*>>()

    fun addCancelAdaptOfActivity(targetClass: Class<*>): ExternalAdaptManager {
        cancelAdaptList.add(targetClass)
        return this
    }
}
