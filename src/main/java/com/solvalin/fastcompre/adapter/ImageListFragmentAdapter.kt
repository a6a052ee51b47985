/*
 * Binds each MediaInfo as an image-only tile. Glide loads path into a center-cropped thumbnail
 * with corners of radius 16, and ic_body shows while loading or when the load fails. A null item
 * throws at the non-null assertion.
 */
package com.solvalin.fastcompre.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingQuickAdapter
import com.solvalin.fastcompre.bean.MediaInfo

class ImageListFragmentAdapter : BaseBindingQuickAdapter<MediaInfo, com.solvalin.fastcompre.databinding.ItemImageList02Binding>() {

    override fun onBindViewHolder(holder: BaseBindingQuickAdapter.BaseBindingHolder, position: Int, item: MediaInfo?) {
        val image=holder.itemView.findViewById<ImageView>(R.id.item_image)
        Glide.with(context).load(item!!.path)
            .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(16)))
            .error(R.drawable.ic_body)
            .placeholder(R.drawable.ic_body).into(image)
    }

}
