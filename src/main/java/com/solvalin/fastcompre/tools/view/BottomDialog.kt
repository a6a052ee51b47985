/*
 * Shows a bottom sheet listing stored MediaInfo items in a five-column grid, where a long press
 * lets the user drag an item to a new place. The dialog keeps its own copy of the items in
 * mediaList. Each drag step reorders that copy, tells the adapter the item moved and passes the
 * list to the VideoSelectionListener. Creating the dialog builds its view and shows it at once,
 * and Builder loads the items from MMKV as JSON.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.ChannelAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.bean.MediaInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Collections

class BottomDialog(
    context: BaseActivityKt<*>,
    list: ArrayList<MediaInfo>,
    listener: VideoSelectionListener,
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    private val recyclerView: RecyclerView
    private var adapter: ChannelAdapter? = null
    private val initialPosition = -1
    private var selectedPosition = -1
    private val context: Context
    /**
     * The dialog's own copy of the items. Drags reorder it, and this same object is given to
     * ChannelAdapter and to onListReordered.
     */
    val mediaList = ArrayList<MediaInfo>()

    interface VideoSelectionListener {
        fun onListReordered(videoList: ArrayList<MediaInfo>)
        fun onItemClicked(mediaInfo: MediaInfo, position: Int)
    }

    init {

        setCancelable(true)
        setCanceledOnTouchOutside(true)
        this.context = context
        // Copying into mediaList means drags change the order of this list, not of the list the
        // caller passed in.
        mediaList.clear()
        mediaList.addAll(list)
        val view = LayoutInflater.from(context).inflate(R.layout.videolist_layout, null)
        recyclerView = view.findViewById(R.id.recyclerView_channels)
        initRecyclerView(listener)
        setContentView(view)
        // show() runs inside init, so creating a BottomDialog is enough to display it.
        show()
    }


    private fun initItemTouchHelper(listener: VideoSelectionListener) {
        val moveCallback = object : ItemTouchHelper.Callback() {
            // 限制拖动
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                // A grid allows drags in all four directions and a linear list only up and down.
                // Swipe flags stay zero, so no swipe gesture is started and onSwiped has nothing
                // to handle.
                val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            // 拖动的时候会不断触发该方法，没有拖动，该方法是不会触发的
            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // The net effect moves the item at source index s to target index t by adjacent
                // swaps. Forward, s=1 to t=3 swaps (1,2) then (2,3). Backward, s=4 to t=1 swaps
                // (4,3), (3,2), (2,1). When s equals t nothing is swapped.
                val fromPosition = source.adapterPosition + 1
                val toPosition = target.adapterPosition + 1

                if (fromPosition < toPosition) {
                    for (i in fromPosition - 1 until toPosition - 1) {
                        Collections.swap(mediaList, i, i + 1)
                    }
                } else {
                    if (toPosition + 1 <= fromPosition) {
                        for (j in fromPosition - 1 downTo toPosition) {
                            Collections.swap(mediaList, j, j - 1)
                        }
                    }
                }
                // 移动
                adapter!!.notifyItemMoved(fromPosition - 1, toPosition - 1)
                // onMove fires for every slot the item passes, so the listener hears each
                // intermediate order, not only the final one.
                listener.onListReordered(mediaList)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {

                // ItemTouchHelper passes the held holder in the drag state. On return to idle the
                // holder is null, but this branch is then skipped.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vib =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vib.vibrate(70)
                    holder!!.itemView.isPressed = true
                    holder.itemView.setBackgroundColor(Color.parseColor("#f39700"))
                }

                super.onSelectedChanged(holder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Runs once the dragged item is released. It records where the item ended up and
                // removes the drag highlight.
                val position = viewHolder.adapterPosition
                viewHolder.itemView.isPressed = false
                selectedPosition = position

                if (initialPosition != selectedPosition) {
                }
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                adapter!!.notifyDataSetChanged()
            }
        }
        ItemTouchHelper(moveCallback).attachToRecyclerView(recyclerView)
    }

    private fun initRecyclerView(listener: VideoSelectionListener) {
        val context: Context = this.context
        val layoutManager = GridLayoutManager(context, 5)
        recyclerView.layoutManager = layoutManager
        // adapter is still null when this is reached from init, so the adapter is built over
        // mediaList here.
        if (adapter == null) {
            adapter = ChannelAdapter(context, mediaList, listener)
            recyclerView.adapter = adapter
            recyclerView.isSelected = true
        } else {
            adapter!!.notifyDataSetChanged()
        }
        initItemTouchHelper(listener)
    }

    /**
     * Builds the dialog over the stored selection ("saveVideosize" / "saveVideo<i>").
     */
    class Builder(private val context: BaseActivityKt<*>) {
        private var listener: VideoSelectionListener? = null

        fun setOnVideoSelectionListener(listener: VideoSelectionListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Reads the count under saveVideosize, then keys saveVideo0 to saveVideo(n-1), skipping
         * any with no string, so a count of 3 with saveVideo1 absent yields two items. Gson parses
         * each string into a MediaInfo.
         */
        fun show(): BottomDialog {
            val store = MMKV.defaultMMKV()
            val list = ArrayList<MediaInfo>()
            for (i in 0 until store.getInt("saveVideosize", 0)) {
                val json = store.getString("saveVideo$i", null) ?: continue
                list.add(Gson().fromJson(json, MediaInfo::class.java))
            }
            // setOnVideoSelectionListener must have been called first, otherwise the !! throws
            // before any dialog is built.
            return BottomDialog(context, list, listener!!)
        }
    }
}
