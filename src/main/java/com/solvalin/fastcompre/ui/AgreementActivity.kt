/*
 * Full-screen page that shows a document in a WebView, opened through AgreementLauncher with a key
 * string. The launcher stores the key under "INTENT_KER"; initView reads it back, shows it as the
 * title and uses it to choose the page to load. JavaScript is enabled, the cache is skipped and
 * zoom works by gesture only. AgreementWebChromeClient turns page alerts into native dialogs.
 */
package com.solvalin.fastcompre.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityAgreementBinding

class AgreementActivity : BaseActivityKt<ActivityAgreementBinding>() {

    /**
     * Holds null when the activity was started without the "INTENT_KER" extra.
     */
    private var mAKey: String? = ""
    private val webChromeClient = AgreementWebChromeClient()

    override fun initListener() {}

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    object AgreementLauncher {
        /**
         * Any Context works as the caller; both spans in this document pass SplashActivity.
         */
        fun open(context: Context, key: String) {
            val conn = Intent(context, AgreementActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("INTENT_KER", key)
                })
            }
            context.startActivity(conn)
        }
    }

    override fun initView() {
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the one above, so the final flags are light status bar plus
        // layout fullscreen, without LAYOUT_STABLE.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        mAKey = intent.getStringExtra("INTENT_KER")

        binding.viewTitle.btnReturn.setOnClickListener {
            onBackPressed()
        }
        binding.viewTitle.tvTitle.text = mAKey
        // The branches are checked in order, so the first match wins; a key that matches none, or
        // a null key, loads no page.
        if (mAKey.equals("", ignoreCase = false)) {
            binding.webView.loadUrl("https://docs.example/privacy.txt")
        } else if (mAKey.equals("", ignoreCase = false)) {
            binding.webView.loadUrl("https://docs.example/agreement.txt")
        } else if (mAKey.equals("", ignoreCase = false)) {
            binding.webView.loadUrl("")
        }
        binding.webView.webChromeClient = webChromeClient
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true //支持js
        settings.cacheMode = WebSettings.LOAD_NO_CACHE // 不加载缓存
        settings.setSupportZoom(true)
        // Built-in zoom enables pinch zoom, and the next line hides the on-screen buttons.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false //隐藏webview缩放按钮
    }

    class AgreementWebChromeClient: WebChromeClient() {
        // 不支持js的alert弹窗，需要自己监听然后通过dialog弹窗
        override fun onJsAlert(webView: WebView, url: String, message: String, result: JsResult):
                Boolean {
            val localBuilder = AlertDialog.Builder(webView.context)
            localBuilder.setMessage(message).setPositiveButton("", null)
            localBuilder.setCancelable(false)
            localBuilder.create().show()
            // Confirming at once lets the page script continue without waiting for the native
            // dialog to close; returning true tells the WebView the alert is handled.
            result.confirm()
            return true
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }
    }
}
