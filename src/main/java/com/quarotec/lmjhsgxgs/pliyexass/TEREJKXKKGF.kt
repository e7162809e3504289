/*
 * Base activity that fixes the startup order for its subclasses. It sets the theme, inflates the
 * layout id the subclass returns, and locks portrait. It then registers itself with
 * PlateInsideActivityUtil, styles the system bars and calls initActivity, which by default runs
 * initView before initData. A lazily created TEREJKXKKGC fragment is shared by showProgressDialog
 * and dismissProgressDialog, and onDestroy hands the activity back to the same utility.
 */
package com.quarotec.lmjhsgxgs.pliyexass

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.androidx.utils.PlateInsideActivityUtil
import com.gyf.immersionbar.ImmersionBar
import com.quarotec.lmjhsgxgs.TEREJKXKKGC
import com.xy.wifi.happyencounter.R

abstract class TEREJKXKKGF : AppCompatActivity() {
    private lateinit var progressJZDialogFragment: TEREJKXKKGC
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the window and the views inflated next
        // pick it up.
        setTheme(R.style.rozpnrg)
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        // Any exception from setting the orientation is swallowed so creation still goes on.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: java.lang.Exception) {
        }

        PlateInsideActivityUtil.getInstance().addActivity(this)
        initImmersionBar()
        initActivity(savedInstanceState)
    }

    protected open fun initActivity(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun setLayoutId(): Int
    open fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.dztnkwt)
                .init()
    }

    fun showProgressDialog(message: Int) {
        // The fragment is built on first use and reused afterwards, and the isAdded check keeps a
        // second call from showing it twice.
        if (!::progressJZDialogFragment.isInitialized) progressJZDialogFragment =
                TEREJKXKKGC.newInstance()
        if (!progressJZDialogFragment.isAdded) progressJZDialogFragment.show(
                supportFragmentManager, message, false
        )
    }

    fun dismissProgressDialog() {
        // Dismissal tolerates state loss, so it can run after the state is saved; nothing happens
        // if the fragment was never created or is not visible.
        if (::progressJZDialogFragment.isInitialized && progressJZDialogFragment.isVisible) progressJZDialogFragment.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlateInsideActivityUtil.getInstance().finishActivity(this)
    }
}
