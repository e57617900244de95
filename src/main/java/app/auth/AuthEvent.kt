package app.auth

import onboarding.OnboardingEvent

/**
 * Onboarding event that comes from the stored session.
 */
interface AuthEvent : OnboardingEvent
