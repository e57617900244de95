package com.evritro.app.feature_notifications.presenter;

import jobs.Job;
import jobs.JobState;
import jobs.LaunchedJob;

import app.notifications2.ErrorEffect;
import app.notifications2.NotificationsState;
import app.notifications2.ShowModelReleaseDialog;

import androidx.paging.PagingData;

import app.profile.state.BaseViewModel;
import app.util2.MiscUtils;

import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite;
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase;
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase;
import com.evritro.app.feature_notifications.domain.usecase.ModelReleaseNotSignedException;
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase;

import resources.ResourceProvider;

import notificationcache.NotificationsCache;

import java.util.HashSet;

/**
 * Holds notification screen state. Loading starts as soon as the view model is built, so the
 * screen needs no separate load call.
 */
public final class NotificationsViewModel extends BaseViewModel {
    public final ResourceProvider userRepository;
    public final GetNotificationsUseCase getNotifications;
    public final NotificationsCache notificationsCache;
    public final AcceptEventInvite markNotificationsRead;
    public final MarkNotificationsAsReadUseCase getNotificationStatus;
    public final FindStreamByIdUseCase getBroadcastStatus;
    public final HashSet seenIds;
    public LaunchedJob loadJob;
    public Job job;

    public NotificationsViewModel(ResourceProvider resourceProvider, GetNotificationsUseCase getNotificationsUseCase, NotificationsCache notificationsCache, AcceptEventInvite acceptEventInvite, MarkNotificationsAsReadUseCase markNotificationsAsReadUseCase, FindStreamByIdUseCase findStreamByIdUseCase) {
        // Starts not loading, with paging data over an empty list, so observers have something to
        // render before the first load finishes.
        super(new NotificationsState(false, null, PagingData.empty()));
        this.userRepository = resourceProvider;
        this.getNotifications = getNotificationsUseCase;
        this.notificationsCache = notificationsCache;
        this.markNotificationsRead = acceptEventInvite;
        this.getNotificationStatus = markNotificationsAsReadUseCase;
        this.getBroadcastStatus = findStreamByIdUseCase;
        this.seenIds = new HashSet();
        // loadJob is still null in the constructor, so this load always starts. The guard only
        // skips a new load while an earlier one is active.
        JobState launchedJob = this.loadJob;
        if (launchedJob == null || !launchedJob.isActive()) {
            // Every updateLoading$default call here passes flags 6. Bit 4 is set, so the paging
            // state is sent as null.
            updateLoading$default(this, Boolean.TRUE, null, 6);
            this.loadJob = MiscUtils.launchCoroutine(this, null, new NotificationsViewModel$loadNotifications$1(this, null), 3);
        }
    }

    /**
     * Clears the loading flag before reporting. A ModelReleaseNotSignedException opens the model
     * release dialog with the release it carries. Any other error becomes a generic ErrorEffect.
     */
    public static final void onLoadError(NotificationsViewModel notificationsViewModel, Throwable e) {
        updateLoading$default(notificationsViewModel, Boolean.FALSE, null, 6);
        if (e instanceof ModelReleaseNotSignedException) {
            notificationsViewModel.sendEvent(new ShowModelReleaseDialog(((ModelReleaseNotSignedException) e).modelRelease));
        } else {
            notificationsViewModel.sendEvent(new ErrorEffect(e));
        }
    }

    /**
     * Resolves the error's string resource and wraps it in an Exception, so redirect failures
     * reach the UI as the same ErrorEffect as load failures.
     */
    public final ErrorEffect mapStreamRedirectError(NotificationsViewModel$StreamRedirectError streamRedirectError) {
        return new ErrorEffect(new Exception(this.userRepository.getString(streamRedirectError.messageRes)));
    }

    public static void updateLoading$default(NotificationsViewModel notificationsViewModel, Boolean bool, PagingData pagingState, int flags) {
        // Bit 4 set means no paging state was passed.
        if ((flags & 4) != 0) {
            pagingState = null;
        }
        // The middle argument is always null in this call.
        notificationsViewModel.mutateState(new NotificationsViewModel$updateState$1(bool, null, pagingState));
    }
}
