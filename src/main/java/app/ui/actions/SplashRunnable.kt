/*
 * Finishes the splash screen by opening MainActivity and storing FRIST_COME_APP as false. Mode 0
 * does only that. Other modes first run AppInitializer and store the current time.
 */
package app.ui.actions

import android.content.Intent
import app.media.AppInitializer
import app.media.PreferenceStore
import com.solvalin.fastcompre.ui.MainActivity
import com.solvalin.fastcompre.ui.SplashActivity

class SplashRunnable(private val activity: SplashActivity, private val mode: Int) : Runnable {
    override fun run() {

        if (mode == 0) {
            SplashActivity.DEFAULT_INDEX
            activity.startActivity(Intent(activity, MainActivity::class.java))
            PreferenceStore.mmkv
            PreferenceStore.put(false, "FRIST_COME_APP")
            // Finishing after the start removes the splash screen from the back stack.
            activity.finish()
        } else {
            SplashActivity.DEFAULT_INDEX
            AppInitializer.initialize()
            PreferenceStore.mmkv
            // Epoch milliseconds from System.currentTimeMillis.
            PreferenceStore.put(System.currentTimeMillis(), "Current_Time_Millis")
            PreferenceStore.put(false, "FRIST_COME_APP")
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

    }
}
