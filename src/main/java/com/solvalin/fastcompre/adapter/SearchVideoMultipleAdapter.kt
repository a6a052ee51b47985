/*
 * Shows the same search row as SearchVideoAdapter, plus a check icon whose image depends on the
 * selectMode given at construction. In mode 0 each row's icon follows that item's select flag. In
 * any other mode every row shows the same composite icon. Nothing here changes select, so a new
 * state appears only after the row is bound again.
 */
package com.solvalin.fastcompre.adapter

import android.text.format.Formatter
import android.view.View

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

class SearchVideoMultipleAdapter(private val selectMode: Int) : BaseBindingQuickAdapter<MediaInfo, ItemSearchVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemSearchVideoBinding::class.java)
        // A null item throws NullPointerException here.
        val info = item!!
        binding.tvName.text = info.displayName

        // As with size below, a zero value gives an empty field, but the spaces around it still
        // appear in the detail text.
        val duration = if (info.duration.toInt() != 0) "${info.duration.formatDuration()}" else ""
        val size =
            if (info.size.toInt() == 0) "" else Formatter.formatFileSize(context, info.size)

        // lastModified holds seconds, so it is multiplied by 1000 into milliseconds.
        binding.tvText.text = "${SimpleDateFormat("yyyy/MM/dd").format(info.lastModified * 1000)} $duration $size"


        // Only mode 0 reflects selection; any other value ignores info.select. Every branch sets
        // an image, so a recycled row never keeps the previous item's icon.
        if (selectMode == 0) {
            if (info.select) {
                binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_check_select))
            } else {
                binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_check_unselect))
            }
        } else {
            binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.composite_check_99))
        }

        // The icon is set visible on every bind, so it shows whatever the layout's default
        // visibility is.
        binding.ivCheck.visibility = View.VISIBLE



        // The thumbnail is cropped first, then rounded with radius 16, with ic_video_pla used for
        // loading and for failure.
        Glide.with(context)
            .load(info.path)
            .error(R.drawable.ic_video_pla)
            .placeholder(R.drawable.ic_video_pla)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
            .into(binding.ivIcon)
    }
}
