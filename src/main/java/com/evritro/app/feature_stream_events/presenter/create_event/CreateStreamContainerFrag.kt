package com.evritro.app.feature_stream_events.presenter.create_event

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.pkg.ActivityUtils
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.feature_stream_events.presenter.private_event_create.CreatePrivateStreamFrag
import com.evritro.app.feature_stream_events.presenter.public_event_create.CreatePublicStreamFrag
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import streamcreation.LoadInProgressCallback

/**
 * The stream-creation host: the public and the private event forms as two tabs, with their
 * progress. The forms are its children, so the user picks they ask for come back through its
 * parent's fragment manager.
 */
class CreateStreamContainerFrag : BaseFragment(R.layout.frag_create_stream_container), LoadInProgressCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) CreatePublicStreamFrag() else CreatePrivateStreamFrag()
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.create_event_tab_public else R.string.create_event_tab_private)
        }.attach()
        view.findViewById<View>(R.id.back_button).setOnClickListener {
            activity?.let { ActivityUtils.hideKeyboard(it) }
            findNavController().popBackStack()
        }
    }

    override fun loadInProgressCallback(isLoading: Boolean?, isDone: Boolean?) {
        // The public form reports its loading first, the private form second.
        view?.findViewById<View>(R.id.progress_bar)?.isVisible = isLoading == true || isDone == true
    }
}
