// Stand-ins for the ad SDK's host activities com.bytedance.sdk.openadsdk.stub.activity.Stub_* (not served).
// The app only names them (AutoSize exclusions); they are empty activities.
package com.bytedance.sdk.openadsdk.stub.activity

import android.app.Activity

class Stub_Activity : Activity()

class Stub_SingleTask_Activity : Activity()

class Stub_SingleTask_Activity_T : Activity()

class Stub_Standard_Activity : Activity()

class Stub_Standard_Activity_T : Activity()

class Stub_Standard_Landscape_Activity : Activity()

class Stub_Standard_Portrait_Activity : Activity()
