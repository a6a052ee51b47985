package ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.kwad.sdk.api.KsSplashScreenAd

/**
 * What the splash ad listeners share: the splash page (set by SplashActivity before a load starts),
 * the ad shown, and openScreenListener, which each listener calls once the splash is over (no ad,
 * a failed show, or the ad closed or skipped).
 */
@SuppressLint("StaticFieldLeak")
object AdHolder {
    interface AdListener {
        fun onAdFailed()

        fun onAdClose()
    }

    interface OpenScreenListener {
        fun onFinish()
    }

    /**
     * These are lateinit, so reading one before SplashActivity sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var mActivity: Activity
    lateinit var listener: AdListener
    var adNative: TTAdNative? = null
    var csjSplashAd: CSJSplashAd? = null
    var ksSplashAd: KsSplashScreenAd? = null

    /**
     * This is the same value as mActivity, under the same lateinit rule.
     */
    val activity: Activity
        get() = mActivity

    /**
     * The splash is over whichever way it ended, so the page goes on to the app as it does when no
     * ad came (onAdFailed); onAdClose would only close the page.
     */
    val openScreenListener = object : OpenScreenListener {
        // listener must be set before any splash ends, or this throws.
        override fun onFinish() {
            listener.onAdFailed()
        }
    }
}
