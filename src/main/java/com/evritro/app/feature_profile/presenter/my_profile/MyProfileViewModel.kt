/*
 * Holds MyProfileViewState for the profile screen, which starts with loading off and no profile.
 * On construction it turns loading on and, for the life of viewModelScope, copies each
 * preference-flow value into notSafeContentAllowed. reloadProfileData runs the profile fetch and
 * the awards check concurrently, then merges both results into state. Failures go through
 * handleError, which emits an ErrorState event and, for a not-found profile, also starts a logout.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import androidx.lifecycle.viewModelScope
import app.profile.state.BaseViewModel
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_profile.data.ProfileApiException
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.ErrorState
import app.profile.MyProfileViewState
import extensions.launchCoroutine

class MyProfileViewModel(
    private val fetchProfileUseCase: GetCurrentUserProfile,
    private val awardsUseCase: CheckAwardsNotEmpty,
    sharedPreferenceManager: SharedPreferenceManager,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel<MyProfileViewState, ErrorState>(MyProfileViewState(false, false, null, null)) {

    private var job: Job? = null

    init {
        setLoading(true)
        // Each boolean goes in as updateProfileState's first argument, which fills
        // notSafeContentAllowed and also sets loading to false.
        sharedPreferenceManager.notSafeContentAllowedFlow
            .onEach { updateProfileState(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Errors are reported through handleError before the Result is returned, so callers only need
     * getOrNull.
     */
    private suspend fun checkAwards(): Result<Boolean> {
        val result = this.awardsUseCase.invoke(null)
        result.exceptionOrNull()?.let { error ->
            this.handleError(error)
        }
        return result
    }

    private suspend fun fetchProfile(): Result<CurrentUserProfile> {
        val result = this.fetchProfileUseCase.invoke()
        result.exceptionOrNull()?.let { error ->
            this.handleError(error)
        }
        return result
    }

    fun reloadProfileData() {
        job = launchCoroutine {
            val profileDeferred = this.async {
                this@MyProfileViewModel.fetchProfile()
            }
            val awardNotEmptyDeferred = this.async {
                this@MyProfileViewModel.checkAwards()
            }
            // A failed call yields null here, and updateProfileState keeps the old field for null;
            // for example, a failed awards check leaves shouldShowAwards unchanged while a fetched
            // profile still replaces it.
            val profile = profileDeferred.await().getOrNull()
            val awardNotEmpty = awardNotEmptyDeferred.await().getOrNull()
            this@MyProfileViewModel.updateProfileState(null, profile, awardNotEmpty)
        }
    }

    private fun setLoading(loading: Boolean) {
        this.mutateState {
            MyProfileViewState(
                loading,
                it.notSafeContentAllowed,
                it.profile,
                it.shouldShowAwards
            )
        }
    }

    /**
     * The parameter names do not match the fields: loadingOverride fills notSafeContentAllowed and
     * refreshingOverride fills shouldShowAwards. A null override keeps the current value, and
     * loading is always written as false.
     */
    private fun updateProfileState(
        loadingOverride: Boolean? = null,
        profileOverride: CurrentUserProfile? = null,
        refreshingOverride: Boolean? = null
    ) {
        this.mutateState {
            val currentState = this.state
            val notSafeContentAllowed1 = loadingOverride ?: currentState.notSafeContentAllowed
            val profile1 = profileOverride ?: currentState.profile
            val shouldShowAwards1 = refreshingOverride ?: currentState.shouldShowAwards
            MyProfileViewState(
                false,
                notSafeContentAllowed1,
                profile1,
                shouldShowAwards1
            )
        }
    }

    private fun handleError(e: Throwable) {
        // Loading is not reset on this branch; the updateProfileState call that follows in
        // reloadProfileData sets it to false.
        if (e is ProfileApiException.ProfileNotFoundException) {
            launchCoroutine {
                this@MyProfileViewModel.logoutUseCase()
            }
            this.sendEvent(ErrorState(e))
        } else {
            this.setLoading(false)
            this.sendEvent(ErrorState(e))
        }
    }
}
