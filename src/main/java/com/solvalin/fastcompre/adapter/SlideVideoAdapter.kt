package com.solvalin.fastcompre.adapter

import android.content.Context
import android.widget.ImageView

import viewbinding.bindView

import com.bumptech.glide.Glide
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.databinding.ItemVideosSlideBinding

/**
 * One page per video path, using the supplied Context for image loading.
 */
class SlideVideoAdapter(private val mContext: Context) : BaseBindingQuickAdapter<String, ItemVideosSlideBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: String?) {
        val binding = holder.itemView.bindView(ItemVideosSlideBinding::class.java)
        val path = item!!

        // Title is the file name between the last "/" and the last "."
        val title = path.let {
            // If the path has no "/" or the file name no "." (a "." only before the last "/", as in
            // "/a.b/c", does not count), the title is empty.
            val startIndex = it.lastIndexOf("/")
            val endIndex = it.lastIndexOf(".")
            if (startIndex != -1 && endIndex > startIndex) {
                it.substring(startIndex + 1, endIndex)
            } else {
                ""
            }
        }

        binding.videoplayer.setUp(path, title)

        // The cover is scaled to fit whole inside the view, and Glide loads a frame from the video
        // path as the poster.
        binding.videoplayer.posterImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

        Glide.with(mContext)
            .load(path)
            .into(binding.videoplayer.posterImageView)
    }
}
