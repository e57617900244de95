/*
 * Reads the User returned by a search screen and, for lead photographer or model searches, either
 * reports an already-promoted error or adds that user as a promoter with the searched role. Other
 * roles are ignored. The stored result is then cleared, whether or not a user came back.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import app.events.ui.ErrorState

import androidx.fragment.app.clearFragmentResult
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole

class SearchResultListener(
    private val fragment: UpdateScheduledStreamFrag,
    private val searchType: UserRole
) : FragmentResultListener {

    override fun onFragmentResult(key: String, result: Bundle) {
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast, so a missing or non-User parcel gives null and nothing is added.
        val resultUser = if (Build.VERSION.SDK_INT >= 33) {
            result.getParcelable("KEY_USER", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<Parcelable>("KEY_USER") as? User
        }
        resultUser?.let { user ->
            when (searchType) {
                UserRole.LEAD_PHOTOGRAPHER -> {
                    val viewModel = fragment.viewModel
                    // A user who is already the lead photographer or one of the models gets an
                    // error event instead of being added again.
                    if (UpdateScheduledStreamViewModel.containsPromoter(user, viewModel.state.eventParticipantsState)) {
                        viewModel.sendEvent(
                            event = ErrorState(
                                Exception(viewModel.resourceProvider.getString(R.string.common_errorUserAlreadyPromoted))
                            )
                        )
                    } else {
                        viewModel.addPromoter(user, UserRole.LEAD_PHOTOGRAPHER)
                    }
                }

                UserRole.MODEL -> {
                    val viewModel = fragment.viewModel
                    if (UpdateScheduledStreamViewModel.containsPromoter(user, viewModel.state.eventParticipantsState)) {
                        viewModel.sendEvent(
                            event = ErrorState(
                                Exception(viewModel.resourceProvider.getString(R.string.common_errorUserAlreadyPromoted))
                            )
                        )
                    } else {
                        viewModel.addPromoter(user, UserRole.MODEL)
                    }
                }

                else -> { /* ignore */ }
            }
        }
        // This runs on every result, even one with no user, and clears the result stored under
        // searchType.name.
        fragment.clearFragmentResult(searchType.name)
    }
}
