// Stand-in for the ad SDK's activity list com.androidx.utils.PlateInsideActivityUtil (not served).
// The app uses it for real: it keeps the live activities so that popAllActivity closes the app.
package com.androidx.utils

import android.app.Activity

class PlateInsideActivityUtil private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    fun getActivity(cls: Class<*>): Activity? = activities.firstOrNull { it.javaClass == cls }

    fun popAllActivity() {
        val all = ArrayList(activities)
        activities.clear()
        for (activity in all) {
            if (!activity.isFinishing) activity.finish()
        }
    }

    companion object {
        private val instance = PlateInsideActivityUtil()

        @JvmStatic
        fun getInstance(): PlateInsideActivityUtil = instance
    }
}
