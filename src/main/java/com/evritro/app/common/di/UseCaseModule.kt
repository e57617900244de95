package com.evritro.app.common.di

import billing.BillingDetailsValidator
import com.evritro.app.feature_auth.domain.usecase.ConfirmEmailUseCase
import com.evritro.app.feature_auth.domain.usecase.ConfirmPasswordChangeUseCase
import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink
import com.evritro.app.feature_auth.domain.usecase.LoginUseCase
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase
import com.evritro.app.feature_auth.domain.usecase.RequestPasswordChangeUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastJoinUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepositoryUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSessionUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSettingsUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastViewerUseCase
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_broadcast.domain.usecase.HandleRoleChangeRequestUseCase
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import com.evritro.app.feature_chat.domain.usecase.CreateChatRoomUseCase
import com.evritro.app.feature_chat.domain.usecase.GetChatRoomsUseCase
import com.evritro.app.feature_chat.domain.usecase.GetPagedChatMessagesUseCase
import com.evritro.app.feature_chat.domain.usecase.GetUnreadChatMessageStatusUseCase
import com.evritro.app.feature_chat.domain.usecase.ListenChatMessagesUseCase2
import com.evritro.app.feature_chat.domain.usecase.MarkLastMessageAsReadUseCase
import com.evritro.app.feature_chat.domain.usecase.PostChatMessageUseCase
import com.evritro.app.feature_coauthors.domain.usecase.AcceptCoAuthorshipUseCase
import com.evritro.app.feature_coauthors.domain.usecase.AddPhotoToUserCoAuthoringFeedUseCase
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorsPhotosUseCase
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorshipStreams
import com.evritro.app.feature_coauthors.domain.usecase.RemoveCoAuthorshipUseCase
import com.evritro.app.feature_comment.domain.usecase.AddCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.DeleteCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.GetCommentRepliesUseCase
import com.evritro.app.feature_comment.domain.usecase.GetPostCommentsUseCase
import com.evritro.app.feature_comment.domain.usecase.ReplyOnCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.ToggleCommentLikeUseCase
import com.evritro.app.feature_connections.domain.usecase.FollowProfileUseCase
import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.GetBlacklistUseCase
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.UnfollowProfileUseCase
import com.evritro.app.feature_feed.domain.usecase.DeletePostUseCase
import com.evritro.app.feature_feed.domain.usecase.RemoveCachedFeedItemUseCase
import com.evritro.app.feature_feedback.domain.usecase.ContactSupportUseCase
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetPublicStreamsUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import com.evritro.app.feature_location.domain.usecase.GetLocationUseCase
import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase
import com.evritro.app.feature_model_release.domain.GetModelReleaseDocumentsUseCase
import com.evritro.app.feature_model_release.domain.GetModelReleaseStreamsUseCase
import com.evritro.app.feature_model_release.domain.SignModelReleaseByModel
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsCountUseCase
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase
import com.evritro.app.feature_payments.domain.usecase.ConfirmPurchase
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_payments.domain.usecase.SetCurrentUserBillingDetails
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotosPagesUseCase
import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase
import com.evritro.app.talbelor.domain.GetPostUseCase
import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_profile.domain.usecase.GetProfilePostsPagesUseCase
import com.evritro.app.feature_profile.domain.usecase.GetProfileUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateContentSettingsUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateMyProfileUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateNotificationSettingsUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateProfilePictureUseCase
import com.evritro.app.feature_search.domain.usecase.EventSearch
import com.evritro.app.feature_search.domain.usecase.RandomUsersList
import com.evritro.app.feature_search.domain.usecase.TagSearchUseCase
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase
import com.evritro.app.feature_stream_chat.domain.PostStreamMessageUseCase
import com.evritro.app.feature_stream_events.domain.AddPromoter
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import com.evritro.app.feature_stream_events.domain.GetScheduledEventsUseCase
import com.evritro.app.feature_stream_events.domain.RemovePromoter
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo
import com.evritro.app.feature_tops.domain.usecase.GetAmbassadorsPreviewPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedAmbassadorsPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedRandomPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetTopIndexUseCase
import com.evritro.app.feature_tracking.domain.usecase.TrackExitAppUseCase
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp
import app.flags.FlagValueProvider
import app.flags.PaymentRepository
import flags.ProvideUnbuiltStorage
import media.MediaUseCase
import notifications.NotificationRepository
import notificationscache.NotificationsCache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import origin.OriginChecker
import origin.OriginRepository
import paging.PagingLoadStrategy
import socket.JsonListConverter
import socket.SocketManager
import socket.SocketPayloadBox
import socket.SocketPayloadCarrier
import socket.SocketPayloadHolder
import socket.SocketPayloadWrapper
import stream.ParticipantsRepository
import stream.StreamConfig
import stream.StreamManager
import stream.StreamRepository
import stream.StreamShotUploader
import app.userdata.ProviderWrapper
import app.userdata.UserDataSaver

/**
 * Every single here is created lazily, on the first request for its type, and that one instance is
 * then reused for as long as the Koin container runs. Each get() is resolved by the constructor
 * parameter's type, so the order of these entries does not matter. A type with no definition in
 * any loaded module fails only when something first resolves it. Two definitions that need each
 * other through their constructors cannot be built and fail on first resolution.
 */
val useCaseModule = module {
    single { RegistrationUseCase(get()) }
    single { GetTermsAndConditionsLink(get()) }
    single { GetPrivacyPolicyLink(get()) }
    single { ConfirmEmailUseCase(get()) }
    single {
        // Six constructor dependencies, matched by type. Adding a parameter to LoginUseCase
        // requires another get() here.
        LoginUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { RequestPasswordChangeUseCase(get()) }
    single { ConfirmPasswordChangeUseCase(get()) }
    single {
        // LogoutUseCase pulls seven dependencies. Resolving it constructs all seven if they are
        // not yet built, so the first logout can create singles that were never used before.
        LogoutUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { DeleteMyAccount(get()) }
    // UserDataSaver is a single, so all writers of user data go through one shared instance.
    single { UserDataSaver(get(), get()) }
    single { ProviderWrapper(get()) }
    single { GetCategories(get()) }
    single { BroadcastRepository(get()) }
    single { BroadcastRepositoryUseCase(get(), get()) }
    single { GetPublicStreamsUseCase(get()) }
    single { GetRunningLiveStream(get()) }
    single { CapturePhotoUseCase(get()) }
    single { GetStreamPhotoSessionsPagesUseCase(get()) }
    single { GetStreamPhotosPagesUseCase(get()) }
    single { SocketPayloadCarrier(get()) }
    single {
        // Nine dependencies are resolved the first time SocketPayloadBox is requested. Any of them
        // that is not yet built is constructed at that point, in the caller's thread.
        SocketPayloadBox(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        SocketPayloadWrapper(
            get(),
            get()
        )
    }
    single { SocketPayloadHolder(get()) }
    single { MediaUseCase(get(), get(), get(), get()) }
    single { PublishPhotoUseCase(get()) }
    single { UserSearchUseCase(get(), get()) }
    single { RandomUsersList(get(), get()) }
    single { TagSearchUseCase(get()) }
    single { GetCurrentUserProfile(get(), get()) }
    single { CheckAwardsNotEmpty(get()) }
    single { GetProfileUseCase(get(), get()) }
    single { GetLocationUseCase(get(), get()) }
    single { GetSupportedCountriesUseCase(get()) }
    single { FollowProfileUseCase(get()) }
    single { UnfollowProfileUseCase(get()) }
    single { GetProfilePostsPagesUseCase(get(), get()) }
    single {
        UpdateMyProfileUseCase(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { UpdateProfilePictureUseCase(get()) }
    single { UpdateNotificationSettingsUseCase(get(), get(), get()) }
    single { UpdateContentSettingsUseCase(get(), get()) }
    single { GetBlacklistUseCase(get(), get()) }
    single { ToggleBlockUserUseCase(get()) }
    single {
        GetConnectionsUseCase(
            get(), get(), get()
        )
    }
    single { AddCommentUseCase(get()) }
    single {
        ReplyOnCommentUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    single { ToggleCommentLikeUseCase(get()) }
    single {
        DeleteCommentUseCase(
            get()
        )
    }
    // Built with no arguments and registered as a single, so every use case that takes a
    // PagingLoadStrategy receives the same instance.
    single { PagingLoadStrategy() }
    single { GetPostCommentsUseCase(get(), get()) }
    single { GetCommentRepliesUseCase(get(), get()) }
    // No constructor arguments, so resolving it never triggers construction of other definitions.
    single { JoinAudioStreamUseCase() }
    single { BroadcastStopUseCase(get()) }
    single { BroadcastSessionUseCase(get(), get(), get(), get()) }
    single { BroadcastViewerUseCase(get()) }
    // Twelve positional get() calls, one for each constructor parameter and each inferred from
    // that parameter's type. Adding or removing a constructor parameter requires the same change
    // in this count. Reordering parameters of different types needs no change here.
    single {
        BroadcastJoinUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { ParticipantsRepository(get()) }
    // Registered with factory rather than single, so every resolution builds a fresh
    // BroadcastSettingsUseCase and no state is shared between callers. A single that takes it as a
    // constructor argument still keeps the one instance it received for its whole lifetime.
    factory { BroadcastSettingsUseCase(get(), get()) }
    // Also a factory: each request constructs a new StreamShotUploader and resolves its five
    // dependencies again. Those dependencies are singles, so only the uploader object itself is
    // new each time.
    factory { StreamShotUploader(get(), get(), get(), get(), get()) }
    single { StreamRepository(get()) }
    // Shared as one StreamConfig instance. A change made to it through one holder is visible to
    // every other class that received it here.
    single { StreamConfig() }
    single { StreamManager(get(), get(), get(), get()) }
    single {
        HandleRoleChangeRequestUseCase(
            get(),
            get()
        )
    }
    single { GetPagedRandomPostsUseCase(get()) }
    single { GetAmbassadorsPreviewPostsUseCase(get()) }
    single {
        GetPagedAmbassadorsPostsUseCase(
            get(),
            get()
        )
    }
    single { GetTopIndexUseCase(get()) }
    single { GetAmbassadorsUseCase(get(), get()) }
    single {
        ToggleFollowAmbassadorsUseCase(
            get(),
            get()
        )
    }
    single {
        // SocketManager is a single, so every consumer shares one instance and whatever connection
        // state it holds. That state lasts until the container is stopped, not just for one
        // screen.
        SocketManager(get(), get(), get(), get(), get(), get(), get())
    }
    // One stateless-constructed converter shared by every class that takes a JsonListConverter.
    single { JsonListConverter() }
    single {
        NotificationRepository(
            get(),
            get()
        )
    }
    single { PostStreamMessageUseCase(get(), get()) }
    single {
        ReportUseCase(
            get()
        )
    }
    single {
        GetPostUseCase(
            get()
        )
    }
    single { ValidateStreamInfo(get()) }
    single {
        RemoveCachedFeedItemUseCase(
            get()
        )
    }
    single {
        CreateStreamEvent(
            get()
        )
    }
    single { GetNotificationsUseCase(get(), get()) }
    single {
        NotificationsCache(
            get(),
            get()
        )
    }
    single {
        GetNotificationsCountUseCase(
            get()
        )
    }
    single {
        AcceptEventInvite(
            get()
        )
    }
    single {
        MarkNotificationsAsReadUseCase(
            get()
        )
    }
    single {
        FindStreamByIdUseCase(
            get(),
            get()
        )
    }
    single {
        GetScheduledEventsUseCase(
            get()
        )
    }
    single {
        GetPrivateEvent(
            get()
        )
    }
    // FlagValueProvider is shared, so values it caches are seen by every consumer until the
    // container restarts.
    single { FlagValueProvider(get(), get()) }
    single {
        UpdateStreamEvent(
            get()
        )
    }
    single {
        RemovePromoter(
            get()
        )
    }
    single {
        AddPromoter(
            get()
        )
    }
    single {
        EventSearch(
            get()
        )
    }
    single { GetCoAuthorshipStreams(get(), get()) }
    single {
        AcceptCoAuthorshipUseCase(
            get()
        )
    }
    single {
        AddPhotoToUserCoAuthoringFeedUseCase(
            get(),
            get(),
            get()
        )
    }
    single { GetCoAuthorsPhotosUseCase(get()) }
    single { RemoveCoAuthorshipUseCase(get(), get()) }
    single { CreateChatRoomUseCase(get()) }
    single { GetChatRoomsUseCase(get()) }
    single { GetPagedChatMessagesUseCase(get()) }
    single {
        // Two dependencies are resolved by type. Because this is a single, one instance serves
        // every screen that requests it.
        ListenChatMessagesUseCase2(
            get(),
            get()
        )
    }
    single { PostChatMessageUseCase(get()) }
    single { MarkLastMessageAsReadUseCase(get()) }
    single { GetUnreadChatMessageStatusUseCase(get(), get()) }
    single {
        DeletePostUseCase(
            get()
        )
    }
    single {
        ContactSupportUseCase(
            get()
        )
    }
    single {
        SignModelReleaseByModel(
            get()
        )
    }
    single {
        // OriginChecker and OriginRepository are both singles with two dependencies. Either one
        // can appear in the other's constructor only if the two do not form a cycle.
        OriginChecker(
            get(),
            get()
        )
    }
    single {
        GetModelReleaseDocumentsUseCase(
            get()
        )
    }
    single {
        GetModelReleaseStreamsUseCase(
            get()
        )
    }
    single {
        OriginRepository(
            get(),
            get()
        )
    }
    single {
        GetCurrentUserBillingDetails(
            get(),
            get()
        )
    }
    single {
        SetCurrentUserBillingDetails(
            get(),
            get()
        )
    }
    // androidContext() resolves the Context passed to androidContext(...) inside startKoin. If the
    // container was started without it, resolving BillingDetailsValidator throws at that moment,
    // not at startup.
    single {
        BillingDetailsValidator(
            get(),
            androidContext()
        )
    }
    single {
        GetPermittedPurchaseItems(
            get(),
            get()
        )
    }
    single {
        ConfirmPurchase(
            get()
        )
    }
    // PaymentRepository lives in this module alongside the use cases. The billing use cases
    // resolve it by type from here.
    single { PaymentRepository(get(), get()) }
    single {
        ProvideUnbuiltStorage(
            get()
        )
    }
    // TrackLaunchApp and TrackExitAppUseCase each take three dependencies. These are built on
    // first request, so their dependencies are constructed at that time too.
    single {
        TrackLaunchApp(
            get(),
            get(),
            get()
        )
    }
    single {
        TrackExitAppUseCase(
            get(),
            get(),
            get()
        )
    }
}
