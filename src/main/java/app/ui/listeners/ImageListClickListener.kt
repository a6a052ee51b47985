/*
 * Handles two buttons on the image list, chosen by mode: 0 toggles select-all across
 * fragment.mediaList, and any other value opens a delete confirmation whose confirm step is
 * ImageDeleteCallback. The toggle reads fragment.isAllSelected to pick its branch and flips that
 * flag only after the adapter is refreshed.
 */
package app.ui.listeners

import android.view.View
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.databinding.FragmentImageListBinding
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.ImageListFragment

class ImageListClickListener(private val fragment: ImageListFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
               // The deselect branch clears every item, resets the counter to zero and hides the
               // bottom bar llbom. The select branch marks every item and shows the full list
               // size, so 12 items gives "已选(12)".
               if (fragment.isAllSelected) {
                   for (i in fragment.mediaList.indices) {
                       fragment.mediaList[i].select = false
                   }
                   (fragment.binding as FragmentImageListBinding).imageNumber.text = "已选(0)"
                   (fragment.binding as FragmentImageListBinding).all.text = "全选"
                   (fragment.binding as FragmentImageListBinding).llbom.visibility =
                       View.GONE
               } else {
                   for (i in fragment.mediaList.indices) {
                       fragment.mediaList[i].select = true
                   }
                   (fragment.binding as FragmentImageListBinding).imageNumber.text =
                       "已选(" + fragment.mediaList.size + ")"
                   (fragment.binding as FragmentImageListBinding).all.text = "取消全选"
               }
               fragment.adapter!!.notifyDataSetChanged()
               fragment.isAllSelected = !fragment.isAllSelected
            }
            else -> {
                // An empty selection only shows a toast and returns, so no dialog opens.
                if (fragment.selectedMedia().size <= 0) {
                    ToastUtils.showToast(fragment.requireActivity(), "请选择文件！")
                    return
                }
                val context = fragment.requireActivity()
                val confirmDialog= ConfirmDialog(context,ImageDeleteCallback(fragment))
                confirmDialog.updateAndShow(fragment.getString(R.string.warm_tips), "确定删除已选文件？", "确定")
            }
        }
    }

}
