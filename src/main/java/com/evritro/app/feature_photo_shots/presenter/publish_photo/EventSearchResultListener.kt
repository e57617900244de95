/*
 * Receives the event-search fragment result, clears the stored result, reads a PhotoSession from
 * the bundle using the getter suited to the API level and, when one is found, stores it on the
 * view model before applying the event mutator and then the button-enable mutator.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession

internal class EventSearchResultListener(private val frag: PublishPhotoFrag) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        frag.clearFragmentResult("EVENT_SEARCH_RESULT")
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("EVENT_SEARCH", PhotoSession::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("EVENT_SEARCH") as? PhotoSession
        }
        // A missing or wrongly typed value leaves the view model untouched.
        if (result != null) {
            frag.viewModel.run {
                this.photoSession = result
                mutateState(SetEventMutator(result, this))
                mutateState(EnableActionButtonMutator(this))
            }
        }
    }

}
