/*
 * Handles a tap on a list row's child view by flipping that row's selection, then refreshing the
 * row, the bottom action bar, the 已选(n) counter and the select-all button of the screen passed as
 * target. The kind number picks both the screen class that target is cast to and the data model.
 * Kinds 0 and 2 flip isCheck on the MultipleItem's data and count with checkedItems over items.
 * Kinds 1, 3 and any other value flip select on mediaList[position] and count with selectedItems.
 * A kind that does not match target's class fails with a ClassCastException at the cast.
 */
package app.compress

import android.view.View
import app.util.checkedItems
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.fastcompre.bean.MultipleItem
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity
import com.solvalin.fastcompre.ui.fragment.ImageListFragment
import com.solvalin.fastcompre.ui.fragment.UnzipListFragment
import com.solvalin.fastcompre.ui.fragment.VideoListFragment
import com.solvalin.fastcompre.ui.fragment.ZipListFragment

/**
 * T only matches the adapter's signature: kinds 0 and 2 cast the row to MultipleItem, and the
 * other kinds never read the row from the adapter.
 */
class FileItemChildClickListener<T : Any>(private val target: Any, private val kind: Int) : BaseQuickAdapter.OnItemChildClickListener<T> {
    override fun onItemClick(
        adapter: BaseQuickAdapter<T, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                val activity = target as PhoneFileListActivity
                (adapter.getItem(position)!! as MultipleItem).data!!.isCheck = !(adapter.getItem(position)!! as MultipleItem).data!!.isCheck
                activity.fileAdapter!!.notifyItemChanged(position)
                // checkedItems runs three times over the same list after the single toggle, so all
                // three calls agree; its result is asserted non-null each time.
                if (checkedItems(activity.items)!!.isNotEmpty()) {
                    activity.binding.llbom.visibility = View.VISIBLE
                } else {
                    activity.binding.llbom.visibility = View.GONE
                }

                activity.binding.imageNumber.text =
                    "已选(" + checkedItems(activity.items)!!.size + ")"

                // 当前已选总数
                if (checkedItems(activity.items)!!.size == activity.items.size) {
                    // Worked example: with 5 items, the toggle that brings the checked count to 5
                    // sets selectAll and the button reads 取消全选; unchecking one then gives 4 of 5,
                    // and the else branch restores 全选.
                    activity.selectAll = true
                    activity.binding.all.text = "取消全选"
                } else {
                    activity.selectAll = false
                    activity.binding.all.text = "全选"
                }
            }
            1 -> {
                val fragment = target as ImageListFragment
                //改变数据状态
                val imagesBean = fragment.mediaList[position]
                imagesBean!!.select = !imagesBean.select //反选
                fragment.adapter!!.notifyItemChanged(position)
                // The bar is shown first and hidden only when selectedItems comes back empty, so a
                // toggle that leaves 2 selected keeps it visible with the counter reading 已选(2).
                fragment.binding.llbom.visibility = View.VISIBLE

                //判断已选择几个了
                val list = fragment.selectedItems
                fragment.binding.imageNumber.text = "已选(" + list.size + ")"
                if (list.size == 0) {
                    fragment.binding.llbom.visibility = View.GONE
                }

                if (list.size == fragment.mediaList.size) {
                    fragment.selectAll = true //已经全选
                    fragment.binding.all.text = "取消全选"
                } else {
                    fragment.selectAll = false
                    fragment.binding.all.text = "全选"
                }
            }
            2 -> {
                val activity = target as UnzipListFragment
                (adapter.getItem(position)!! as MultipleItem).data!!.isCheck = !(adapter.getItem(position)!! as MultipleItem).data!!.isCheck
                activity.adapter!!.notifyItemChanged(position)
                if (checkedItems(activity.items)!!.isNotEmpty()) {
                    activity.binding.llbom.visibility = View.VISIBLE
                } else {
                    activity.binding.llbom.visibility = View.GONE
                }

                activity.binding.imageNumber.text = "已选(" + checkedItems(activity.items)!!.size + ")"

                // 当前已选总数
                if (checkedItems(activity.items)!!.size == activity.items.size) {
                    activity.selectAll = true
                    activity.binding.all.text = "取消全选"
                } else {
                    activity.selectAll = false
                    activity.binding.all.text = "全选"
                }
            }
            3 -> {
                val fragment = target as VideoListFragment
                //改变数据状态
                val imagesBean = fragment.mediaList[position]
                imagesBean!!.select = !imagesBean.select
                fragment.adapter!!.notifyItemChanged(position)
                fragment.binding.llbom.visibility = View.VISIBLE

                //判断已选择几个了
                val list = fragment.selectedItems
                fragment.binding.imageNumber.text = "已选(" + list.size + ")"
                if (list.size == 0) {
                    fragment.binding.llbom.visibility = View.GONE
                }

                if (list.size == fragment.mediaList.size) {
                    fragment.selectAll = true //已经全选
                    fragment.binding.all.text = "取消全选"
                } else {
                    fragment.selectAll = false
                    fragment.binding.all.text = "全选"
                }
            }
            else -> {
                // Every kind outside 0 to 3 lands here and treats target as the zip list.
                val fragment = target as ZipListFragment
                //改变数据状态
                val imagesBean = fragment.mediaList[position]
                imagesBean!!.select = !imagesBean.select //反选
                fragment.adapter!!.notifyItemChanged(position)
                fragment.binding.llbom.visibility = View.VISIBLE

                //判断已选择几个了
                val list = fragment.selectedItems
                fragment.binding.imageNumber.text = "已选(" + list.size + ")"
                if (list.size == 0) {
                    fragment.binding.llbom.visibility = View.GONE
                }

                if (list.size == fragment.mediaList.size) {
                    fragment.selectAll = true //已经全选
                    fragment.binding.all.text = "取消全选"
                } else {
                    fragment.selectAll = false
                    fragment.binding.all.text = "全选"
                }
            }
        }
    }

}
