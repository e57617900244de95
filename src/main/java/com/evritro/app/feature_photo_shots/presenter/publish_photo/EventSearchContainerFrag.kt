/*
 * Hosts child fragments that report an event search result under the key "EVENT_SEARCH_RESULT".
 * Each result is forwarded, with its bundle unchanged and under the same key, to the parent
 * fragment manager, and this container then pops itself. Tapping the image closes the container
 * without sending any result.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragEventSearchContainerBinding

class EventSearchContainerFrag : BaseFragment(R.layout.frag_event_search_container) {

    private val binding by viewBinding(FragEventSearchContainerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listens on the child manager with this fragment as lifecycle owner, so results are
        // delivered only while this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "EVENT_SEARCH_RESULT",
            this
        ) { _, result ->
            parentFragmentManager.setFragmentResult("EVENT_SEARCH_RESULT", result)
            // The result is set before popping, so the parent manager already holds it when this
            // fragment leaves.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
