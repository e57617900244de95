package app.auth

import android.view.View
import com.evritro.app.feature_auth.presenter.onboarding.OnboardingFrag
import androidx.navigation.fragment.findNavController

class OnboardingClickListener(
    val fragment: OnboardingFrag,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 opens the first destination; every other value opens the second.
        when (action) {
            0 ->
                fragment.findNavController().navigate(2131362914)

            else ->
                fragment.findNavController().navigate(2131362925)
        }
    }
}
