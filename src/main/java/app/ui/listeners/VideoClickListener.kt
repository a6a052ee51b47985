package app.ui.listeners

import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.VideoListFragment
import util.ToastUtils

/**
 * Action 0 toggles select-all for videos; any other value asks to delete the selected ones.
 */
class VideoClickListener : View.OnClickListener {
    // 操作类型
    val action: Int

    val fragment: VideoListFragment

    /**
     * 构造函数，接收 Fragment 实例和操作类型
     *
     * @param fragment VideoListFragment 实例
     * @param action 操作类型
     */
    constructor(fragment: VideoListFragment, action: Int) {
        this.action = action
        this.fragment = fragment
    }

    /**
     * 点击事件的处理方法
     * @param v 被点击的视图
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 操作0: 全选或取消全选的逻辑

                // 获取 Fragment 中的媒体列表
                val list = fragment.mediaList

                // allSelected holds the state before the click and is inverted after notifying the
                // adapter.
                if (fragment.allSelected) {
                    // 取消全选，并更新 UI 显示
                    for (media in list) {
                        media.select = false
                    }
                    fragment.binding.imageNumber.text = "已选(0)"
                    fragment.binding.all.text = "全选"
                    fragment.binding.llbom.visibility = View.GONE
                } else {
                    // 全选，并更新 UI 显示
                    for (media in list) {
                        media.select = true
                    }
                    // The count is the full list size because every item was just selected.
                    fragment.binding.imageNumber.text = "已选(" + list.size + ")"
                    fragment.binding.all.text = "取消全选"
                }

                // 更新适配器的数据
                fragment.adapter!!.notifyDataSetChanged()
                // 反转全选状态
                fragment.allSelected = !fragment.allSelected
            }
            else -> {
                // 删除选中文件的逻辑

                // 获取 Fragment 中的选中文件列表
                val list = fragment.selectedItems()

                // With nothing selected a toast is shown instead of the confirm dialog.
                if (list.size <= 0) {
                    ToastUtils.showToast(fragment.requireActivity(), "请选择文件！")
                } else {
                    // 弹出确认对话框
                    ConfirmDialog(
                        fragment.requireActivity(),
                        VideoDeleteConfirm(fragment)
                    ).show(fragment.getString(R.string.dialog_title), "确定删除已选文件？", "确定")
                }
            }
        }
    }
}
