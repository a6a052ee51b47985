package com.solvalin.fastcompre.wxapi

import com.solvalin.fastcompre.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * The activity the WeChat SDK calls back after a sign-in request: a granted SendAuth response
 * hands its code to LoginActivity through the sticky "WX_CODE" event; anything else just closes.
 */
class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        // Only a granted sign-in carries a code. A cancel or denial posts nothing, so
        // LoginActivity gets no event.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast holds because the type was checked to be SENDAUTH first.
            LiveDataBus.with<String>("WX_CODE").setValue((resp as SendAuth.Resp).code)
        }
        // This runs on every path, so this screen never stays open.
        finish()
    }
}
