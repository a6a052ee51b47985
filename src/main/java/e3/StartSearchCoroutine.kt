/*
 * Runs one file search for SearchVideoActivity from the root of external storage. Afterwards, on
 * the main thread, it writes the size of mediaList into the title and resets the button label. If
 * the scope it was handed is already cancelled, it returns before searching.
 */
package e3

import android.os.Environment
import com.solvalin.fastcompre.ui.video.SearchVideoActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class StartSearchCoroutine(val activity: SearchVideoActivity, val query: String) {
    suspend fun run(scope: CoroutineScope) {
        // 协程已取消时不再搜索
        if (!scope.isActive) {
            return
        }
        val rootDir = File(Environment.getExternalStorageDirectory().absolutePath)
        // 搜索文件
        activity.searchFiles(rootDir, query)

        showSearchResult()
    }

    private suspend fun showSearchResult() {
        withContext(Dispatchers.Main) {
            activity.binding.tvTitle.text = "一共搜索到" + activity.mediaList.size + "个视频"
            activity.binding.btnSearch.text = "开始搜索"
        }
    }
}
