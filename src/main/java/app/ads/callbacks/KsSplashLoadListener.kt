/*
 * When a Kuaishou splash ad loads, builds its view with a SplashScreenListener, which reports when
 * the ad ends. It then fills the container with that view at full size. A load error ends the
 * opening screen at once.
 */
package app.ads.callbacks

import ads.AdHolder.activity
import ads.AdHolder.ksSplashAd
import ads.AdHolder.openScreenListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

class KsSplashLoadListener(layout: FrameLayout) : KsLoadManager.SplashScreenAdListener {
    val container = layout as ViewGroup

    override fun onError(code: Int, msg: String) {
        openScreenListener.onFinish()
    }

    override fun onSplashScreenAdLoad(splash: KsSplashScreenAd?) {
        val view = splash!!.getView(activity, SplashScreenListener())
        // The view is attached only while the activity is not finishing. The ad is stored in
        // AdHolder either way.
        if (!activity.isFinishing) {
            container.removeAllViews()
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(view)
        }
        ksSplashAd = splash
    }

    override fun onRequestResult(adNumber: Int) {
    }
}
