/*
 * Turns a fragment result Bundle into a Country for the fragment. The first argument is ignored
 * and the second must be a Bundle. The search type captured at construction decides how the
 * fragment handles the country and which result key is cleared.
 */
package com.evritro.app.feature_payments.presenter.billing

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import bundles.BundleReader
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.feature_location.domain.model.Country
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

internal class CurrentUserBillingDetailsFragNavigateToCountriesSelector1(val frag: CurrentUserBillingDetailsFrag,
                                                                                                                                                                                 val countrySearchType: CurrentUserBillingDetailsFrag.CountrySearchType) :
    Lambda<Any?>(2),
    BinaryFunction {

    // Handles the country picked in the selector, then clears the result for this search type.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val bundle = p2 as Bundle

        // From API 33 the Country is read through BundleReader, while older releases read the
        // "country" entry, where a value of another type becomes null. A null result skips the
        // handler, but the clearing below still runs.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> BundleReader.readCountry(bundle) as Country?
            else -> bundle.getParcelable<Parcelable>("country") as? Country
        }?.let { frag.handleCountrySearchResult(countrySearchType, it) }
        // The key is the enum constant's name, so this clears only a result stored under that same
        // name.
        this.frag.clearFragmentResult(this.countrySearchType.name)
        return Unit

    }
}
