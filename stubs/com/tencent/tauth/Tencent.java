// Stands in for the QQ connect SDK's Tencent (com.tencent.tauth). There is no QQ client here, so
// login completes locally: the listener gets, on the main thread, the JSON the SDK would deliver
// (ret, openid, access_token, expires_in ...) for the device's local user, whose openid is kept in
// the app's preferences so it stays the same from one login to the next. logout ends the session.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    static final String PREFS = "tencent_local_user";
    private static final long EXPIRES_IN = 7776000L;
    private static boolean permissionGranted;

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    /**
     * Each call builds a new instance with its own token, unlike the SDK, which keeps one shared
     * instance and hands it back again for the same app id.
     */
    public static synchronized Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * The authorities argument is ignored.
     */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    // Login answers at once through its listener; no activity result is left to handle.
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!permissionGranted) {
            main.post(() -> listener.onError(new UiError(-1, "permission not granted", null)));
            return -1;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = hex32();
            prefs.edit().putString("openid", openId).apply();
        }
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", openId);
            result.put("access_token", hex32());
            result.put("pay_token", hex32());
            result.put("expires_in", EXPIRES_IN);
            result.put("pf", "");
            result.put("pfkey", "");
            result.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(result));
        return 0;
    }

    private static String hex32() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
