package com.solvalin.fastcompre.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The activity the WeChat SDK calls back after a payment: posts "BaseResp_Success" with "1" when
 * WeChat reports the payment done and "0" otherwise; PayVipActivity's PayResultHandler then asks
 * the backend for the order's state.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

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
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveDataBus.with<String>("BaseResp_Success")
                .setValue(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "1" else "0")
        }
        finish()
    }
}
