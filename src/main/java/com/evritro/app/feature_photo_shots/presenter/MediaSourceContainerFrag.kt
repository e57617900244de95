/*
 * Shows a tabbed gallery pager whose content depends on whether image read permission was granted.
 * The permission consumer is delegated to PermissionConsumerDelegate and set up in onCreate with
 * the activity-scoped AdsControlViewModel, which happens before onViewCreated asks for the
 * permission. Either answer then builds the pager and its tabs, passing the result on to the
 * adapter.
 */
package com.evritro.app.feature_photo_shots.presenter

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.app.R
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.presenter.delegates.runWithAllImagesReadPermission
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragMediaSourceContainerBinding
import photo.nav.GalleryPagerAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.permissions.PermissionConsumer
import ads.AdsControlViewModel

class MediaSourceContainerFrag : BaseFragment(R.layout.frag_media_source_container),
    PermissionConsumer by PermissionConsumerDelegate() {

    private val binding by viewBinding(FragMediaSourceContainerBinding::bind)

    private val viewModel: AdsControlViewModel by activityViewModel()

    private fun bindView(imagesReadPermissionGranted: Boolean) {
        binding.viewPager.adapter = GalleryPagerAdapter(this, imagesReadPermissionGranted)
        // The cast relies on the adapter assigned just above, and each tab's title is looked up by
        // its position from that adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = (binding.viewPager.adapter as GalleryPagerAdapter).getTabTitle(position)
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPermissionConsumer(
            viewModel = viewModel,
            useParentFragment = false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both outcomes bind the view, so the pager is shown even without permission; only the
        // flag handed to the adapter differs.
        runWithAllImagesReadPermission(
            onGranted = { bindView(imagesReadPermissionGranted = true) },
            onDenied = {
                bindView(imagesReadPermissionGranted = false)
            }
        )
    }
}
