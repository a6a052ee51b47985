// Stands in for the GDT ad SDK's GDTAdSdk (com.qq.e.comm.managers): there is no ad network here,
// so init only records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
