/*
 * Handles clicks on the onboarding screen through the fragment's NavController: action 0 goes to
 * the login destination, and any other value goes to the age-restriction destination.
 */
package app.auth

import com.evritro.app.R

import android.view.View
import com.evritro.app.feature_auth.presenter.onboarding.OnboardingFrag
import androidx.navigation.fragment.findNavController

class OnboardingClickListener(
    val fragment: OnboardingFrag,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 ->
                fragment.findNavController().navigate(R.id.to_login)

            else ->
                fragment.findNavController().navigate(R.id.to_age_restriction)
        }
    }
}
