/*
 * Applies the option chosen in a sort dialog to the search activity's result list. Each option
 * from 1 to 6 sorts activity.mediaList in place with its own comparator and hands the same list
 * back to the adapter. Any other value, and closing the dialog, do nothing.
 */
package com.solvalin.fastcompre.ui.video

import com.solvalin.fastcompre.tools.view.SortDialog02

class SortOptionListener(private val activity: SearchVideoActivity) :
    SortDialog02.SortCallback {
    override fun onClose() {
    }

    /**
     * The adapter is dereferenced with !!, which holds once the activity's initView has run.
     */
    override fun onSortSelected(option: Int) {
        when (option) {
            1 -> {
                // This is not a copy but the activity's own list, so sorting changes the
                // activity's state directly.
                val sortedList = activity.mediaList
                sortedList.sortWith(ForwardSort())
                activity.adapter!!.submitList(sortedList)
                // submitList receives the same instance the adapter already holds, so this
                // explicit call forces every row to rebind in the new order.
                activity.adapter!!.notifyDataSetChanged()
            }

            2 -> {
                val sortedList = activity.mediaList
                sortedList.sortWith(DateForwardSort())
                activity.adapter!!.submitList(sortedList)
                activity.adapter!!.notifyDataSetChanged()
            }

            3 -> {
                val sortedList = activity.mediaList
                sortedList.sortWith(DateBackwardSort())
                activity.adapter!!.submitList(sortedList)
                activity.adapter!!.notifyDataSetChanged()
            }

            4 -> {
                val sortedList = activity.mediaList
                sortedList.sortWith(SizeForwardSort())
                activity.adapter!!.submitList(sortedList)
                activity.adapter!!.notifyDataSetChanged()
            }

            5 -> {
                val sortedList = activity.mediaList
                sortedList.sortWith(BackwardSort())
                activity.adapter!!.submitList(sortedList)
                activity.adapter!!.notifyDataSetChanged()
            }

            6 -> {
                val sortedList = activity.mediaList
                sortedList.sortWith(SizeBackwardSort())
                activity.adapter!!.submitList(sortedList)
                activity.adapter!!.notifyDataSetChanged()
            }

        }
    }

}
