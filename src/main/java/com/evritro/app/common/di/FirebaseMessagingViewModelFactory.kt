/*
 * Koin definition function that creates a FirebaseMessagingViewModel using the scope's unqualified
 * ProfileRepository; the ParametersHolder argument is never read.
 */
package com.evritro.app.common.di

import com.evritro.app.common.firebase.messaging.FirebaseMessagingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository

object FirebaseMessagingViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return FirebaseMessagingViewModel(
            profileRepository = p1.get(clazz = ProfileRepository::class, qualifier = null),
        )
    }
}
