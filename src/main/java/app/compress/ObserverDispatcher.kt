/*
 * One Observer class serves many screens: kind picks a branch, and target is cast to that branch's
 * screen class. A kind paired with the wrong target throws ClassCastException on the first change.
 * Most branches ignore the emitted value and react to the change itself. They finish an activity,
 * rescan images under DCIM/fastcompre on external storage, reload a folder, submit a background
 * task or refresh a count label. Only kind 11 reads t, which must then be a MediaInfo.
 */
package app.compress

import android.os.Environment
import androidx.lifecycle.Observer
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ActivityVideoAddAudioBinding
import com.solvalin.fastcompre.databinding.ActivityVideoMultipleListBinding
import com.solvalin.fastcompre.databinding.FragmentUnzipListBinding
import com.solvalin.fastcompre.ui.files.FileTableActivity
import com.solvalin.fastcompre.ui.fragment.ImageListFragment
import com.solvalin.fastcompre.ui.fragment.UnzipListFragment
import com.solvalin.fastcompre.ui.fragment.VideoListFragment
import com.solvalin.fastcompre.ui.fragment.ZipListFragment
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImageRadioListActivity
import com.solvalin.fastcompre.ui.image.ImageZipListActivity
import com.solvalin.fastcompre.ui.image.SrcFolderActivity
import com.solvalin.fastcompre.ui.video.SearchVideoActivity
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity
import com.solvalin.fastcompre.ui.video.VideoMontageActivity
import app.media.ImageScanner
import app.ui.listeners.VideoTaskRunnable
import app.ui.listeners.ZipTaskRunnable

// kind selects which screen's observer this instance acts as; target is that screen
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // FileTableActivity: just finish()
                (target as FileTableActivity).finish()
            }
            1 -> {
                // As a bare statement, this cast smart-casts target for the lines that follow in
                // the branch.
                target as ImageListFragment
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the change arrives.
                ImageScanner.scanImagesByPath(target.requireContext(),
                    Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre",
                    ImageListFragment.ImageScanCallback(target))
            }
            2 -> {
                target as UnzipListFragment
                // A null currentDir skips the reload, but the selection label below is still
                // reset.
                target.currentDir?.let {
                    target.updatePath(it.path)
                    target.loadDir(it)
                }
                (target.binding as FragmentUnzipListBinding).imageNumber.text = "已选(0)"
            }
            3 -> {
                target as VideoListFragment
                // A null executor means nothing is submitted and no error is raised. Kind 4 below
                // works the same way.
                target.executor?.submit(VideoTaskRunnable(target, 0))
            }
            4 -> {
                target as ZipListFragment
                target.executor?.submit(ZipTaskRunnable(target, 0))
            }
            5 -> {
                (target as ImageListActivity).finish()
            }
            6 -> {
                (target as ImageRadioListActivity).finish()
            }
            7 -> {
                target as ImageZipListActivity
                ImageScanner.scanImagesByPath(target,
                    Environment.getExternalStorageDirectory().path + "/DCIM/fastcompre",
                    ImageZipListActivity.ZipScanCallback(target))
            }
            8 -> {
                (target as SrcFolderActivity).finish()
            }
            9 -> {
                (target as SearchVideoActivity).finish()
            }
            10 -> {
                (target as SearchVideoMultipleActivity).finish()
            }
            11 -> {
                // A null or non-MediaInfo value makes this cast throw.
                val mediaInfo = t as MediaInfo
                target as VideoAddAudioActivity
                target.musicPath = mediaInfo.path
                // text between the found "/" and "." positions, empty if either is missing
                var string = ""
                // For "/sdcard/Music/song.mp3", slashIndex is 13 and index is 18, so substring(14,
                // 18) gives "song".
                val slashIndex: Int = mediaInfo.path.lastIndexOf("/")
                val index: Int = mediaInfo.path.lastIndexOf(".")
                if (slashIndex != -1 && index != -1) {
                    string = mediaInfo.path.substring(slashIndex + 1, index)
                }
                (target.binding as ActivityVideoAddAudioBinding).audioName.text = string
                // The flag is set only after musicPath and the shown name are updated.
                target.isVideoReady = true
            }
            else -> {
                // The else branch handles kind 12 and any other unmatched value.
                target as VideoMontageActivity
                (target.binding as ActivityVideoMultipleListBinding).imageNumber.text =
                    "查看已选(" + target.getSavedVideos().size + ")"
            }
        }
    }
}
