/*
 * Handles two kinds of input for the create-stream fragment, and the payload's type depends on
 * which one. It is a UserRole when registered for a picked-user result, and a list of billing
 * products when used for the ticket price menu. A picked user becomes the lead photographer or is
 * added as a model, while a menu click stores the matching ticket price. A payload of the other
 * type fails its cast.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResultListener
import billing.GoogleBillingProductItem
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole

class PrivateStreamPickerListener(val fragment: CreatePrivateStreamFrag, val payload: Any) : PopupMenu.OnMenuItemClickListener, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val role = payload as UserRole
        // API 33 added a typed getParcelable. Older versions read an untyped Parcelable and keep
        // it only if it is a User, so any other type yields null.
        val user: User? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("KEY_USER", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("KEY_USER") as? User
        }
        // When no user comes back nothing changes, and roles other than lead photographer or model
        // are ignored.
        if (user != null) {
            when (role) {
                UserRole.LEAD_PHOTOGRAPHER -> {
                    fragment.viewModel.run {
                        mutateState(updateParticipantsStateUpdate(setLeadPhotographerUpdate(user)))
                    }
                }
                UserRole.MODEL -> {
                    fragment.viewModel.run {
                        mutateState(updateParticipantsStateUpdate(addModelUpdate(user)))
                    }
                }
                else -> {}
            }
        }
        // Cleared under the role's name in every case, including when no user came back, so each
        // registration takes only one result.
        fragment.clearFragmentResultListener(role.name)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        @Suppress("UNCHECKED_CAST")
        val prices = payload as List<GoogleBillingProductItem>
        fragment.viewModel.run { mutateState(setTicketPriceUpdate(prices[item.itemId])) }
        // Returning true marks the click as handled.
        return true
    }
}
