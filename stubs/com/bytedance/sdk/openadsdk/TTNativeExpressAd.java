// Stands in for the CSJ ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a loaded banner
// or interstitial (interaction) express ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void showInteractionExpressAd(Activity activity);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
