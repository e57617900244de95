/*
 * Receives a user picked on a search screen and adds it to the create-stream form in the role this
 * listener was built for. The user is read with the BundleArgs helper on API 33 and later, and
 * with the older getParcelable call otherwise. LEAD_PHOTOGRAPHER sets the lead photographer, MODEL
 * adds a model, and any other role is ignored.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import app.navigation.BundleArgs

internal class UserSelectionResultListener(
    private val streamFragment: CreatePublicStreamFrag,
    private val searchType: UserRole,
) : FragmentResultListener {
    override fun onFragmentResult(
        string: String,
        bundle: Bundle,
    ) {
        val parcelable: User? =
            if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getUser(bundle) as User?
            } else {
                bundle.getParcelable<Parcelable>("KEY_USER") as? User
            }
        if (parcelable != null) {
            val userRole = searchType
            val viewModel: CreatePublicStreamViewModel = streamFragment.viewModel
            when (userRole) {
                UserRole.LEAD_PHOTOGRAPHER -> {
                    viewModel.setLeadPhotographer(parcelable)
                }

                UserRole.MODEL -> {
                    viewModel.addModel(parcelable)
                }

                else -> {
                    // no-op
                }
            }
        }
        // The result stored under the role's name is cleared after every delivery, including when
        // no user was found, so it is not handled again.
        streamFragment.clearFragmentResult(searchType.name)
    }
}
