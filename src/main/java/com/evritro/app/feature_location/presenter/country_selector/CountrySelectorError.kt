package com.evritro.app.feature_location.presenter.country_selector

/**
 * The countries could not be loaded; the message is shown as a toast.
 */
data class CountrySelectorError(val message: String)
