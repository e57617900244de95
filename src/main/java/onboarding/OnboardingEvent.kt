package onboarding

/**
 * Events of the onboarding screen; app.auth.AuthEvent adds the ones that carry auth data.
 */
interface OnboardingEvent

object ShowContent : OnboardingEvent

object NavigateNext : OnboardingEvent

object ShowError : OnboardingEvent
