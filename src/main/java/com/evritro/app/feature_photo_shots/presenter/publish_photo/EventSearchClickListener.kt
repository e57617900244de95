package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.evritro.app.R
import navigation.NavigationUtils

class EventSearchClickListener(
        private val fragment: PublishPhotoFrag
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // setFragmentResultListener gets the result key and listener before navigation to event search starts.
        fragment.setFragmentResultListener("EVENT_SEARCH_RESULT", EventSearchResultListener(fragment))
        NavigationUtils.navigate(R.id.eventSearchFrag, NavigationUtils.findNavController(fragment))
    }
}
