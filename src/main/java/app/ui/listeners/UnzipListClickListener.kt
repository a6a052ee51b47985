package app.ui.listeners

import android.view.View
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.ui.fragment.UnzipListFragment
import util.ToastUtils

/**
 * Click handler for the unzip list; action 0 goes back to the top folder, 1 toggles select-all,
 * any other value starts a batch delete of checked items.
 */
class UnzipListClickListener : View.OnClickListener {
    // 操作类型
    val action: Int

    val fragment: UnzipListFragment

    // 构造函数，接收 Fragment 实例和操作类型
    constructor(fragment: UnzipListFragment, action: Int) {
        this.action = action
        this.fragment = fragment
    }

    // 点击事件的处理方法
    override fun onClick(v: View) {
        // 根据操作类型执行相应的逻辑
        when (action) {
            0 -> {
                // Back to the top folder (UnZip_List); the counter reset and bar hiding below
                // always run.
                fragment.rootDir?.let {
                    fragment.updatePath(
                        it.path
                    )
                    fragment.loadDir(it)
                }
                fragment.binding.imageNumber.text = "已选(0)" // 清空已选数量
                fragment.binding.llbom.visibility = View.GONE // 隐藏底部UI
            }
            1 -> {
                // 操作1: 全选或取消全选的逻辑
                val items = fragment.items

                // allSelected reflects the state before this click and is flipped only after the
                // adapter is notified.
                if (fragment.allSelected) {
                    // 判断列表是否为空
                    if (items == null || items.size == 0) {
                        // 列表为空，不做任何操作
                    } else {
                        for (unzip in items) {
                            // Items and their data are assumed non-null; a null entry throws here.
                            unzip!!.data!!.isCheck = false
                        }
                    }
                    fragment.binding.imageNumber.text = "已选(0)"
                    fragment.binding.all.text = "全选"
                    fragment.binding.llbom.visibility = View.GONE
                } else {
                    // 判断列表是否为空
                    if (items == null || items.size == 0) {
                        // 列表为空，不做任何操作
                    } else {
                        for (unzip in items) {
                            unzip!!.data!!.isCheck = true
                        }
                    }
                    // With a null list this throws even though the loop above was skipped; an
                    // empty list shows "已选(0)".
                    fragment.binding.imageNumber.text = "已选(" + items!!.size + ")"
                    fragment.binding.all.text = "取消全选"
                }

                // 更新适配器的数据
                fragment.adapter!!.notifyDataSetChanged()

                // 切换选择状态
                fragment.allSelected = !fragment.allSelected
            }
            else -> {
                val items = fragment.items
                // The path list is rebuilt from isCheck flags rather than read from any stored
                // selection.
                var list: MutableList<String>? = ArrayList() // 删除列表路径

                // 判断列表是否为空
                if (items == null || items.size == 0) {
                    // A null or empty items list leaves list empty, so the check below shows the
                    // toast.
                    list = ArrayList()
                } else {
                    for (unzip in items) {
                        if (unzip!!.data!!.isCheck) {
                            list!!.add(unzip.data!!.filePath!!)
                        }
                    }
                }

                // 如果删除列表为空，显示提示信息，否则弹出确认对话框
                if (list!!.isEmpty()) {
                    ToastUtils.showToast(fragment.requireActivity(), "请选择文件！")
                } else {
                    ConfirmDialog(
                        fragment.requireActivity(),
                        UnzipDeleteConfirm(fragment)
                    ).show(fragment.getString(R.string.dialog_title), "确定删除已选文件？", "确定")
                }
            }
        }
    }
}
