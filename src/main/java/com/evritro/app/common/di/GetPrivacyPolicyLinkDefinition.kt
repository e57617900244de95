/*
 * Koin definition for GetPrivacyPolicyLink that resolves both constructor arguments from the scope
 * by type and ignores any parameters supplied at injection.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPrivacyPolicyLinkDefinition : (Scope, ParametersHolder) -> GetPrivacyPolicyLink {
    override fun invoke(scope: Scope, params: ParametersHolder): GetPrivacyPolicyLink {
        return GetPrivacyPolicyLink(
            scope = scope.get(),
            repo = scope.get()
        )
    }
}
