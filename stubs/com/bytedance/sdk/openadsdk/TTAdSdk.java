// Stands in for the CSJ ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk): init and start succeed,
// and the ad manager's loaders answer every request with no fill (error 20001 through the
// request's listener, on the main thread).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public static final int NO_AD = 20001;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdNative NO_FILL = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no fill")));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            post(() -> listener.onError(NO_AD, "no fill"));
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            post(() -> listener.onError(NO_AD, "no fill"));
        }
    };

    private static final TTAdManager MANAGER = context -> NO_FILL;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * This stub ignores the context and config and sets nothing up.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
