/*
 * Maps each tool button on the tools screen, chosen by the mode given at construction, to the
 * screen that performs that tool. Mode 0 opens VIP purchase without any check. Every other mode
 * first calls fragment.checkPermission() and, only when that returns true, starts its screen and
 * then records an analytics event through MobclickAgent, using the same string as event id and
 * label. Screens receive their task as a string, either through the INTENT_KER bundle extra when
 * the activity is started directly or as an argument to a launcher's start method.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.ui.PayVipActivity
import com.solvalin.fastcompre.ui.files.FileTableActivity
import com.solvalin.fastcompre.ui.files.UnZipFileActivity
import com.solvalin.fastcompre.ui.fragment.ToolsFragment
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImageRadioListActivity
import com.solvalin.fastcompre.ui.video.VideoListActivity
import com.solvalin.fastcompre.ui.video.VideoMontageActivity
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity
import com.umeng.analytics.MobclickAgent

class ToolsClickListener(
    private val fragment: ToolsFragment,
    private val mode: Int
) : View.OnClickListener {

    /**
     * requireActivity() is called anew for each start and each event; it throws
     * IllegalStateException if the fragment is no longer attached to an activity.
     */
    override fun onClick(view: View?) {
        when (mode) {
            // This is the only branch without a permission check, so it runs even when
            // checkPermission would refuse.
            0 -> PayVipActivity.Launcher.start(fragment.requireActivity())
            1 -> {
                // A false result leaves the click with no navigation and no event logged.
                if (fragment.checkPermission()) {
                    val context: Context = fragment.requireActivity()
                    val bundle = Bundle()
                    val intent = Intent(
                        context,
                        UnZipFileActivity::class.java
                    )
                    // The INTENT_KER key carries INTENT_FILE_UNZIP to UnZipFileActivity.
                    bundle.putString("INTENT_KER", "INTENT_FILE_UNZIP")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    // The event is logged after startActivity returns, so it marks that the
                    // navigation was requested, not that the task finished.
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_UnZIP_FILE",
                        "EVENT_UnZIP_FILE"
                    )
                }
            }
            2 -> {
                if (fragment.checkPermission()) {
                    // Modes 2 and 3 both open ImageRadioListActivity and differ only in the task
                    // string, cut or rotate.
                    ImageRadioListActivity.ImageRadioLauncher.start(
                        fragment.requireActivity(), "INTENT_IMAGE_CUT"
                    )
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_SRC_CUT",
                        "EVENT_SRC_CUT"
                    )
                }
            }
            3 -> {
                if (fragment.checkPermission()) {
                    ImageRadioListActivity.ImageRadioLauncher.start(
                        fragment.requireActivity(), "INTENT_IMAGE_ROTATE"
                    )
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_SRC_RATATE",
                        "EVENT_SRC_RATATE"
                    )
                }
            }
            4 -> {
                if (fragment.checkPermission()) {
                    // Modes 4 through 7 all open VideoListActivity through its Starter, each with
                    // its own task string: format, add audio, cut and rotate.
                    VideoListActivity.Starter.start(fragment.requireActivity(), "INTENT_VIDEO_FORMAT")
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_VIDEO_FORMAT",
                        "EVENT_VIDEO_FORMAT"
                    )
                }
            }
            5 -> {
                if (fragment.checkPermission()) {
                    VideoListActivity.Starter.start(fragment.requireActivity(), "INTENT_VIDEO_ADD_AUDIO")
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_VIDEO_ADD_AUDIO",
                        "EVENT_VIDEO_ADD_AUDIO"
                    )
                }
            }
            6 -> {
                if (fragment.checkPermission()) {
                    VideoListActivity.Starter.start(fragment.requireActivity(), "INTENT_VIDEO_CUT")
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_VIDEO_CUT",
                        "EVENT_VIDEO_CUT"
                    )
                }
            }
            7 -> {
                // The permission check runs at click time, not at construction, so a permission
                // granted later takes effect on the next tap.
                if (fragment.checkPermission()) {
                    VideoListActivity.Starter.start(fragment.requireActivity(), "INTENT_VIDEO_ROTATE")
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_VIDEO_RATATE",
                        "EVENT_VIDEO_RATATE"
                    )
                }
            }
            8 -> {
                if (fragment.checkPermission()) {
                    val context: Context = fragment.requireActivity()
                    val bundle = Bundle()
                    val intent = Intent(
                        context,
                        VideoMultipleListActivity::class.java
                    )
                    // Unlike modes 4 to 7, this mode uses VideoMultipleListActivity, with
                    // INTENT_VIDEO_ZIP passed under INTENT_KER.
                    bundle.putString("INTENT_KER", "INTENT_VIDEO_ZIP")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_ZIP_VIDEO",
                        "EVENT_ZIP_VIDEO"
                    )
                }
            }
            9 -> {
                if (fragment.checkPermission()) {
                    val context: Context = fragment.requireActivity()
                    // VideoMontageActivity is started with a bare intent that carries no extras.
                    val intent = Intent(
                        context,
                        VideoMontageActivity::class.java
                    )
                    context.startActivity(intent)
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_VIDEO_MERGE",
                        "EVENT_VIDEO_MERGE"
                    )
                }
            }
            10 -> {
                if (fragment.checkPermission()) {
                    // Modes 10 and 11 open ImageListActivity with INTENT_IMAGE_ZIP or
                    // INTENT_IMAGE_FORMAT as the task.
                    ImageListActivity.ActivityLauncher.start(
                        fragment.requireActivity(),
                        "INTENT_IMAGE_ZIP"
                    )
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_ZIP_SRC",
                        "EVENT_ZIP_SRC"
                    )
                }
            }
            11 -> {
                // Event ids do not always mirror the task strings; for example,
                // INTENT_IMAGE_FORMAT logs EVENT_SRC_FORMAT. Search by event id when tracing
                // analytics.
                if (fragment.checkPermission()) {
                    ImageListActivity.ActivityLauncher.start(
                        fragment.requireActivity(),
                        "INTENT_IMAGE_FORMAT"
                    )
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_SRC_FORMAT",
                        "EVENT_SRC_FORMAT"
                    )
                }
            }
            else -> {
                // This is the fallback for any mode outside 0 to 11, such as 12. It opens
                // FileTableActivity with INTENT_FILE_ZIP under INTENT_KER.
                if (fragment.checkPermission()) {
                    val context: Context = fragment.requireActivity()
                    val bundle = Bundle()
                    val intent = Intent(
                        context,
                        FileTableActivity::class.java
                    )
                    bundle.putString("INTENT_KER", "INTENT_FILE_ZIP")
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    // This event id is "EVENT_ZIP FILE", with a space, and reports must match it
                    // exactly.
                    MobclickAgent.onEvent(
                        fragment.requireActivity(),
                        "EVENT_ZIP FILE",
                        "EVENT_ZIP FILE"
                    )
                }
            }
        }
    }

}
