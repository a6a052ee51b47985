/*
 * Click handler for the video list screen: mode 0 opens SearchVideoActivity, and any other mode
 * opens a sort dialog whose listener calls back into the activity.
 */
package e3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.solvalin.fastcompre.ui.video.SearchVideoActivity
import com.solvalin.fastcompre.ui.video.VideoListActivity

class VideoListClickListener(
    private val activity: VideoListActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val preference = activity.intent.getStringExtra("INTENT_KER")
                val bundle = Bundle()
                val intent = Intent(
                    activity,
                    SearchVideoActivity::class.java
                )
                // The activity's own INTENT_KER extra is forwarded as "type"; if it is absent,
                // null is put in the bundle.
                bundle.putString("type", preference)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            else -> {
                val sortDialog = SortDialog02(activity, VideoListActivity.SortListener(activity))
                sortDialog.show()
            }
        }
    }
}
