/*
 * Binds each MediaInfo row of the multi-select video list by writing the item's display name and
 * having Glide load the image at the item's path into the image view.
 */
package com.solvalin.fastcompre.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ItemVideoMultipleBinding
import viewbinding.bindView

/**
 * 视频多选列表
 */
class VideoMultipleListQuickAdapter : BaseBindingQuickAdapter<MediaInfo, ItemVideoMultipleBinding>() {
    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemVideoMultipleBinding::class.java)
        // The item is asserted non-null, so a null item throws here.
        binding.viewName.text = item!!.displayName
        // The transforms run in order, so the image is center-cropped first and the rounded
        // corners of radius 10 are cut from the cropped result.
        Glide.with(context).load(item.path).apply(
            RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(10)
            )
        ).into(binding.viewImg)
    }
}
