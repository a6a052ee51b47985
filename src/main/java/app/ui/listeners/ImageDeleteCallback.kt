/*
 * Deletes every media item the fragment has marked selected once the user confirms, then rescans
 * the app's image folder so the list reloads through ImageRefreshCallback; cancelling changes
 * nothing.
 */
package app.ui.listeners

import android.os.Environment
import android.view.View
import com.solvalin.fastcompre.databinding.FragmentImageListBinding
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.ImageListFragment
import app.media.FileMediaUtils
import app.media.ImageScanner

class ImageDeleteCallback(private val fragment: ImageListFragment):
    ConfirmDialog.ConfirmDialogListener {
    override fun onConfirm() {
        fragment.showLoading("删除中...")
        // Each selected path goes through both FileMediaUtils calls, and the second call is given
        // the activity.
        for (i in fragment.mediaList.indices) {
            if (fragment.mediaList[i].select) {
                FileMediaUtils.deleteFile(fragment.mediaList[i].path)
                FileMediaUtils.deleteImageFile(fragment.requireActivity(), fragment.mediaList[i].path)
            }
        }
        // The rescan's callback reloads the list whatever success value it gets.
        ImageScanner.instance.scanImagesByPath(fragment.requireContext(),Environment.getExternalStorageDirectory().path+"/DCIM/fastcompre",ImageRefreshCallback(fragment))
        (fragment.binding as FragmentImageListBinding).llbom.visibility = View.GONE
        fragment.hideLoading()
    }

    override fun onCancel() {
    }

}
