package app.media

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseApplication
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure

/**
 * The SDK set-up that may only run once the user has agreed to the privacy policy: QQ and WeChat
 * (kept in BaseApplication for the login and pay screens), the three ad SDKs and Umeng.
 * The ids are not in the sources, so they stay empty.
 */
object AppInitializer {
    private const val QQ_APP_ID = ""
    private const val WX_APP_ID = ""
    private const val TT_APP_ID = ""
    private const val GDT_APP_ID = ""
    private const val KS_APP_ID = ""

    fun initialize() {
        val app = BaseApplication.instance
        val appName = app.getString(R.string.app_name)
        // Set before Tencent.createInstance so the QQ SDK is created with the user's consent
        // already recorded.
        Tencent.setIsPermissionGranted(true)
        BaseApplication.tencent = Tencent.createInstance(QQ_APP_ID, app)
        BaseApplication.wxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true)
        // The safe call follows from wxApi being nullable; registration uses the same id it was
        // created with.
        BaseApplication.wxApi?.registerApp(WX_APP_ID)
        TTAdSdk.init(app, TTAdConfig.Builder().appId(TT_APP_ID).appName(appName).debug(false).build())
        // Both outcomes are ignored, so a failed start is neither retried nor reported.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String) {}
        })
        GDTAdSdk.init(app, GDT_APP_ID)
        KsAdSDK.init(app, SdkConfig.Builder().appId(KS_APP_ID).appName(appName).showNotification(true).debug(false).build())
        // Only preInit runs here; this method makes no further Umeng call.
        UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", "")
    }
}
