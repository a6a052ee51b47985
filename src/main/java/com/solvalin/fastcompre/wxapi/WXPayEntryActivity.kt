package com.solvalin.fastcompre.wxapi

import com.solvalin.fastcompre.tools.LiveDataBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * The activity the WeChat SDK calls back after a payment: posts "BaseResp_Success" with "1" when
 * WeChat reports the payment done and "0" otherwise; PayVipActivity's PayResultHandler then asks
 * the backend for the order's state.
 */
class WXPayEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        // Other response types post nothing, so only payments reach the pay screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A cancel or any other error code posts "0" as well.
            LiveDataBus.with<String>("BaseResp_Success")
                .setValue(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "1" else "0")
        }
        finish()
    }
}
