/*
 * Shows a web page in a WebView, with the page's own title in a header TextView. initData reads
 * the "url" and "title" launch extras, then initViewsAndEvents sets up the WebView and loads the
 * url. The WebView runs JavaScript, uses no cache, and has its cache, form data, history and
 * cookies cleared before the first load. The Chrome client copies each received title into the
 * header, and the WebView client cancels loads that hit SSL errors. The back key or the back image
 * finishes the screen, and onDestroy tears down the WebView.
 */
package com.quarotec.lmjhsgxgs.vnawwaa

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.net.http.SslError
import android.webkit.SslErrorHandler

import com.nvyetegss.ooljhss.TEREJKXKKID
import com.nvyetegss.ooljhss.TEREJKXKKIZ
import com.quarotec.lmjhsgxgs.pliyexass.TEREJKXKKGF
import com.xy.wifi.happyencounter.R

class TEREJKXKKCT : TEREJKXKKGF() {
    override fun setLayoutId(): Int {
        return R.layout.xvqhwql_ixqmize
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private var mUrl: String? = null
    private var mInitTitle: String? = null

    private var redirect_url: String? = null
    /**
     * Missing keys give empty strings instead of null, so mUrl is non-null whenever extras exist.
     */
    protected fun getBundleExtras(extras: Bundle) {
        mUrl = extras.getString("url", "")
        mInitTitle = extras.getString("title", "")
    }

    /**
     * initWebView runs before loadUrl so the clients and settings are in place for the first
     * request; a null or empty mUrl loads nothing.
     */
    protected fun initViewsAndEvents() {
        TEREJKXKKIZ.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.pnvoh_ieqfkug))
        TEREJKXKKIZ.darkMode(this, true)
        initWebView()
        mUrl?.let {
            if (!TextUtils.isEmpty(mUrl)) {
                findViewById<WebView>(R.id.qdchhey_kaqw).loadUrl(mUrl!!)
            }
        }
        initLisenter()
    }

    override fun onPause() {
        super.onPause()
        // Both keys are set to true on every pause, including the pause that comes before
        // finishing.
        TEREJKXKKID.set("isFirst", true)
        TEREJKXKKID.set("isFirst1", true)
    }

    private fun initWebView() {
        val webSettings = findViewById<WebView>(R.id.qdchhey_kaqw).getSettings()
        webSettings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.qdchhey_kaqw).setWebViewClient(webClien)
        findViewById<WebView>(R.id.qdchhey_kaqw).setWebChromeClient(webChomrClient)
        // LOAD_NO_CACHE plus the clears below mean each opening starts without stored pages,
        // history or cookies; flush writes the cookie removal to storage.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setSupportZoom(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setDisplayZoomControls(true)
        webSettings.setDefaultFontSize(12)
        findViewById<WebView>(R.id.qdchhey_kaqw).clearCache(true)
        findViewById<WebView>(R.id.qdchhey_kaqw).clearFormData()
        findViewById<WebView>(R.id.qdchhey_kaqw).clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }


    /**
     * resumeTimers affects JavaScript timers of every WebView in the process, and redirect_url is
     * loaded again on each resume while it is non-empty.
     */
    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.qdchhey_kaqw).resumeTimers()
        findViewById<WebView>(R.id.qdchhey_kaqw).onResume()
        if (!TextUtils.isEmpty(redirect_url)) {
            findViewById<WebView>(R.id.qdchhey_kaqw).loadUrl(redirect_url!!)
        }
    }

    /**
     * Extras are read before initViewsAndEvents so mUrl is set when the page loads; with no
     * extras, mUrl stays null.
     */
    override fun initData() {
        val extras = intent.extras
        extras?.let {
            getBundleExtras(it)
        }
        initViewsAndEvents()
    }

    val webChomrClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title leaves the header empty.
            findViewById<TextView>(R.id.ifntyap).text = title
        }
    }
    val webClien: WebViewClient = object : WebViewClient() {
        // The handler needs a cancel or proceed call; cancel leaves the failing page unloaded.
        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError?
        ) {
            // Reject pages whose certificate cannot be verified
            sslErrorHandler.cancel()
        }
    }

     fun initLisenter() {
        findViewById<ImageView>(R.id.ppmesx).setOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The back key finishes the activity and still passes the event on to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeAllViews runs before destroy, and any exception from teardown is ignored so
        // onDestroy completes.
        try {
            findViewById<WebView>(R.id.qdchhey_kaqw).removeAllViews()
            findViewById<WebView>(R.id.qdchhey_kaqw).destroy()

        } catch (e: Exception) {
        }
    }

}
