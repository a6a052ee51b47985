/*
 * A plain RecyclerView adapter that shows a numbered strip of media covers, each with a delete
 * button. It keeps the caller's list by reference, so changes made to that list appear here once
 * the adapter is notified. onCreateViewHolder inflates item_channels into an ItemViewHolder.
 * onBindViewHolder loads the cover from the item's path with Glide and wires the delete button to
 * a ChannelItemRemover built from this adapter and the row's position.
 */
package com.solvalin.fastcompre.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelItemRemover
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.tools.view.BottomDialog

class ChannelAdapter( myContext: Context, items: ArrayList<MediaInfo>,
             val listener: BottomDialog.VideoSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context = myContext
    val items = items

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (viewHolder is ItemViewHolder) {
            var entity = items[position]
            // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the
            // already-cropped image and stay visible.
            Glide.with(context)
                .load(entity.path)
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(10)))
                .into(viewHolder.coverImage)
            // Numbering is one-based, so position 0 shows "1.".
            viewHolder.indexText.text=(position+1).toString() +"."
            viewHolder.deleteButton.setOnClickListener(
                ChannelItemRemover(this,position))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_channels, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holds the row's views, looked up once when the holder is created rather than on every bind.
     */
    class ItemViewHolder @SuppressLint("WrongViewCast") constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indexText: TextView = itemView.findViewById(R.id.index_text)
        val coverImage: ImageView = itemView.findViewById(R.id.file_name)
        val deleteButton: ImageView = itemView.findViewById(R.id.delete_button)
        val drawerLayout = itemView.findViewById<RelativeLayout>(R.id.drawer_layout)
    }

}
