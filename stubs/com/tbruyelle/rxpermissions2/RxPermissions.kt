// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served): asks the system for the
// permissions that are not granted yet and emits one combined Permission for all of them.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val name = permissions.joinToString(", ")
        val isGranted = { permission: String ->
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }
        if (permissions.all(isGranted)) {
            emitter.onNext(Permission(name, true, false))
            emitter.onComplete()
        } else {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "rxpermissions#" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                val granted = permissions.all { result[it] == true || isGranted(it) }
                val rationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                emitter.onNext(Permission(name, granted, rationale))
                emitter.onComplete()
            }
            launcher.launch(arrayOf(*permissions))
        }
    }

    private companion object {
        var requestCount = 0
    }
}
