/*
 * Binds a media grid cell with the size and the upper-cased file extension in bold, plus a rounded
 * thumbnail. Text uses the context given to the constructor, while Glide uses the adapter's own
 * context.
 */
package com.solvalin.fastcompre.adapter

import android.content.Context
import android.text.format.Formatter

import viewbinding.bindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemVideoBinding

import app.media.FileMediaUtils

import java.util.Locale

class VideoAdapter(private val mContext: Context) : BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemVideoBinding::class.java)
        // A null item throws NullPointerException here.
        val info = item!!

        binding.viewSize.text = Formatter.formatFileSize(
            mContext,
            info.size
        )

        // If getFileExtension returns null, the safe call passes null and the text view shows
        // nothing. Otherwise the extension is upper-cased with the device locale, so "mp4" becomes
        // "MP4".
        binding.viewFormatName.text = FileMediaUtils.getFileExtension(info.path)?.uppercase(Locale.getDefault())

        binding.viewSize.paint.isFakeBoldText = true

        binding.viewFormatName.paint.isFakeBoldText = true

        // The thumbnail is cropped first and then rounded with radius 16. ic_video_pla covers both
        // loading and failure.
        Glide.with(context)
            .load(info.path)
            .error(R.drawable.ic_video_pla)
            .placeholder(R.drawable.ic_video_pla)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(16)
                )
            )
            .into(binding.viewImg)
    }
}
