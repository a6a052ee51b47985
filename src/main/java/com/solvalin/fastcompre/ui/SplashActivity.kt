/*
 * Decides what the launch screen shows: on the first run the privacy dialog, otherwise a 1.5 s
 * wait or one splash ad drawn at random from three SDKs. Ad results come back through onAdFailed
 * and onAdClose, which hand over to SplashRunnable, while agreeing to the dialog opens
 * MainActivity directly. initData fetches the free count, the ad switch and the VIP state and
 * stores them in PreferenceStore under the keys initView reads. Its put takes the value first and
 * the key second.
 */
package com.solvalin.fastcompre.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.qq.e.ads.splash.SplashAD
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.AppInfo
import com.solvalin.fastcompre.bean.FreeCountBean
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.bean.UserBean
import com.solvalin.fastcompre.databinding.ActivitySplashBinding
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.net.ApiObserver
import com.solvalin.fastcompre.net.ApiResponse
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.SecrecyDialog
import app.media.AppInitializer
import app.media.PreferenceStore
import app.ui.actions.SplashRunnable
import ads.AdHolder
import ads.DensityUtils
import app.ads.callbacks.GdtSplashListener
import app.ads.callbacks.KsSplashLoadListener as KsSplashListener
import app.ads.callbacks.CsjSplashListener as TtSplashListener
import java.util.Random

/**
 * 描述:闪屏Activity
 */
class SplashActivity : BaseActivityKt<ActivitySplashBinding>(), SecrecyDialog.SecrecyListener,
    AdHolder.AdListener {
    companion object {
        const val DEFAULT_INDEX = 0
        private const val GDT_SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID"
        private const val TT_SPLASH_POS_ID = "YOUR_TT_SPLASH_CODE_ID"
        private const val KEY_KS_SCREEN = "0000000000"
    }

    private val secrecyDialog by lazy { SecrecyDialog(this, this) }
    override fun initView() {

        //显示状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The flag is only cleared in onAgree, and comparing with == true sends a null result to
        // the else branch.
        if (PreferenceStore.getBoolean("FRIST_COME_APP", true) == true) {
            secrecyDialog.show()
        } else {
            val frontStatus = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
            // a missing flag counts as "show ads"
            val showAdvert = PreferenceStore.getBoolean("showAdvert", false) != false
            // contains is case-sensitive, so ads are skipped only when the stored status holds
            // USER_STATES_VIP or showAdvert is off, for example after getDiscuss failed. Both
            // cases run SplashRunnable with index 0 after 1500 ms.
            if (frontStatus.contains("USER_STATES_VIP", false) || !showAdvert) {
                Handler().postDelayed(SplashRunnable(this, DEFAULT_INDEX), 1500)
            } else {
                val container = binding.splashContainer
                // nextInt(3) yields 0, 1 or 2 with equal odds, which picks the SDK whose splash ad
                // is requested.
                val adType = Random().nextInt(3)
                // These must be set before the when block, since the loaders below read
                // AdHolder.mActivity and AdHolder.mContext.
                AdHolder.mContext = this
                AdHolder.mActivity = this
                AdHolder.listener = this

                when (adType) {
                    0 -> {
                        // 广点通
                        SplashAD(AdHolder.mActivity, GDT_SPLASH_POS_ID, GdtSplashListener(container), 3000).showFullScreenAd(container)
                    }
                    1 -> {
                        // 穿山甲
                        AdHolder.adNative = TTAdSdk.getAdManager().createAdNative(AdHolder.mContext)
                        val context: Context = AdHolder.mContext
                        // A non-positive density falls back to 1.0 so the division can never be by
                        // zero. For example, 1080 px wide at density 3.0 gives 1080 / 3 + 0.5 =
                        // 360.5 dp.
                        val density =
                            if (context.resources.displayMetrics.density <= 0) 1.0f else context.resources.displayMetrics.density
                        val width = context.resources.displayMetrics.widthPixels / density + 0.5f //单位dp
                        var height = 0f
                        // If the system status_bar_height dimension is absent (id 0), height stays
                        // 0 and the ad is sized to the display height alone.
                        var resId = context.applicationContext.resources.getIdentifier(
                            "status_bar_height",
                            "dimen", "android"
                        )
                        if (resId > 0) {
                            height =
                                context.applicationContext.resources.getDimensionPixelSize(resId)
                                    .toFloat()
                        }
                        // The express size is in dp and the image size in pixels, and both heights
                        // add the status bar to heightPixels, for example 2340 + 72 = 2412 px.
                        val adslot = AdSlot.Builder()
                            .setCodeId(TT_SPLASH_POS_ID)
                            .setExpressViewAcceptedSize(
                                //期望模板广告view的size,单位dp
                                width,
                                DensityUtils.pxToDp(
                                    context,
                                    (context.applicationContext.resources.displayMetrics.heightPixels +
                                            height).toInt()
                                ).toFloat()
                            )
                            .setImageAcceptedSize(
                                context.applicationContext.resources.displayMetrics.widthPixels,
                                (context.applicationContext.resources.displayMetrics.heightPixels + height).toInt()
                            )
                            .build()
                        AdHolder.adNative!!.loadSplashAd(adslot, TtSplashListener(container), 3000)
                    }
                    2 -> {
                        // 快手
                        val scene = KsScene.Builder(KEY_KS_SCREEN.toLong()).build()
                        KsAdSDK.getLoadManager()!!.loadSplashScreenAd(scene, KsSplashListener(container))
                    }
                }
            }
        }
    }

    override fun initData() {

        val userRepo = ApiManager
        //获取次数
        userRepo.getFreeCount().observe(this, object : ApiObserver<FreeCountBean>() {
            override fun onSuccess(response: ApiResponse<FreeCountBean>?) {
                val data = response?.data
                if (data != null) {
                    PreferenceStore.put(data.times, "mFreeCount")
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
        //是否显示弹窗
        userRepo.getDiscuss().observe(this, object : ApiObserver<AppInfo>() {
            // A failure turns both switches off, so initView's check then takes the no-ad path.
            override fun onFailure(code: Int, msg: String?) {
                PreferenceStore.put(false, "showDiscuss")
                PreferenceStore.put(false, "showAdvert")
            }

            override fun onSuccess(response: ApiResponse<AppInfo>?) {
                response?.data?.let {
                    PreferenceStore.put(it.aBoolean, "showDiscuss")
                    PreferenceStore.put(it.aBooleanAd, "showAdvert")

                }
            }
        })
        //获取用户VIP信息
        if (PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN").toString() != "USER_STATES_NOTLOGIN") {
            val parcelable = PreferenceStore.baseDefMMKV?.decodeParcelable("LoginBean", LoginBean::class.java)
            val bean: LoginBean = parcelable!! as LoginBean
            userRepo.getVipMember(bean.memberId)
                .observe(this, object : ApiObserver<UserBean>() {
                    override fun onSuccess(response: ApiResponse<UserBean>?) {
                        response?.data?.let {
                            // The PaySuccess channel gets an empty string as both its sticky and
                            // its current value before the VIP state is rewritten.
                            val stickyLiveData = LiveDataBus.with("PaySuccess")
                            stickyLiveData.stickyData = ""
                            stickyLiveData.setValue("")
                            PreferenceStore.put(it.v_t.toString(), "TAG_VIP_TIME")
                            // USER_STATES_VIP makes initView skip ads, while USER_STATES_LOGIN
                            // keeps the login but does not skip ads by itself.
                            if (it.isVIP()) {
                                PreferenceStore.put("USER_STATES_VIP", "USER_STATES")
                            } else {
                                PreferenceStore.put("USER_STATES_LOGIN", "USER_STATES")
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {}
                })
        }

        //设置应用名
        var applicationName = ""
        // If the label lookup throws, the shown name stays empty.
        try {
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (_: Throwable) {
        }
        binding.tvAppName.text = applicationName
    }

    override fun initListener() {}

    /**
     * The first-run flag is cleared before finish, so later launches go straight to the ad or
     * delay logic.
     */
    override fun onAgree() {
        AppInitializer.initialize()
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        PreferenceStore.put(false, "FRIST_COME_APP")
        finish()
    }

    /**
     * Refusing the privacy terms closes the app; the dialog comes back on the next launch.
     */
    override fun onDisagree() {
        finish()
    }

    /**
     * Both ad outcomes run SplashRunnable with index 1: a failed ad after 1000 ms on the root
     * view, a closed ad at once.
     */
    override fun onAdFailed() {
        binding.root.postDelayed(SplashRunnable(this, 1), 1_000)
    }

    override fun onAdClose() {
        SplashRunnable(this, 1).run()
    }
}
