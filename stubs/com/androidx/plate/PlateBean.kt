// Stand-in for the ad SDK's placement bean that PlateTools.getPlateBeanByPID returns (not served).
package com.androidx.plate

class PlateBean(val pid: String)
