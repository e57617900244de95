package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase
import com.evritro.app.feature_auth.presenter.registration.RegistrationViewModel
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object RegistrationViewModelDefinition : Function2<Scope, Ob.a_2, RegistrationViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): RegistrationViewModel {
        val resourceProvider: ResourceProvider = p1.b(null, ResourceProvider::class, null)
        val registrationUseCase: RegistrationUseCase = p1.b(null, RegistrationUseCase::class, null)
        val termsAndConditionsLink: GetTermsAndConditionsLink =
            p1.b(null, GetTermsAndConditionsLink::class, null)
        val privacyPolicyLink: GetPrivacyPolicyLink =
            p1.b(null, GetPrivacyPolicyLink::class, null)

        // Positional arguments: ResourceProvider comes first, and the terms link goes before the
        // privacy link, matching the RegistrationViewModel constructor.
        return RegistrationViewModel(
            resourceProvider,registrationUseCase,termsAndConditionsLink,privacyPolicyLink
        )
    }
}
