/*
 * Receives splash callbacks from the GDT SDK and acts only on the two outcomes that end the
 * splash: dismissal and no ad. Each of these calls openScreenListener.onFinish().
 */
package app.ads.callbacks

import ads.AdHolder.openScreenListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class GdtSplashListener(layout: FrameLayout) : SplashADListener {
    val container = layout as ViewGroup

    override fun onADLoaded(expireTimestamp: Long) {
    }

    override fun onADPresent() {
    }

    override fun onADClicked() {
    }

    override fun onADTick(millisUntilFinished: Long) {
    }

    override fun onADExposure() {
    }

    /**
     * Unlike the CSJ close path, onFinish runs here before the container is emptied.
     */
    override fun onADDismissed() {
        openScreenListener.onFinish()
        container.removeAllViews()
    }

    override fun onNoAD(error: AdError?) {
        openScreenListener.onFinish()
    }
}
