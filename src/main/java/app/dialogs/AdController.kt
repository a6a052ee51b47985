/*
 * requested is true from a load call until the load answers or a page pauses. shownAd holds the ad
 * from render success until it is dismissed. While either is set, a further call does nothing.
 * page is a weak reference to the resumed activity, so the object keeps no page alive.
 */
package app.dialogs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.solvalin.fastcompre.base.BaseApplication
import java.lang.ref.WeakReference

/**
 * Interstitial ads on the video tools: when a job starts (initialize / prepare / showAd) one is
 * requested and, once loaded, shown over the page on screen. While it is up, a back press goes to
 * it (isBackBlocked / showInterstitial / tryShowAd answer true). A page that pauses drops a
 * request not shown yet. The page on screen is followed through the activity callbacks, which
 * BaseApplication registers.
 */
object AdController : Application.ActivityLifecycleCallbacks {
    private const val TT_INTERSTITIAL_CODE_ID = "YOUR_TT_INTERSTITIAL_CODE_ID"

    private var page: WeakReference<Activity>? = null
    private var requested = false
    private var shownAd: TTNativeExpressAd? = null

    fun initialize() {
        if (requested || shownAd != null) return
        requested = true
        val adSlot = AdSlot.Builder().setCodeId(TT_INTERSTITIAL_CODE_ID).build()
        TTAdSdk.getAdManager().createAdNative(BaseApplication.instance)
            .loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    // An error clears the flag so the next job can request again.
                    requested = false
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull()
                    val activity = page?.get()
                    // The flag is read before it is cleared: a load that answers after pause()
                    // finds it false, and an ad with no resumed page to show on is also destroyed
                    // instead of shown.
                    val wanted = requested
                    requested = false
                    if (ad == null) return
                    if (!wanted || activity == null) {
                        ad.destroy()
                        return
                    }
                    ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                        override fun onRenderSuccess(view: View, width: Float, height: Float) {
                            // shownAd is set only when rendering succeeds, so back presses are not
                            // held for an ad that failed to render.
                            shownAd = ad
                            ad.showInteractionExpressAd(activity)
                        }

                        override fun onRenderFail(view: View, msg: String, code: Int) {
                            ad.destroy()
                        }

                        override fun onAdDismiss() {
                            // Clearing shownAd on dismiss lets back presses through again and
                            // allows the next request.
                            shownAd = null
                            ad.destroy()
                        }

                        override fun onAdClicked(view: View, type: Int) {
                        }

                        override fun onAdShow(view: View, type: Int) {
                        }
                    })
                    ad.render()
                }
            })
    }

    fun prepare() = initialize()

    fun showAd() = initialize()

    fun isBackBlocked(): Boolean = shownAd != null

    fun showInterstitial(): Boolean = isBackBlocked()

    fun tryShowAd(): Boolean = isBackBlocked()

    fun pause() {
        requested = false
    }

    fun pauseNow() = pause()

    override fun onActivityResumed(activity: Activity) {
        page = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Only the page being paused clears page, so a pause arriving after another page has
        // resumed leaves the newer one in place.
        if (page?.get() === activity) page = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
