// Stand-in for RxPermissions' result com.tbruyelle.rxpermissions2.Permission (not served).
package com.tbruyelle.rxpermissions2

class Permission(val name: String, val granted: Boolean, val shouldShowRequestPermissionRationale: Boolean)
