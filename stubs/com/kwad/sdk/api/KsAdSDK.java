// Stands in for the Kuaishou ad SDK's KsAdSDK (com.kwad.sdk.api): there is no ad network here, so
// the load manager answers every request with no fill (onError, on the main thread). Only a test
// can make reward-video loads fill, through setRewardFillForTest.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class KsAdSDK {
    public static final int NO_AD = 40003;

    // null: no fill; TRUE / FALSE: one ad that plays through, with / without verifying the reward.
    private static Boolean rewardFillForTest;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            post(() -> listener.onError(NO_AD, "no fill"));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            Boolean rewarded = rewardFillForTest;
            if (rewarded == null) {
                post(() -> listener.onError(NO_AD, "no fill"));
            } else {
                KsRewardVideoAd ad = new TestRewardVideoAd(rewarded);
                post(() -> listener.onRewardVideoAdLoad(Collections.singletonList(ad)));
            }
        }
    };

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * This stub always returns true and ignores the context and config.
     */
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** For tests only: see rewardFillForTest. */
    public static void setRewardFillForTest(Boolean rewarded) {
        rewardFillForTest = rewarded;
    }

    private static final class TestRewardVideoAd implements KsRewardVideoAd {
        private final boolean rewarded;
        private RewardAdInteractionListener listener;

        TestRewardVideoAd(boolean rewarded) {
            this.rewarded = rewarded;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            post(() -> {
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                if (rewarded) {
                    listener.onRewardVerify();
                }
                listener.onPageDismiss();
            });
        }

        @Override
        public boolean isAdEnable() {
            return true;
        }
    }
}
