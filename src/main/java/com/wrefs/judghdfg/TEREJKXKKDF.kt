package com.wrefs.judghdfg

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIK
import com.xy.wifi.happyencounter.R
import com.xy.wifi.happyencounter.ui.splash.SplashActivityJZ
import com.yeterjxja.pluexkks.getAvailableInternalMemorySize
import com.yeterjxja.pluexkks.getSystemAvaialbeMemorySize
import com.yeterjxja.pluexkks.getToalAvailableInternalMemorySize
import com.yeterjxja.pluexkks.getTotalRam
import com.yeterjxja.pluexkks.getUnitValue

/**
 * Home-screen widget: RAM and storage totals with their bars, drawn the same way as
 * TEREJKXKKAZ.updateWidget, which refreshes it while "isCreateAppWidget" is set. A tap opens the
 * splash.
 */
class TEREJKXKKDF : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        TEREJKXKKID.set("isCreateAppWidget", true)
        val remoteViews = RemoteViews(context.packageName, R.layout.davx_jeckfc)
        remoteViews.setOnClickPendingIntent(R.id.hpso,
            PendingIntent.getActivity(context, 0, Intent(context, SplashActivityJZ::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
        val totalRam = getTotalRam()
        val ram = totalRam.replace("GB", "").toDouble()
        val usedRamShare = TEREJKXKKIK.div(ram - getUnitValue(getSystemAvaialbeMemorySize(context), 1024f), ram, 2)
        remoteViews.setTextViewText(R.id.gasnqa_ligwua, totalRam)
        remoteViews.setProgressBar(R.id.wcyi, 100, TEREJKXKKIK.sub(100.0, usedRamShare * 100).toInt(), false)

        val totalRom = getToalAvailableInternalMemorySize()
        val rom = totalRom.replace("GB", "").toDouble()
        val usedRomShare = TEREJKXKKIK.div(rom - getUnitValue(getAvailableInternalMemorySize(), 1024f), rom, 2)
        remoteViews.setTextViewText(R.id.biksuw_cfkjay, totalRom)
        remoteViews.setProgressBar(R.id.llgbvdx, 100, (usedRomShare * 100).toInt(), false)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    override fun onDisabled(context: Context) {
        TEREJKXKKID.set("isCreateAppWidget", false)
    }
}
