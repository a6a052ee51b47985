/*
 * Binds each MediaInfo row of the shared video item layout as a thumbnail only. The check mark is
 * hidden, and Glide loads the item's path into the image view, cropped and rounded.
 */
package com.solvalin.fastcompre.adapter

import android.widget.ImageView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo

class ImageRadioListAdapter : BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemVideoBinding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val viewImg = holder.itemView.findViewById<ImageView>(R.id.viewImg)

        // This is hidden (set to gone) on every bind, because VideoMultipleAdapter shows this same
        // ivCheck in the same layout.
        holder.itemView.findViewById<ImageView>(R.id.ivCheck).isVisible = false

        // A null item throws NullPointerException here.
        val info = item!!

        // CenterCrop runs before RoundedCorners(16), so the corners are cut on the cropped bitmap.
        // ic_error shows both while loading and if the load fails.
        Glide.with(context)
            .load(info.path)
            .error(R.drawable.ic_error)
            .placeholder(R.drawable.ic_error)
            .apply(
                RequestOptions().transforms(
                    CenterCrop(),
                    RoundedCorners(16)
                )
            )
            .into(viewImg)
    }
}
