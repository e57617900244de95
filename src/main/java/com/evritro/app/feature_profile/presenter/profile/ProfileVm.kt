/*
 * Gives ProfileViewModel the shorter name ProfileVm; both names refer to one class.
 */
package com.evritro.app.feature_profile.presenter.profile

typealias ProfileVm = ProfileViewModel
