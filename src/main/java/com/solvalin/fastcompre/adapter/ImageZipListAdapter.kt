/*
 * Fills a media row with a bold name, a detail line whose content depends on the duration, and a
 * rounded thumbnail loaded from the item's path. Items with a duration under 10 get the day and
 * the size. All others get the duration, the date-time and the size, joined by " | ".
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
import com.solvalin.fastcompre.databinding.ItemVideo02Binding

import timeformat.formatDateTime
import timeformat.formatDuration

import java.text.SimpleDateFormat

class ImageZipListAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideo02Binding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemVideo02Binding::class.java)

        // A null item throws NullPointerException here.
        val info = item!!

        binding.viewName.text = info.displayName

        // Below 10 the duration is left out and only the day is shown. lastModified is treated as
        // seconds and multiplied by 1000 into the milliseconds SimpleDateFormat takes, using the
        // default time zone.
        if (info.duration < 10) {
            binding.viewElse.text =
                "${
                    SimpleDateFormat("yyyy/MM/dd").format(info.lastModified * 1000)
                } | ${
                    Formatter.formatFileSize(
                        context, info.size
                    )
                }"
        } else {
            // Here lastModified is also converted to milliseconds, but it goes through
            // formatDateTime instead of the day-only pattern.
            binding.viewElse.text = "${info.duration.formatDuration()} | ${
                (info.lastModified * 1000).formatDateTime()
            } | ${
                Formatter.formatFileSize(
                    context, info.size
                )
            }"
        }

        // Fake bold makes the paint draw the name thicker without needing a bold typeface.
        binding.viewName.paint.isFakeBoldText = true

        // The video placeholder shows while loading and stays if the path can't be loaded.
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
