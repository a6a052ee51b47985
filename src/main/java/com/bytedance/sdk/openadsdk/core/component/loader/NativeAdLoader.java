package com.bytedance.sdk.openadsdk.core.component.loader;

import com.bytedance.sdk.openadsdk.api.request.params.AdRequestParams;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.ad.NativeAdEntity;
import com.bytedance.sdk.openadsdk.core.load.BaseAdLoader;
import com.bytedance.sdk.openadsdk.core.load.render.RenderDispatcher;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将广告数据包装为广告对象并回调，再交由渲染分发器处理
 */
public class NativeAdLoader extends BaseAdLoader<List<NativeAdEntity>> {
    @Override
    public void loadAds(AdRequestParams requestParams, List<AdInfo> ads, LoadCallback<List<NativeAdEntity>> callback) {
        // One entity is created per AdInfo, in input order; empty ads yields an empty list that is
        // still passed to the callback.
        List<NativeAdEntity> list = new ArrayList<>();
        for (AdInfo adInfo : ads) {
            NativeAdEntity ad = new NativeAdEntity(
                AdSdkContext.getContext(),
                adInfo,
                1,
                requestParams,
                false
            );
            list.add(ad);
        }
        // With a null callback the built entities are dropped.
        if (callback != null) {
            callback.onLoaded(list);
        }
    }

    @Override
    public void bindAds(AdRequestParams requestParams, List<AdInfo> ads, List<NativeAdEntity> entities) {
        // Iterates by the size of entities and indexes ads with the same position, so
        // entities.get(i) must have been built from ads.get(i), and ads needs at least as many
        // items as entities.
        for (int i = 0; i < entities.size(); i++) {
            AdInfo adInfo = ads.get(i);
            NativeAdEntity entity = entities.get(i);
            // A null dispatcher skips rendering entirely.
            if (renderDispatcher != null) {
                renderDispatcher.getRenderer().render(requestParams, adInfo, entity, false);
            }
        }
    }

    public NativeAdLoader(RenderDispatcher renderDispatcher) {
        super(renderDispatcher);
    }
}
