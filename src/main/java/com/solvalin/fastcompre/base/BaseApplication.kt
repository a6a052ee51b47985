/*
 * Sets up the application. It stores itself in a static instance, registers AdController for
 * activity lifecycle callbacks and initializes MMKV. It runs AppInitializer only when the stored
 * first-launch flag is not true.
 */
package com.solvalin.fastcompre.base

import android.annotation.SuppressLint
import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import app.media.AppInitializer
import app.media.PreferenceStore

class BaseApplication : Application() {
    companion object {
        var tencent: Tencent? = null
        var wxApi: IWXAPI? = null
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(app.dialogs.AdController)

        // MMKV is initialized before the flag check below reads stored preferences.
        MMKV.initialize(this)

        // 非首次启动时直接初始化
        if (PreferenceStore.getBoolean("FRIST_COME_APP", true) != true) {
            AppInitializer.initialize()
        }
    }
}
