/*
 * Declares one Koin module that tells the container how to build each listed type; nothing is
 * constructed when the module is loaded. Each single definition runs its lambda on the first
 * request and then returns that cached instance for the life of the container, while each factory
 * definition runs again on every request. Inside a lambda, every get() looks up a definition by
 * the type the constructor parameter expects, so building one object may first build its whole
 * chain of dependencies, drawn from any module loaded into the same Koin application. Because
 * lookup happens at request time, the order of definitions in this block has no effect, and a type
 * with no matching definition fails only when something first asks for it.
 */
package com.evritro.app.common.di

import billingvalidation.BillingDetailsValidator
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
import com.evritro.app.feature_broadcast.domain.usecase.CleanupUseCase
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
import com.evritro.app.feature_tracking.domain.usecase.TrackExitApp
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp
import app.flags.PaymentRepository
import notifications.NotificationRepository
import notificationcache.NotificationsCache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import socket.JsonListConverter
import socket.SocketPayloadBox
import socket.SocketPayloadCarrier
import socket.SocketPayloadHolder
import socket.SocketPayloadWrapper
import audiostream.ParticipantsRepository
import streaming.StreamConfig
import streaming.StreamRepository
import stream.StreamShotUploader
import app.userdata.ProviderWrapper
import app.userdata.UserDataSaver

/**
 * The value is assigned once, when this file's top-level properties are initialised; the block
 * only records definitions, and the lambdas inside it run later, when each definition is first
 * resolved.
 */
val useCaseModule = module {
    // Four get() calls for four parameters, each resolved by the parameter's declared type, so a
    // type registered only as a concrete class will not match a parameter typed as its interface
    // unless that definition also binds the interface.
    single { RegistrationUseCase(get(), get(), get(), get()) }
    // GetTermsAndConditionsLink and GetPrivacyPolicyLink are separate singles with two
    // dependencies each; any dependency they have in common is one shared object when it is itself
    // a single.
    single { GetTermsAndConditionsLink(get(), get()) }
    single { GetPrivacyPolicyLink(get(), get()) }
    single { ConfirmEmailUseCase(get(), get(), get()) }
    single {
        // Four constructor dependencies, matched by type. Adding a parameter to LoginUseCase
        // requires another get() here.
        LoginUseCase(
            get(),
            get(),
            get(),
            get(),
        )
    }
    single { RequestPasswordChangeUseCase(get(), get(), get()) }
    single { ConfirmPasswordChangeUseCase(get(), get()) }
    single {
        // LogoutUseCase pulls five dependencies. Resolving it constructs all five if they are
        // not yet built, so the first logout can create singles that were never used before.
        LogoutUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Five get() calls; when two parameters share a type, both calls resolve the same definition,
    // and for a single that means the same object is passed in twice.
    single { DeleteMyAccount(get(), get(), get(), get(), get()) }
    // UserDataSaver and ProviderWrapper are singles, so every class that injects either one
    // receives the same instance and sees the same internal state.
    single { UserDataSaver(get(), get()) }
    single { ProviderWrapper(get()) }
    single { GetCategories(get(), get()) }
    single { BroadcastRepository(get()) }
    // The one dependency is resolved by type; it is the BroadcastRepository single above only if
    // the constructor parameter is typed as BroadcastRepository.
    single { BroadcastRepositoryUseCase(get()) }
    single { GetPublicStreamsUseCase(get(), get()) }
    single { GetRunningLiveStream(get(), get()) }
    single { CapturePhotoUseCase(get(), get(), get(), get(), get()) }
    single { GetStreamPhotoSessionsPagesUseCase(get(), get(), get()) }
    single { GetStreamPhotosPagesUseCase(get(), get(), get()) }
    // Four socket payload types are registered as singles, each built from one dependency; all
    // classes that request the same one share a single object.
    single { SocketPayloadCarrier(get()) }
    single {
        // The dependency is resolved the first time SocketPayloadBox is requested. If it is
        // not yet built, it is constructed at that point, in the caller's thread.
        SocketPayloadBox(
            get(),
        )
    }
    single {
        SocketPayloadWrapper(
            get(),
        )
    }
    single { SocketPayloadHolder(get()) }
    single { PublishPhotoUseCase(get(), get(), get()) }
    single { UserSearchUseCase(get(), get(), get()) }
    single { RandomUsersList(get()) }
    single { TagSearchUseCase(get()) }
    // GetCurrentUserProfile is a single, so anything it keeps between calls stays for the life of
    // the container and is shared across every screen that injects it.
    single { GetCurrentUserProfile(get(), get(), get()) }
    single { CheckAwardsNotEmpty(get(), get()) }
    single { GetProfileUseCase(get(), get(), get()) }
    single { GetLocationUseCase(get(), get()) }
    single { GetSupportedCountriesUseCase(get(), get()) }
    single { FollowProfileUseCase(get(), get()) }
    single { UnfollowProfileUseCase(get(), get()) }
    single { GetProfilePostsPagesUseCase(get(), get(), get()) }
    single {
        UpdateMyProfileUseCase(
            get(),
            get(),
        )
    }
    single { UpdateProfilePictureUseCase(get(), get(), get(), get()) }
    single { UpdateNotificationSettingsUseCase(get(), get()) }
    single { UpdateContentSettingsUseCase(get(), get(), get()) }
    single { GetBlacklistUseCase(get(), get(), get()) }
    single { ToggleBlockUserUseCase(get(), get(), get()) }
    single {
        GetConnectionsUseCase(
            get(), get(), get()
        )
    }
    single { AddCommentUseCase(get(), get()) }
    single {
        ReplyOnCommentUseCase(
            get(),
            get(),
        )
    }
    single { ToggleCommentLikeUseCase(get(), get()) }
    single {
        DeleteCommentUseCase(
            get(), get()
        )
    }
    single { GetPostCommentsUseCase(get(), get()) }
    single { GetCommentRepliesUseCase(get(), get()) }
    // Both constructor arguments are resolved by type when it is first requested.
    single { JoinAudioStreamUseCase(get(), get()) }
    // These three broadcast singles each take one dependency; if their parameters share a type,
    // they all receive the same cached instance of it.
    single { BroadcastStopUseCase(get()) }
    single { BroadcastSessionUseCase(get()) }
    single { BroadcastViewerUseCase(get()) }
    // One positional get() call for each constructor parameter and each inferred from
    // that parameter's type. Adding or removing a constructor parameter requires the same change
    // in this count. Reordering parameters of different types needs no change here.
    single {
        BroadcastJoinUseCase(
            get(),
        )
    }
    // ParticipantsRepository is a single, so every class that requires its type receives this one
    // instance.
    single { ParticipantsRepository(get()) }
    // Registered as a factory, not a single: every get() of BroadcastSettingsUseCase builds a new
    // object, so callers never share one. A single that injects it still keeps the instance it
    // received at its own construction for as long as that single lives.
    factory { BroadcastSettingsUseCase(get(), get()) }
    // StreamShotUploader is likewise a factory, so two requests yield two separate objects, each
    // wrapping whatever its one get() resolves; if that dependency is a single, both share it.
    factory { StreamShotUploader(get()) }
    // CleanupUseCase, StreamRepository and StreamConfig are singles, each built once on first
    // request and reused afterwards.
    single { CleanupUseCase(get()) }
    single { StreamRepository(get()) }
    single { StreamConfig(get()) }
    single {
        HandleRoleChangeRequestUseCase(
            get(),
        )
    }
    single { GetPagedRandomPostsUseCase(get(), get(), get(), get()) }
    single { GetAmbassadorsPreviewPostsUseCase(get(), get()) }
    single {
        GetPagedAmbassadorsPostsUseCase(
            get(),
            get(), get(), get()
        )
    }
    single { GetTopIndexUseCase(get(), get()) }
    single { GetAmbassadorsUseCase(get(), get(), get()) }
    single {
        ToggleFollowAmbassadorsUseCase(
            get(),
            get(), get()
        )
    }
    // No constructor arguments, so building JsonListConverter never triggers further lookups; it
    // is still created only once, on first request.
    single { JsonListConverter() }
    single {
        NotificationRepository(
            get(),
            get()
        )
    }
    single { PostStreamMessageUseCase(get(), get(), get()) }
    single {
        ReportUseCase(
            get(), get()
        )
    }
    single {
        GetPostUseCase(
            get(), get(), get(), get()
        )
    }
    single { ValidateStreamInfo(get()) }
    // Referenced by its full name instead of an import; the definition still registers under that
    // class, and get() calls for that type elsewhere find it.
    single { com.evritro.app.feature_stream_events.domain.StreamEventsUseCase(get()) }
    // androidContext() returns the Context given to androidContext() when Koin was started and
    // throws if none was given. The explicit type on get<settings.SettingsProvider>() is needed
    // because the result is used as a receiver, leaving no parameter type to infer from. baseUrl()
    // is called once, when this single is first built, and the returned value goes to the
    // constructor; later requests reuse that instance without calling baseUrl() again.
    single { pdf.DownloadPdfUseCase(androidContext(), get<settings.SettingsProvider>().baseUrl()) }
    single {
        RemoveCachedFeedItemUseCase(
            get(), get(), get()
        )
    }
    single {
        CreateStreamEvent(
            get(), get(), get()
        )
    }
    // GetNotificationsUseCase and NotificationsCache are singles, so whatever NotificationsCache
    // holds is shared by every class injected with that type.
    single { GetNotificationsUseCase(get(), get(), get()) }
    single {
        NotificationsCache(
            get()
        )
    }
    single {
        GetNotificationsCountUseCase(
            get(), get()
        )
    }
    // AcceptEventInvite has four dependencies; a missing definition for any one of them throws
    // when AcceptEventInvite is first requested, not when the module loads.
    single {
        AcceptEventInvite(
            get(), get(), get(), get()
        )
    }
    single {
        MarkNotificationsAsReadUseCase(
            get(), get(), get()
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
            get(), get(), get()
        )
    }
    single {
        GetPrivateEvent(
            get(), get()
        )
    }
    single {
        UpdateStreamEvent(
            get(), get(), get(), get()
        )
    }
    single {
        RemovePromoter(
            get(), get()
        )
    }
    single {
        AddPromoter(
            get(), get()
        )
    }
    single {
        EventSearch(
            get(), get(), get()
        )
    }
    single { GetCoAuthorshipStreams(get(), get()) }
    single {
        AcceptCoAuthorshipUseCase(
            get(), get(), get()
        )
    }
    single {
        AddPhotoToUserCoAuthoringFeedUseCase(
            get(),
            get(),
            get()
        )
    }
    single { GetCoAuthorsPhotosUseCase(get(), get(), get()) }
    single { RemoveCoAuthorshipUseCase(get(), get(), get()) }
    // CreateChatRoomUseCase and GetChatRoomsUseCase each take two dependencies; as singles their
    // constructors run at most once per container.
    single { CreateChatRoomUseCase(get(), get()) }
    single { GetChatRoomsUseCase(get(), get()) }
    single { GetPagedChatMessagesUseCase(get(), get()) }
    single {
        // Three dependencies are resolved by type. Because this is a single, one instance serves
        // every screen that requests it.
        ListenChatMessagesUseCase2(
            get(),
            get(), get()
        )
    }
    single { PostChatMessageUseCase(get(), get(), get()) }
    single { MarkLastMessageAsReadUseCase(get(), get(), get()) }
    single { GetUnreadChatMessageStatusUseCase(get(), get()) }
    single {
        DeletePostUseCase(
            get(), get(), get()
        )
    }
    single {
        ContactSupportUseCase(
            get(), get()
        )
    }
    single {
        SignModelReleaseByModel(
            get(), get()
        )
    }
    single {
        GetModelReleaseDocumentsUseCase(
            get(), get(), get()
        )
    }
    single {
        GetModelReleaseStreamsUseCase(
            get(), get(), get()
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
            get(), get()
        )
    }
    // BillingDetailsValidator is a single whose one dependency is resolved by type on first
    // request.
    single {
        BillingDetailsValidator(
            get()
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
            get(), get()
        )
    }
    // Built with no arguments, so PaymentRepository pulls nothing from the container; each class
    // that requests its type shares this one instance.
    single { PaymentRepository() }
    // TrackLaunchApp and TrackExitApp each take two dependencies. These are built on
    // first request, so their dependencies are constructed at that time too.
    single {
        TrackLaunchApp(
            get(),
            get(),
        )
    }
    single {
        TrackExitApp(
            get(),
            get(),
        )
    }
    // What the live streams pager reads: the stream chat and watcher count from the socket, the
    // stream's voice room.
    factory { socket.StreamMessagesUseCase(get()) }
    // Also a factory: each request builds a new WatchersCountUseCase around whatever its one get()
    // returns, so separate callers never share the use case object itself.
    factory { socket.WatchersCountUseCase(get()) }
    // AudioStreamUseCase takes two dependencies; as a factory it is rebuilt on every request,
    // while any of its dependencies that are singles are reused.
    factory { audiostream.AudioStreamUseCase(get(), get()) }
    // The pager's first state: no streams yet, page 0, no player.
    factory { videopager.ViewState() }
}
