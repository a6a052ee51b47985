/*
 * Sets up the merge screen's video grid in two steps: mode 0 starts loading media through AppData
 * and posts a mode 1 instance to the RecyclerView 100 ms later. Mode 1 installs a three-column
 * grid, creates the adapter and then calls loadData, so the adapter exists before data arrives.
 */
package e3

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.VideoMultipleListQuickAdapter
import com.solvalin.fastcompre.ui.video.VideoMontageActivity
import app.media.AppData

class VideoMontageRunnable(
    private val activity: VideoMontageActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AppData.loadMedia(activity, VideoMontageActivity.ConvertCallback(activity))
                activity.binding.mVideoRecyclerView.postDelayed(
                    VideoMontageRunnable(
                        activity,
                        1
                    ), 100
                )
            }

            else -> {
                val gridLayoutManager = GridLayoutManager(activity, 3)
                activity.binding.mVideoRecyclerView.layoutManager = gridLayoutManager
                val changeAnimation =
                    activity.binding.mVideoRecyclerView.itemAnimator as SimpleItemAnimator
                (changeAnimation as SimpleItemAnimator).supportsChangeAnimations = false
                activity.adapter = VideoMultipleListQuickAdapter()
                activity.adapter!!.submitList(activity.videoList)
                activity.binding.mVideoRecyclerView.adapter = activity.adapter
                activity.adapter!!.setOnItemClickListener(ItemClickHandler(activity, 17))
                activity.adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
                // The error layout is registered but stays hidden while the empty view is
                // disabled.
                activity.adapter!!.setEmptyViewEnable(false)
                activity.adapter!!.setEmptyViewLayout(activity, R.layout.layout_error)
                activity.loadData()
            }
        }
    }
}
