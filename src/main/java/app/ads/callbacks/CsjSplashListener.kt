/*
 * Handles splash callbacks from the CSJ ad SDK. Once an ad renders, it is stored in AdHolder,
 * shown inside the given container and given a close listener. Load failure, render failure and
 * the close of a shown ad all end in openScreenListener.onFinish(), so the opening screen moves on
 * whether or not an ad appeared.
 */
package app.ads.callbacks

import ads.AdHolder.csjSplashAd
import ads.AdHolder.openScreenListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

class CsjSplashListener(layout: FrameLayout) : TTAdNative.CSJSplashAdListener {
    val container = layout as ViewGroup

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        csjSplashAd = ad
        ad.showSplashView(container)
        // The close listener is attached after the view is shown. On close it empties the
        // container and then calls onFinish.
        csjSplashAd!!.setSplashAdListener(CsjSplashCloseListener(container))
    }

    override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
        openScreenListener.onFinish()
    }

    /**
     * Loading alone shows nothing. Display waits for onSplashRenderSuccess.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
    }

    override fun onSplashLoadFail(error: CSJAdError) {
        openScreenListener.onFinish()
    }

    class CsjSplashCloseListener(layout: ViewGroup) : CSJSplashAd.SplashAdListener {
        val container = layout

        override fun onSplashAdShow(ad: CSJSplashAd?) {
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
            container.removeAllViews()
            openScreenListener.onFinish()
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
        }
    }
}
