/*
 * Handles the buttons of the archive list, with the action fixed when the listener is built.
 * Action 0 toggles select-all over fragment.mediaList and updates the counter, the button label
 * and the bottom bar. Action 1 shares the selection through a FileProvider URI, but only when
 * exactly one item is selected. Any other action opens a confirm dialog whose ZipDeleteConfirm
 * listener handles the delete. The share and delete actions show a toast instead when nothing is
 * selected.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.ZipListFragment
import util.ToastUtils
import java.io.File

class ZipClickListener : View.OnClickListener {
    // 操作类型
    val action: Int

    val fragment: ZipListFragment

    // 构造方法，初始化Fragment和操作类型
    constructor(fragment: ZipListFragment, action: Int) {
        this.action = action
        this.fragment = fragment
    }

    // 点击事件处理方法
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 处理全选和取消全选逻辑
                val listData = fragment.mediaList

                // 根据是否已全选状态进行操作
                if (fragment.allSelected) {
                    for (media in listData) {
                        media.select = false
                    }
                    // 更新UI，隐藏底部操作栏
                    fragment.binding.imageNumber.text = "已选(0)"
                    fragment.binding.all.text = "全选"
                    fragment.binding.llbom.visibility = View.GONE
                } else {
                    for (media in listData) {
                        media.select = true
                    }
                    // 更新UI，显示已选数量
                    fragment.binding.imageNumber.text = "已选(" + listData.size + ")"
                    fragment.binding.all.text = "取消全选"
                }

                // 通知适配器数据更新，触发UI刷新
                fragment.adapter!!.notifyDataSetChanged()
                // The flag is flipped only after the UI update, and it alone decides the direction
                // of the next click, so items checked one by one still take the select-all path
                // while this flag is false.
                fragment.allSelected = !fragment.allSelected
            }

            1 -> {
                // 处理分享逻辑
                val items = fragment.selectedItems()

                // Nothing selected: a toast; exactly one: the share chooser; more: a toast.
                if (items.size <= 0) {
                    ToastUtils.showToast(fragment.requireActivity(), "请选择文件！")
                } else if (items.size == 1) {
                    // 创建分享Intent，并设置分享内容和类型
                    val intent: Intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    // The authority is the package name plus ".fileprovider", and it has to match
                    // the FileProvider the app declares; getUriForFile throws
                    // IllegalArgumentException for a file outside that provider's configured
                    // paths.
                    val uriForFile: Uri = FileProvider.getUriForFile(
                        fragment.requireActivity().applicationContext,
                        fragment.requireActivity().applicationContext.packageName + ".fileprovider",
                        File(items[0].path)
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                    // The read grant lets the chosen app open the content URI, which it could not
                    // read otherwise.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // With the wildcard type, the chooser lists apps that accept any kind of file.
                    intent.type = "*/*"
                    // 启动分享选择器
                    fragment.startActivity(
                        Intent.createChooser(
                            intent,
                            fragment.getString(
                                R.string.share
                            )
                        )
                    )
                } else {
                    // 如果有多个选中项，提示用户
                    ToastUtils.showToast(fragment.requireActivity(), "分享只能操作单个文件！")
                }
            }

            else -> {
                // 处理删除逻辑
                val list = fragment.selectedItems()

                // With nothing selected a toast is shown instead of the delete dialog.
                if (list.size <= 0) {
                    ToastUtils.showToast(fragment.requireActivity(), "请选择文件！")
                } else {
                    // 弹出确认删除对话框
                    ConfirmDialog(
                        fragment.requireActivity(),
                        ZipDeleteConfirm(fragment)
                    ).show(
                        fragment.getString(R.string.dialog_title),
                        "确定删除已选文件？",
                        "确定"
                    )
                }
            }
        }
    }
}
