/*
 * Shows the ads info screen and blocks back navigation away from it. Its action button is handed
 * to LinkOpener with the ads_more string and a lambda that navigates to item_ads_exclusive.
 */
package com.evritro.app.feature_ads.presenter.ads_info

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragAdsInfoBinding
import widgets.LinkOpener

class AdsInfoFrag : BaseFragment(R.layout.frag_ads_info) {
    private val binding by viewBinding(FragAdsInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This empty callback is tied to the fragment's lifecycle, so it swallows back presses
        // while the fragment is started and back does not leave this screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            //no-op
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionButton = binding.actionButton

        // The lambda calls findNavController when it runs, so the fragment must still be inside a
        // navigation host at that moment.
        LinkOpener.setupButton(actionButton, R.string.ads_more) {
            findNavController().navigate(R.id.item_ads_exclusive)
        }
    }
}
