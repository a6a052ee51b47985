package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.WorksTabObserver
import app.util.AppUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.databinding.FragmentWorksBinding
import com.solvalin.fastcompre.tools.LiveDataBus

/**
 * The Works tab: image, video, archive and extracted-folder lists in a ViewPager2 under a
 * TabLayout; each look_* event switches to its list.
 */
class WorksFragment : BaseBindingFragment<FragmentWorksBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page order is images, videos, archives, extracted. The look_* observers below pass 0 to
        // 3 in the same order.
        val fragments = arrayListOf<Fragment>(
            ImageListFragment(),
            VideoListFragment(),
            ZipListFragment(),
            UnzipListFragment()
        )
        binding.viewPager.adapter = FragmentViewPagerAdapter(this, fragments)
        // All four lists stay alive, so each keeps following its refresh event.
        binding.viewPager.offscreenPageLimit = fragments.size
        TabLayoutMediator(binding.tabLayoutMain, binding.viewPager, AppUtils()).attach()

        LiveDataBus.with<String>("look_image").observe(viewLifecycleOwner, WorksTabObserver(this, 0))
        LiveDataBus.with<String>("look_video").observe(viewLifecycleOwner, WorksTabObserver(this, 1))
        LiveDataBus.with<String>("look_zip_file").observe(viewLifecycleOwner, WorksTabObserver(this, 2))
        LiveDataBus.with<String>("look_unzip_file").observe(viewLifecycleOwner, WorksTabObserver(this, 3))
    }
}
