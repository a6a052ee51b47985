/*
 * Dispatches the personal-settings screen's clicks by mode. Mode 0 closes the screen, 1 and 2 open
 * the agreement screen with different titles, 3 asks to confirm account deletion, and any other
 * mode asks to confirm logout. Modes 3 and up are refused with a toast when the stored login state
 * is the not-logged-in value.
 */
package app.ui.actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import util.ToastUtils
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.ConfirmDialog02
import com.solvalin.fastcompre.ui.AgreementActivity
import com.solvalin.fastcompre.ui.PersonListActivity

class PersonListClickListener(private val activity: PersonListActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            activity.finish()
        } else if (mode == 1) {
            val bundle = Bundle()
            val it = Intent(activity, AgreementActivity::class.java)
            // AgreementActivity is reached from both mode 1 and mode 2, so this INTENT_KER extra
            // is the only thing telling them apart.
            bundle.putString("INTENT_KER", "隐私政策")
            it.putExtras(bundle)
            activity.startActivity(it)
        } else if (mode == 2) {
            val bundle = Bundle()
            val it = Intent(activity, AgreementActivity::class.java)
            bundle.putString("INTENT_KER", "用户协议")
            it.putExtras(bundle)
            activity.startActivity(it)
        } else if (mode == 3) {
            // A missing USER_STATES entry falls back to the not-logged-in value, so a fresh
            // install counts as logged out.
            val states = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
            if (states == "USER_STATES_NOTLOGIN") {
                ToastUtils.show(activity, "您未登录！")
            } else {
                // Nothing is deleted here; the LogoutConfirm callback runs only when the dialog is
                // confirmed.
                ConfirmDialog02(activity, PersonListActivity.LogoutConfirm(activity)).showMessage(
                    "提示",
                    "你是否确认注销?", "确定"
                )
            }
        } else {
            val states = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")!!
            if (states == "USER_STATES_NOTLOGIN") {
                ToastUtils.show(activity, "您未登录！")
            } else {
                // Uses the same dialog as mode 3 but with the ExitConfirm callback.
                ConfirmDialog02(activity, PersonListActivity.ExitConfirm(activity)).showMessage(
                    "提示",
                    "你是否确认退出登录?", "确定"
                )
            }
        }
    }
}
