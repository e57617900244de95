/*
 * Keeps the screen state for the current user's billing details, starting from a state that is not
 * loading and has empty strings and a null last field. The constructor applies a loading mutator
 * and then launches a coroutine that fetches the details. That order means the state already shows
 * loading before any fetch result can be written back.
 */
package com.evritro.app.feature_payments.presenter.billing;

import app.profile.state.BaseViewModel;

import app.util2.MiscUtils;

import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails;
import com.evritro.app.feature_payments.domain.usecase.SetCurrentUserBillingDetails;

import billing2.CurrentUserBillingDetailsState;

import billingvalidation.BillingDetailsValidator;

import java.util.TimeZone;

public final class CurrentUserBillingDetailsViewModel extends BaseViewModel {
    public final GetCurrentUserBillingDetails getBillingDetails;
    public final BillingDetailsValidator billingRepository;
    public final SetCurrentUserBillingDetails userRepository;
    public final TimeZone utcTimeZone;

    public CurrentUserBillingDetailsViewModel(GetCurrentUserBillingDetails getCurrentUserBillingDetails, BillingDetailsValidator billingDetailsValidator, SetCurrentUserBillingDetails setCurrentUserBillingDetails) {
        // The initial state passes false first, then eight empty strings and null.
        super(new CurrentUserBillingDetailsState(false, "", "", "", "", "", "", "", "", null));
        this.getBillingDetails = getCurrentUserBillingDetails;
        this.billingRepository = billingDetailsValidator;
        this.userRepository = setCurrentUserBillingDetails;
        // The UTC zone is resolved once here and kept for the life of this view model.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        this.utcTimeZone = timeZone;
        // This runs before the launch below, so a fetch that finishes quickly cannot have its
        // result overwritten by a late loading flag.
        mutateState(new CurrentUserBillingDetailsViewModel$setLoading$1(true));
        MiscUtils.launchCoroutine(this, null, new CurrentUserBillingDetailsViewModel$fetchCurrentUserBillingDetails$1(this, null), 3);
    }
}
