/*
 * Routes clicks on the profile screen by mode. Modes 0 and 1 open login only while the stored user
 * state is the not-logged-in value, 2 opens feedback, 3 opens the VIP purchase screen, 4 copies a
 * fixed number to the clipboard and shows a toast, 5 opens the system app-details settings page
 * for this package, and any other mode opens PersonListActivity.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.media.PreferenceStore
import util.ToastUtils
import com.solvalin.fastcompre.ui.FeedBackActivity
import com.solvalin.fastcompre.ui.LoginActivity
import com.solvalin.fastcompre.ui.PayVipActivity
import com.solvalin.fastcompre.ui.PersonListActivity
import com.solvalin.fastcompre.ui.fragment.MineFragment

class MineClickListener(private val fragment: MineFragment,private val mode:Int): View.OnClickListener {
    override fun onClick(view: View?) {

        when (mode) {
            0,1 -> {
                // When getStringOrDefault yields USER_STATES_NOTLOGIN the login screen opens; any
                // other stored state makes the click do nothing.
                if (PreferenceStore.getStringOrDefault(
                        "USER_STATES",
                        "USER_STATES_NOTLOGIN"
                    )!! ==
                    "USER_STATES_NOTLOGIN"
                ) {
                    LoginActivity.Launcher.start(fragment.requireActivity())
                }
            }
            2 -> {
                val context: Context = fragment.requireActivity()
                // The bundle stays empty, so FeedBackActivity is started with no extras.
                val bundle = Bundle()
                val intent = Intent(
                    context,
                    FeedBackActivity::class.java
                )
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            3 -> {
                PayVipActivity.Launcher.start(fragment.requireActivity())
            }
            4 -> {
                val cmb = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "123456789"))
                if (fragment.requireActivity() != null) {
                    // The toast is shared through ToastUtils.toast. It is created on first use and
                    // only has its text replaced afterwards, so repeated taps reuse one Toast
                    // object.
                    if (ToastUtils.toast == null) {
                        ToastUtils.toast = Toast.makeText(
                            fragment.requireActivity(),
                            "群号已复制到剪切板！",
                            Toast.LENGTH_SHORT
                        )
                    } else ToastUtils.toast!!.setText("群号已复制到剪切板！")
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }
            }
            5 -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name points the settings intent at
                // this app's own details page.
                val uri = Uri.fromParts(
                    "package",
                    fragment.requireActivity().packageName, null
                )
                intent.data = uri
                fragment.startActivity(intent)
            }
            else -> {
                PersonListActivity.Starter.start(fragment.requireActivity())
            }

        }
    }
}
