/*
 * Shows one image as a pager page: newInstance stores the path in the arguments, and onViewCreated
 * hides the video view and loads that path into the image view with Glide, using the default image
 * while loading and on failure.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.databinding.FragmentPlayMediaBinding

/**
 * One page of ShowImageActivity's pager: shows the image at its path; the layout's player view
 * is not used for images.
 */
class PlayMediaFragment : BaseBindingFragment<FragmentPlayMediaBinding>() {

    companion object {
        private const val KEY_PATH = "path"

        @JvmStatic
        fun newInstance(path: String): PlayMediaFragment {
            val fragment = PlayMediaFragment()
            // Arguments survive fragment recreation; requireArguments below throws if the fragment
            // was made without newInstance.
            fragment.arguments = Bundle().apply { putString(KEY_PATH, path) }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoView.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString(KEY_PATH))
            .error(R.drawable.ic_default_image)
            .placeholder(R.drawable.ic_default_image)
            .into(binding.imageView)
    }
}
