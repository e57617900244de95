package app.auth

import android.view.View
import com.evritro.app.feature_auth.presenter.onboarding.OnboardingFrag
import mapping.MappingKeys
import util.CommonUtils

class OnboardingClickListener(
    val fragment: OnboardingFrag,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 opens the first destination; every other value opens the second.
        when (action) {
            0 ->
                CommonUtils.navigate(2131362914, MappingKeys.navControllerOf(fragment))

            else ->
                CommonUtils.navigate(2131362925, MappingKeys.navControllerOf(fragment))
        }
    }
}
