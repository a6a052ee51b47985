/*
 * Binds a search result row. It shows the name, one detail line of date, duration and size, and a
 * rounded thumbnail loaded by Glide with a video placeholder.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter

import viewbinding.bindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemSearchVideoBinding

import timeformat.formatDuration

import java.text.SimpleDateFormat

class SearchVideoAdapter : BaseBindingQuickAdapter<MediaInfo, ItemSearchVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemSearchVideoBinding::class.java)
        // A null item throws NullPointerException here.
        val info = item!!
        binding.tvName.text = info.displayName

        // A zero duration or size becomes an empty string, but the spaces around it stay. A row
        // without a duration therefore reads as the date, two spaces, then the size.
        val duration = if (info.duration.toInt() != 0) "${info.duration.formatDuration()}" else ""
        val size =
            if (info.size.toInt() == 0) "" else Formatter.formatFileSize(context, info.size)

        // As in the other adapters, lastModified holds seconds, so it is multiplied by 1000 into
        // the milliseconds the formatter takes.
        binding.tvText.text = "${SimpleDateFormat("yyyy/MM/dd").format(info.lastModified * 1000)} $duration $size"

        // CenterCrop fills the icon before RoundedCorners(16) cuts the corners. The placeholder
        // also stays if the load fails.
        Glide.with(context)
            .load(info.path)
            .error(R.drawable.ic_video_pla)
            .placeholder(R.drawable.ic_video_pla)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
            .into(binding.ivIcon)
    }
}
