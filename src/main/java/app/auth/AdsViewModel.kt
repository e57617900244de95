package app.auth

import androidx.lifecycle.ViewModel
import app.userdata.ProviderWrapper
import com.evritro.app.common.utils.EventChannel
import onboarding.OnboardingEvent
import profile.UserProfile

/**
 * View model of the onboarding screen: reads the stored session on each resume and sends the
 * screen where to go.
 */
class AdsViewModel(
    private val providerWrapper: ProviderWrapper,
) : ViewModel() {

    val events = EventChannel<OnboardingEvent>()

    val userState = UserState()

    inner class UserState {
        /**
         * The stored session, read anew on each access so that a login made meanwhile is seen.
         */
        @Suppress("UNCHECKED_CAST")
        val value: Result<UserProfile>
            get() = providerWrapper.value as Result<UserProfile>
    }
}
