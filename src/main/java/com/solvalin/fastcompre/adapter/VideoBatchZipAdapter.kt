package com.solvalin.fastcompre.adapter

import android.text.format.Formatter

import viewbinding.bindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemVideoBatchZipBinding

import timeformat.formatDuration

import java.text.SimpleDateFormat

/**
 * Binds a batch list row with the name, a detail line of duration, size and full timestamp
 * separated by two spaces, and a thumbnail rounded with radius 10.
 */
class VideoBatchZipAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideoBatchZipBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemVideoBatchZipBinding::class.java)

        val info = item!!

        // The duration is formatted for every item, with no zero check, unlike the search
        // adapters.
        val duration = info.duration.formatDuration()
        // lastModified in seconds is multiplied by 1000 into milliseconds, and the pattern
        // includes the time of day down to seconds.
        val lastModified = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(info.lastModified * 1000)
        val size = Formatter.formatFileSize(
            context,
            info.size
        )

        binding.viewName.text = info.displayName
        binding.viewElse.text = "$duration  $size  $lastModified"

        // No placeholder or error image is set, so a failed load leaves the view without a
        // fallback image from Glide.
        Glide.with(context)
            .load(info.path)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(10)
                )
            )
            .into(binding.viewImg)
    }
}
