package app.ads.callbacks

import android.app.Activity
import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene

/**
 * The step between the free-count dialog and the job: a reward video is loaded and shown, and the
 * callback hears true only when the reward was verified before the video page closed
 * (RewardAdListener -> incentiveListener). No ad, a load error or a page closed without the reward
 * give false, so the job does not run. The entry points are one step under the names the pages call.
 */
object ConvertManager {
    private const val KEY_KS_REWARD = "0000000000"

    /**
     * Each page overrides the one result method it was written against; the others stay empty.
     */
    interface ConvertCallback {
        fun onResult(result: Boolean) {}

        fun onPermissionResult(granted: Boolean) {}

        fun onConfirmResult(success: Boolean) {}

        fun onConfirm(confirm: Boolean) {}

        fun onConvertResult(isSuccess: Boolean) {}
    }

    fun interface IncentiveListener {
        fun onDismiss(rewarded: Boolean)
    }

    /**
     * Each start replaces this listener, so an earlier job no longer hears its own reward.
     */
    lateinit var incentiveListener: IncentiveListener

    fun start(context: Context, activity: Activity, callback: ConvertCallback) {
        // The listener is set before the load, so it is in place whenever the video page reports.
        incentiveListener = IncentiveListener { rewarded -> deliver(callback, rewarded) }
        // The key is parsed as a Long scene id. A non-numeric key throws NumberFormatException
        // before any load starts.
        val scene = KsScene.Builder(KEY_KS_REWARD.toLong()).build()
        // If getLoadManager returns null, this throws NullPointerException.
        KsAdSDK.getLoadManager()!!.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                deliver(callback, false)
            }

            // Nothing is done here; the video is handled in onRewardVideoAdLoad.
            override fun onRewardVideoResult(adList: List<KsRewardVideoAd>?) {
            }

            override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd>?) {
                val ad = adList?.firstOrNull()
                // A page already closing gets no video and no reward.
                if (ad == null || activity.isFinishing) {
                    deliver(callback, false)
                    return
                }
                ad.setRewardAdInteractionListener(RewardAdListener())
                ad.showRewardVideoAd(activity, null)
            }
        })
    }

    fun startConvert(context: Context, activity: Activity, callback: ConvertCallback) = start(context, activity, callback)

    fun convert(context: Context, activity: Activity, callback: ConvertCallback) = start(context, activity, callback)

    fun startCompress(context: Context, activity: Activity, callback: ConvertCallback) = start(context, activity, callback)

    fun requestPermission(context: Context, activity: Activity, callback: ConvertCallback) = start(context, activity, callback)

    /**
     * Every result method hears the same value. A page that overrides more than one of them is
     * told more than once.
     */
    private fun deliver(callback: ConvertCallback, result: Boolean) {
        callback.onResult(result)
        callback.onPermissionResult(result)
        callback.onConfirmResult(result)
        callback.onConfirm(result)
        callback.onConvertResult(result)
    }
}
