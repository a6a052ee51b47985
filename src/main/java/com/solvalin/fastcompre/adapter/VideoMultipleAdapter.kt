/*
 * Shows the same grid cell as VideoAdapter, plus a check icon that always shows and follows each
 * item's select flag. The image loads before the text is set, and each step writes a different
 * view. Nothing here changes select, so a new state appears only after the row is bound again.
 */
package com.solvalin.fastcompre.adapter

import android.content.Context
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
import com.solvalin.fastcompre.databinding.ItemVideoBinding

import app.media.FileMediaUtils

import java.util.Locale

class VideoMultipleAdapter(private val mContext: Context) : BaseBindingQuickAdapter<MediaInfo, ItemVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val binding = holder.itemView.bindView(ItemVideoBinding::class.java)

        // Made visible on every bind, because ImageRadioListAdapter sets ivCheck in this same
        // layout to gone.
        binding.ivCheck.visibility = View.VISIBLE

        val info = item!!

        // Both states set an image, so a recycled row never keeps the previous item's check.
        if (info.select) {
            binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_check_select))
        } else {
            binding.ivCheck.setImageDrawable(context.getDrawable(R.drawable.ic_check_unselect))
        }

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

        // The size uses the constructor's context. As in VideoAdapter, a null extension leaves the
        // format text empty.
        binding.viewSize.text = Formatter.formatFileSize(mContext, info.size)

        binding.viewFormatName.text = FileMediaUtils.getFileExtension(info.path)?.uppercase(Locale.getDefault())

        binding.viewSize.paint.isFakeBoldText = true

        binding.viewFormatName.paint.isFakeBoldText = true
    }
}
