package com.evritro.app.feature_auth.presenter.registration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

object RegistrationFragDirections {

    /**
     * Opens the country selector; it hands the picked Country back under [requestKey].
     */
    fun findCountry(requestKey: String): NavDirections = FindCountry(requestKey)

    private data class FindCountry(val requestKey: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_countrySearchDialog

        override val arguments: Bundle get() = Bundle().apply { putString("searchResultKey", requestKey) }
    }
}
