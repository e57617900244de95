/*
 * Koin definition that builds a RegistrationViewModel from a resource provider, the registration
 * use case and the two use cases that supply the terms-and-conditions and privacy-policy links.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase
import com.evritro.app.feature_auth.presenter.registration.RegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object RegistrationViewModelDefinition : Function2<Scope, ParametersHolder, RegistrationViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RegistrationViewModel {
        val resourceProvider: ResourceProvider = p1.get(ResourceProvider::class)
        val registrationUseCase: RegistrationUseCase = p1.get(RegistrationUseCase::class)
        val termsAndConditionsLink: GetTermsAndConditionsLink =
            p1.get(GetTermsAndConditionsLink::class)
        val privacyPolicyLink: GetPrivacyPolicyLink =
            p1.get(GetPrivacyPolicyLink::class)

        // Arguments are positional: resources, registration, terms link, then privacy link,
        // matching the constructor order.
        return RegistrationViewModel(
            resourceProvider,registrationUseCase,termsAndConditionsLink,privacyPolicyLink
        )
    }
}
