package com.yeterjxja.pluexkks

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ixdafen.uyetetjx.TEREJKXKKDG
import com.quarora.utyetrehsx.TEREJKXKKDQ
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import kotlin.math.ceil

fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Shows the resident notification: starts the foreground service TEREJKXKKDG. */
fun showNotify(context: Context) {
    ContextCompat.startForegroundService(context, Intent(context, TEREJKXKKDG::class.java))
}

fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}

fun getPermissionLocation(): Array<String> =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun getPermissionWatermarkLocation(): Array<String> = getPermissionLocation()

/** Asks for the permissions that are missing; granted runs once all of them are granted. */
fun checkPermisssion(activity: FragmentActivity, permissions: Array<String>, requestCode: Int, granted: () -> Unit) {
    RxPermissions(activity).requestEachCombined(*permissions).subscribe { if (it.granted) granted() }
}

fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** Installed apps: label, package name and icon. */
fun Context.getAppList(): List<TEREJKXKKDQ> =
    packageManager.getInstalledApplications(0).map {
        TEREJKXKKDQ(packageManager.getApplicationLabel(it).toString(), it.packageName, packageManager.getApplicationIcon(it))
    }

/** True when an app with this label is in the list. */
fun JudgeIsHave(label: String, list: List<TEREJKXKKDQ>): Boolean = list.any { it.label == label }

/** Random number from min to max, both included. */
fun getRandom(min: Int, max: Int): Int = (min..max).random()

/** Whole days from firstSeconds to nowSeconds (both in seconds). */
fun getDaysBetweenDates(nowSeconds: Long, firstSeconds: Int): Long = (nowSeconds - firstSeconds) / (24 * 60 * 60)

/** Total RAM rounded up to whole GB, e.g. "4GB" (from /proc/meminfo, in kB). */
fun getTotalRam(): String {
    val totalKb = File("/proc/meminfo").readLines().first { it.startsWith("MemTotal") }.split(Regex("\\s+"))[1].toDouble()
    return ceil(totalKb / (1024 * 1024)).toInt().toString() + "GB"
}

/** Available RAM in bytes. */
fun getSystemAvaialbeMemorySize(context: Context): Long {
    val memoryInfo = ActivityManager.MemoryInfo()
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
    return memoryInfo.availMem
}

/** Internal storage size rounded up to whole GB, e.g. "64GB". */
fun getToalAvailableInternalMemorySize(): String =
    ceil(getUnitValue(StatFs(Environment.getDataDirectory().path).totalBytes, 1024f)).toInt().toString() + "GB"

/** Free internal storage in bytes. */
fun getAvailableInternalMemorySize(): Long = StatFs(Environment.getDataDirectory().path).availableBytes

/** Bytes to GB, with unit bytes to the KB. */
fun getUnitValue(bytes: Long, unit: Float): Double = bytes / unit.toDouble() / unit / unit
