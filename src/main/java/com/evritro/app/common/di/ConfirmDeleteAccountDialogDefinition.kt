/*
 * Koin definition that builds a ConfirmDeleteAccountDialogVm from the DeleteMyAccount use case in
 * the scope. It passes the use case by name, so the call does not depend on constructor parameter
 * order.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount
import org.koin.core.scope.Scope
import account.ConfirmDeleteAccountDialogVm
import org.koin.core.parameter.ParametersHolder

internal object ConfirmDeleteAccountDialogDefinition : Function2<Scope, ParametersHolder, ConfirmDeleteAccountDialogVm> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ConfirmDeleteAccountDialogVm {
        val deleteMyAccount: DeleteMyAccount = p1.get(DeleteMyAccount::class)

        return ConfirmDeleteAccountDialogVm(
            deleteMyAccount = deleteMyAccount
        )
    }
}
