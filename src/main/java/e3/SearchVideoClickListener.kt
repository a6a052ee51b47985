/*
 * Handles clicks for the multi-select video search screen, with actionId choosing the action. 0
 * signals a selection refresh and closes, 1 opens the bottom action dialog and 2 opens sorting. 3
 * starts or stops a keyword search of external storage, and any other value applies the action
 * named by the activity's intentType to the selected videos. The handler reads and writes the
 * activity's state directly: searching, searchResults, searchJob, selectedPaths and mBottomDialog.
 * A search must fill searchResults before its count is shown on the main thread.
 */
package e3

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.BottomDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.tools.view.SortDialog02
import com.solvalin.fastcompre.ui.video.RunFFmpegCoroutine
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import com.solvalin.fastcompre.ui.video.VideoBatchZipActivity
import com.solvalin.fastcompre.ui.video.VideoZipActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * actionId is fixed at construction, so one instance is bound per button and the same class serves
 * several views.
 */
class SearchVideoClickListener(
    val activity: SearchVideoMultipleActivity,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Fewer than one selected item counts as empty, so action 1 shows a prompt instead of the
     * bottom dialog.
     */
    private val MIN_COUNT = 1

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // 刷新选择并返回
                LiveDataBus.with("REFRESH_VIDEO_SELET").postValue("REFRESH_VIDEO_SELET")
                activity.finish()
            }

            1 -> {
                // 底部操作栏
                if (activity.selectedMediaList().size < MIN_COUNT) {
                    ToastUtils.showToast(activity, "请先选择文件！")
                } else {
                    // The dialog is kept on the activity so its other code can reach the open
                    // instance.
                    activity.mBottomDialog = BottomDialog(
                        activity,
                        activity.selectedMediaList(),
                        SearchVideoMultipleActivity.VideoSelectionListener(activity)
                    )
                }
            }

            2 -> {
                // 排序功能
                SortDialog02(
                    activity,
                    SearchVideoMultipleActivity.SortChoiceListener(activity)
                ).show()
            }

            3 -> {
                // 开始搜索
                if (activity.searching) {
                    // A press while a search runs acts as stop: the search is reset and no new one
                    // starts.
                    activity.resetSearch()
                } else {
                    val inputText = activity.binding.etText.text
                    // An empty keyword does nothing; no state or button text changes.
                    if (inputText.isNotEmpty()) {
                        activity.searching = true
                        // The shared result list is cleared in place and resubmitted;
                        // notifyDataSetChanged forces the emptied list to redraw before new
                        // matches arrive.
                        activity.searchResults.clear()
                        activity.adapter!!.submitList(activity.searchResults)
                        activity.adapter!!.notifyDataSetChanged()
                        activity.binding.btnSearch.text = "停止搜索"

                        val searchKeyword = activity.binding.etText.text.toString()
                        // Requests cancellation of any earlier search job, so only the new job is
                        // tracked in searchJob.
                        activity.searchJob?.cancel()

                        // The search runs on a standalone IO scope rather than lifecycleScope, so
                        // it is not tied to the activity's lifecycle; only searchJob can cancel
                        // it.
                        activity.searchJob = CoroutineScope(Dispatchers.IO).launch {
                            // Returns early if the job was cancelled before it began running.
                            if (coroutineContext[Job]?.isActive == false) return@launch

                            val localDir = File(Environment.getExternalStorageDirectory().absolutePath)
                            // The keyword is read once at press time, so later edits to the field
                            // do not affect the running search.
                            activity.searchFiles(localDir, searchKeyword)
                            
                            withContext(Dispatchers.Main) {
                                // For example, with 7 matches the title reports 7 and the button
                                // returns to the start text.
                                activity.binding.tvTitle.text = "一共搜索到${activity.searchResults.size}个视频"
                                activity.binding.btnSearch.text = "开始搜索"
                            }
                        }
                    }
                }
            }

            else -> {
                // The selected paths are rebuilt from scratch here, so selectedPaths holds exactly
                // the current selection's paths before any action reads them.
                val selectList = activity.selectedMediaList()
                if (selectList.size > 0) {
                    activity.selectedPaths.clear()
                    for (info in selectList) {
                        activity.selectedPaths.add(info.path)
                    }

                    when (activity.intentType) {
                        "pingjie" -> {
                            // 视频拼接
                            activity.resetSearch()
                            val loadingMsg = activity.getString(R.string.audio_pross)
                            activity.showLoading(loadingMsg)
                            // The FFmpeg run is launched on IO within lifecycleScope, after the
                            // loading indicator is shown.
                            activity.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = { RunFFmpegCoroutine(activity).runFFmpeg() }
                            )
                        }

                        "INTENT_VIDEO_ZIP" -> {
                            // 视频压缩
                            activity.resetSearch()
                            // More than one selected video goes to the batch screen with the whole
                            // list; exactly one goes to the single-video screen with that item,
                            // both under the same extra key.
                            if (activity.selectedMediaList().size > 1) {
                                val batchBundle = Bundle()
                                val batchIntent = Intent(activity, VideoBatchZipActivity::class.java)
                                batchBundle.putParcelableArrayList(
                                    "INTENT_VIDEO_PATH",
                                    selectList as java.util.ArrayList<out Parcelable>?
                                )
                                batchIntent.putExtras(batchBundle)
                                activity.startActivity(batchIntent)
                            } else {
                                val singleBundle = Bundle()
                                val singleIntent = Intent(activity, VideoZipActivity::class.java)
                                singleBundle.putParcelable(
                                    "INTENT_VIDEO_PATH",
                                    activity.selectedMediaList()[0]
                                )
                                singleIntent.putExtras(singleBundle)
                                activity.startActivity(singleIntent)
                            }
                        }

                        "INTENT_FILE_ZIP" -> {
                            // 文件压缩
                            activity.resetSearch()
                            // The dialog receives the selectedPaths filled above;
                            // ZipRenameListener handles the name the user enters.
                            val dialog = ReNameZipDialog(
                                activity,
                                activity.selectedPaths,
                                SearchVideoMultipleActivity.ZipRenameListener(activity)
                            )
                            dialog.showHint("文件压缩")
                        }

                        else -> {}
                    }
                } else {
                    // Reached when nothing is selected, whatever the intentType.
                    ToastUtils.showToast(activity, "请选择视频！")
                }
            }
        }
    }
}
