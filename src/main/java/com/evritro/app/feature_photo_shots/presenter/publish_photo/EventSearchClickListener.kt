package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import com.android.billingclient.api.r_2
import com.evritro.app.R

class EventSearchClickListener(
        private val fragment: PublishPhotoFrag
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // r_2.y gets the result key and listener before navigation to event search starts.
        r_2.y(fragment, "EVENT_SEARCH_RESULT", EventSearchResultListener(fragment))
        navigate(R.id.eventSearchFrag, fragment.navController)
    }
}
