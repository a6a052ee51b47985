package app.ads.callbacks

import android.app.Activity
import android.view.ViewGroup
import ads.DensityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * The banner at the foot of a tool page: one banner is requested for the page's bannerView and put
 * there once loaded; with no ad the slot stays empty. destroy (release) drops it with the page.
 */
class BannerAdController {
    private var bannerAd: TTNativeExpressAd? = null
    private var container: ViewGroup? = null

    fun show(activity: Activity, container: ViewGroup) {
        this.container = container
        // The accepted width is the screen width in dp, e.g. 1080 px at density 3.0 gives 360. The
        // height is passed as 0.
        val width = DensityUtils.pxToDp(activity, activity.resources.displayMetrics.widthPixels).toFloat()
        val adSlot = AdSlot.Builder()
            .setCodeId(TT_BANNER_CODE_ID)
            .setExpressViewAcceptedSize(width, 0f)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    // This clears the container captured for this request, even if destroy ran
                    // already.
                    container.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    // Only the first ad is used. A null or empty list leaves the slot untouched.
                    val ad = ads?.firstOrNull() ?: return
                    // A page already gone keeps no banner.
                    if (this@BannerAdController.container == null) {
                        ad.destroy()
                        return
                    }
                    // The ad is kept so destroy() can release it with the page.
                    bannerAd = ad
                    container.removeAllViews()
                    container.addView(ad.expressAdView)
                    ad.render()
                }
            })
    }

    /**
     * attach, showBanner and loadBanner are other names for show, for the pages that call them.
     */
    fun attach(activity: Activity, container: ViewGroup) = show(activity, container)

    fun showBanner(activity: Activity, container: ViewGroup) = show(activity, container)

    fun loadBanner(activity: Activity, container: ViewGroup) = show(activity, container)

    /**
     * A second call, or a call before show, does nothing, since both fields are then null.
     */
    fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
        container?.removeAllViews()
        container = null
    }

    fun release() = destroy()

    companion object {
        private const val TT_BANNER_CODE_ID = "YOUR_TT_BANNER_CODE_ID"
    }
}
