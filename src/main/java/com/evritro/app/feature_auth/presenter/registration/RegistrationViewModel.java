/*
 * Holds the registration form state, built from a RegistrationState with eleven arguments, and
 * keeps four collaborators: a ResourceProvider, the RegistrationUseCase and the two link use
 * cases. The constructor starts RegistrationViewModel$callToFetchEula$1 in the default scope right
 * away. updateBio$default clears selected arguments by a bit mask and passes all eight of them to
 * one state update.
 */
package com.evritro.app.feature_auth.presenter.registration;

import app.profile.state.BaseViewModel;

import app.registration.state.RegistrationState;

import app.util2.MiscUtils;

import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink;
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink;
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase;

import resources.ResourceProvider;

import java.util.Date;

public final class RegistrationViewModel extends BaseViewModel {

    public final ResourceProvider authRepository;

    /**
     * Go by the types, not the field names: eulaUseCase holds the RegistrationUseCase,
     * registerUseCase the terms-and-conditions link use case, and profileUseCase the
     * privacy-policy link use case.
     */
    public final RegistrationUseCase eulaUseCase;

    public final GetTermsAndConditionsLink registerUseCase;

    public final GetPrivacyPolicyLink profileUseCase;

    public RegistrationViewModel(ResourceProvider resourceProvider, RegistrationUseCase registrationUseCase, GetTermsAndConditionsLink getTermsAndConditionsLink, GetPrivacyPolicyLink getPrivacyPolicyLink) {
        super(new RegistrationState(true, null, null, "", "", null, "", "", "", "", ""));
        this.authRepository = resourceProvider;
        this.eulaUseCase = registrationUseCase;
        this.registerUseCase = getTermsAndConditionsLink;
        this.profileUseCase = getPrivacyPolicyLink;
        // Launched at construction, so this job starts before any caller touches the view model.
        MiscUtils.launchInDefaultScope(this, new RegistrationViewModel$callToFetchEula$1(this, null));
    }

    // Each set bit in mask replaces the matching argument with null
    public static void updateBio$default(RegistrationViewModel viewModel, String name, String surname, Date birthDate, String email, String nickname, String country, String city, String about, int mask) {
        if ((mask & 1) != 0) {
            name = null;
        }
        if ((mask & 2) != 0) {
            surname = null;
        }
        if ((mask & 4) != 0) {
            birthDate = null;
        }
        if ((mask & 8) != 0) {
            email = null;
        }
        if ((mask & 16) != 0) {
            nickname = null;
        }
        if ((mask & 32) != 0) {
            country = null;
        }
        if ((mask & 64) != 0) {
            city = null;
        }
        if ((mask & 128) != 0) {
            about = null;
        }
        // All eight values go into a single RegistrationViewModel$updateBio$1, so the state
        // changes in one mutateState call.
        viewModel.mutateState(new RegistrationViewModel$updateBio$1(name, surname, birthDate, email, nickname, country, city, about));
    }
}
