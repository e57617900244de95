package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount
import org.koin.core.scope.Scope
import account.ConfirmDeleteAccountDialogVm

internal object ConfirmDeleteAccountDialogDefinition : Function2<Scope, Ob.a_2, ConfirmDeleteAccountDialogVm> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): ConfirmDeleteAccountDialogVm {
        val deleteMyAccount: DeleteMyAccount = p1.b(null, DeleteMyAccount::class, null)

        // Passed by name, so reordering the constructor's parameters does not break this call.
        return ConfirmDeleteAccountDialogVm(
            deleteMyAccount = deleteMyAccount
        )
    }
}
