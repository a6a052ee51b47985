/*
 * Listens to a shown Kuaishou splash ad. A show error, a normal end or a skip each finish the
 * opening screen through openScreenListener. Clicks and download-dialog events are ignored.
 */
package app.ads.callbacks

import ads.AdHolder.openScreenListener
import com.kwad.sdk.api.KsSplashScreenAd

class SplashScreenListener : KsSplashScreenAd.SplashScreenAdInteractionListener {
    override fun onAdClicked() {
    }

    override fun onAdShowError(code: Int, extra: String) {
        openScreenListener.onFinish()
    }

    override fun onAdShowEnd() {
        openScreenListener.onFinish()
    }

    override fun onAdShowStart() {
    }

    override fun onSkippedAd() {
        openScreenListener.onFinish()
    }

    override fun onDownloadTipsDialogShow() {
    }

    override fun onDownloadTipsDialogCancel() {
    }

    override fun onDownloadTipsDialogDismiss() {
    }
}
