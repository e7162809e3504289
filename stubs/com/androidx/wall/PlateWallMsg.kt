// Stand-in for the ad SDK's EventBus message com.androidx.wall.PlateWallMsg (not served); nothing posts it here.
package com.androidx.wall

class PlateWallMsg(private val code: Int) {
    fun 궤(): Int = code
}
