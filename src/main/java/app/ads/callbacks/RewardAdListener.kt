/*
 * Tracks whether a Kuaishou reward video granted its reward. It passes that flag to
 * ConvertManager.incentiveListener when the page closes.
 */
package app.ads.callbacks

import com.kwad.sdk.api.KsRewardVideoAd

class RewardAdListener : KsRewardVideoAd.RewardAdInteractionListener {
    var rewarded = false

    override fun onAdClicked() {
    }

    /**
     * Reports false unless the no-argument onRewardVerify() ran first. The map overload leaves the
     * flag untouched.
     */
    override fun onPageDismiss() {
        ConvertManager.incentiveListener.onDismiss(rewarded)
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(i: Int, i1: Int) {
    }

    override fun onVideoPlayStart() {
    }

    override fun onRewardVerify() {
        rewarded = true
    }

    override fun onVideoSkipToEnd(v: Long) {
    }

    override fun onRewardStepVerify(i: Int, i1: Int) {
    }

    override fun onRewardVerify(map: Map<String, Any>) {
    }

    override fun onExtraRewardVerify(i: Int) {
    }
}
