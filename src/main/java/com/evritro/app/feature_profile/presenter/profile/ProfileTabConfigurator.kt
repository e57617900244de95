package com.evritro.app.feature_profile.presenter.profile

import com.google.android.material.tabs.TabLayoutMediator
import tabs.TabConfigurator

/**
 * Gallery tab icons of another user's profile (the same icons as on the own profile).
 */
class ProfileTabConfigurator(awardsEnabled: Boolean) :
    TabLayoutMediator.TabConfigurationStrategy by TabConfigurator(0, awardsEnabled)
