package com.solvalin.fastcompre.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.fastcompre.base.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * What the WeChat SDK's two callback activities share: the intent goes to the app's WeChat API, a
 * request just closes, and each subclass handles its own response in onResp, then closes.
 */
abstract class WXCallbackActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored so that later getIntent calls return it rather than the first
        // one.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        val api = BaseApplication.wxApi
        // With no API, or an intent the SDK does not handle, the activity closes at once.
        // Otherwise it stays open until the subclass's onResp closes it.
        if (api == null || !api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        // Requests are not acted on; the activity just closes.
        finish()
    }
}
