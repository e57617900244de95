/*
 * What the country selector shows: the countries and a loading flag.
 */
package com.evritro.app.feature_location.presenter.country_selector

import com.evritro.app.feature_location.domain.model.Country

data class CountrySelectorState(
    val countries: List<Country>,
    val isLoading: Boolean
)
