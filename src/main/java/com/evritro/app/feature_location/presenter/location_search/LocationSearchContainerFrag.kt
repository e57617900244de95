/*
 * Hosts a child location-search screen and relays its result to the screen that opened it. A
 * listener on the child fragment manager catches the child's LOCATION_SEARCH_RESULT bundle. It
 * republishes the bundle under the same key to this fragment's own parent, hides the keyboard and
 * pops back. Tapping the image pops back without sending any result.
 */
package com.evritro.app.feature_location.presenter.location_search

import android.os.Bundle
import android.view.View
import app.pkg.hideKeyboard
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragLocationSearchContainerBinding

class LocationSearchContainerFrag : BaseFragment(R.layout.frag_location_search_container) {

    private val binding: FragLocationSearchContainerBinding by viewBinding(FragLocationSearchContainerBinding::bind)

    companion object {
        const val KEY_LOCATION = "KEY_LOCATION"
        const val LOCATION_SEARCH_RESULT = "LOCATION_SEARCH_RESULT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so a child result is
        // delivered only while this fragment is started.
        childFragmentManager.setFragmentResultListener(LOCATION_SEARCH_RESULT, this) { _, bundle ->
            // Forwards the location picked in the child screen to the caller
            setFragmentResult(LOCATION_SEARCH_RESULT, bundle)
            activity?.hideKeyboard()
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
