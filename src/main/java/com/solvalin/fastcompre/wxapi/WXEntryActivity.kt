package com.solvalin.fastcompre.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The activity the WeChat SDK calls back after a sign-in request: a granted SendAuth response
 * hands its code to LoginActivity through the sticky "WX_CODE" event; anything else just closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        val api = BaseApplication.wxApi
        if (api == null || !api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveDataBus.with<String>("WX_CODE").setValue((resp as SendAuth.Resp).code)
        }
        finish()
    }
}
