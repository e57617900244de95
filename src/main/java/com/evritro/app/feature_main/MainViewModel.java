/*
 * Root view model for the main screen. The constructor stores its collaborators, sends
 * MainEvents.INITIAL, launches the MainViewModel$setSentryUserId$1 coroutine, and then invokes the
 * broadcast settings use case, which is used only there and is not kept. showStreamDeepLinkError
 * turns a stream deep-link failure into UI output: it resolves the error's message resource, wraps
 * the text in an Exception, clears loading and sends ErrorState.
 */
package com.evritro.app.feature_main;

import app.navigation.events.MainLoadingState;

import app.navigation.events.ErrorState;

import main.MainEvents;

import app.profile.state.BaseViewModel;

import app.util2.MiscUtils;

import resources.ResourceProvider;

import com.evritro.app.common.socket.data.SocketManagerImpl;
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase;
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase;
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSettingsUseCase;
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile;
import com.evritro.app.feature_tracking.domain.usecase.TrackExitAppUseCase;
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp;

public final class MainViewModel extends BaseViewModel {
    public final SocketManagerImpl socketClient;
    public final FindStreamByIdUseCase broadcastUseCase;
    public final ResourceProvider stringResolver;
    public final TrackLaunchApp trackingUseCase;
    public final TrackExitAppUseCase analyticsUseCase;
    public final LogoutUseCase authUseCase;
    public final GetCurrentUserProfile profileUseCase;

    public MainViewModel(SocketManagerImpl socketClient, FindStreamByIdUseCase focusStreamUseCase, ResourceProvider stringResolver, TrackLaunchApp trackLaunchApp, TrackExitAppUseCase trackExitAppUseCase, LogoutUseCase logoutUseCase, GetCurrentUserProfile getCurrentUserProfile, BroadcastSettingsUseCase settings) {
        super(new MainLoadingState(false));
        this.socketClient = socketClient;
        this.broadcastUseCase = focusStreamUseCase;
        this.stringResolver = stringResolver;
        this.trackingUseCase = trackLaunchApp;
        this.analyticsUseCase = trackExitAppUseCase;
        this.authUseCase = logoutUseCase;
        this.profileUseCase = getCurrentUserProfile;
        // INITIAL is sent before the coroutine is launched or any settings are applied.
        sendEvent(MainEvents.INITIAL);

        MiscUtils.launchCoroutine(this, null, new MainViewModel$setSentryUserId$1(this, null), 3);
        // settings is called synchronously, once per view model instance, and is not stored
        // afterwards.
        settings.invoke();
    }

    public final void showStreamDeepLinkError(MainViewModel$StreamDeepLinkError error) {
        String string = this.stringResolver.getString(error.messageRes);
        // The Exception only carries the localized message to the error event and is never thrown
        // here.
        Exception exception = new Exception(string);
        // Loading is set to false before the error event is sent, so the state already shows
        // loading as finished when the error arrives.
        mutateState(new MainViewModel$setLoading$1(false));
        sendEvent(new ErrorState(exception));
    }
}
