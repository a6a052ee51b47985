package app.compress

import app.media.AppData
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity

/**
 * Refresh action for the multi-file list. It fills mediaList from AppData.fileList and then hides
 * the loading.
 */
class FilesRefreshListAction(
    private val activity: FilesMultipleListActivity
) : (Boolean) -> Unit {
    /**
     * The flag is ignored; the whole scanned file list is always shown.
     */
    override fun invoke(isOnlyShowTheSame: Boolean) {
        with(activity) {
            mediaList.clear()//清除之前的数据
            mediaList.addAll(AppData.fileList)//写入全部数据
            // Resubmits the same list instance, which a diffing adapter may treat as unchanged.
            adapter!!.submitList(mediaList)//从新提交数据
            // The Runnable is posted to the RecyclerView, so dismissLoading runs on the main
            // thread 100 ms later.
            binding.mImageRecyclerView.postDelayed(Runnable { dismissLoading()
            }, 100)
        }
    }
}
