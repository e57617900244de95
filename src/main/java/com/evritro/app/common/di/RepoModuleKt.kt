/*
 * Declares a Koin module that builds the app's repositories, each as one lazily created instance
 * per Koin container. Every constructor argument comes from get(), which Koin resolves by the
 * requested or inferred type against definitions loaded into the same application. A type with no
 * definition therefore fails only when the repository that needs it is first created. Definitions
 * written as single<Interface> are registered under that interface, so callers must ask for the
 * interface rather than the class. AvatarRepository is created once here and passed to the feed
 * and co-authorship repositories, so both work on the same instance.
 */
package com.evritro.app.common.di

import remote.CommentApi
import api.coauthor.CoAuthorshipApi
import chatapi.ChatService
import feedback.FeedbackService
import api.StreamApi as LiveStreamApi
import api.modelrelease.ModelReleaseService
import com.evritro.app.feature_notifications.data.remote.api.NotificationsApi
import com.evritro.app.feature_search.data.api.SearchApi
import api.stream.MuxStreamApi
import api.stream.RoomApi
import api.stream.StreamPhotoApi
import api.stream.StreamApi
import app.auth.api.AuthApi
import app.user.api.UserService
import com.evritro.app.common.avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import ads.ConsentRepository
import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.session.SessionStore
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.socket.data.SocketManagerImpl
import socket.SocketChatRepositoryImpl
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_broadcast.data.repo.BroadcastPhotoUploader
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.data.repo.StreamShotTracker
import com.evritro.app.feature_broadcast.data.repo.VoiceRoomRepository
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import feed.FeedRepository
import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import com.evritro.app.feature_location.data.remote.CountryRemoteSource
import com.evritro.app.feature_location.data.repo.LocationRepoImpl
import com.evritro.app.feature_location.domain.repository.LocationRepository
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import com.evritro.app.feature_notifications.data.repo.NotificationsRepoImpl
import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_photo_shots.data.repo.StreamPhotoSessionRepoImpl
import photoshots.PhotoShotsService
import photoshots.PhotoShotsRepository
import com.evritro.app.feature_profile.data.remote.ProfileRemoteDataSource
import com.evritro.app.feature_profile.data.repo.ProfileRepositoryImpl
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import com.evritro.app.feature_search.data.repo.SearchRepoImpl
import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import tops.TopsService
import com.evritro.app.feature_tops.data.repo.RatingsRepoImpl
import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import ma.UploadLocalSource
import ma.UploadRemoteSource
import feedapi.FeedService
import live.hms.video.sdk.HMSSDK
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The order of definitions in this block does not affect resolution, because Koin looks
 * dependencies up when an instance is first requested, not when the module is declared.
 */
val repoModule = module {
    single {
        AvatarRepository(
            get<SessionStore>(),
            get<SharedPreferenceManager>()
        )
    }

    single {
        AuthRepoImpl(
            get<AuthApi>()
        )
    }

    single {
        // Takes SocketManagerImpl by its concrete class, so the socket manager has to be
        // registered under that class; the socket chat and stream chat repositories below ask for
        // it the same way.
        BroadcastRepoImpl(
            get<SocketManagerImpl>(),
            get<StreamApi>(),
            get<MuxStreamApi>(),
            get<HMSSDK>()
        )
    }

    single {
        SocketChatRepositoryImpl(
            get<SocketManagerImpl>()
        )
    }
    single { BroadcastPhotoUploader(get<StreamPhotoApi>()) }

    single<PhotoShotsRepository> {
        // The two untyped get() calls take their types from the constructor's parameter types, and
        // the instance is exposed only as PhotoShotsRepository.
        StreamPhotoSessionRepoImpl(get<PhotoShotsService>(), get(), get())
    }
    // androidContext() works only when the Koin application was started with an Android context;
    // otherwise creating this repository throws.
    single { gallery.LocalGalleryRepository(androidContext()) }

    single {
        SearchRepoImpl(
            get<SearchApi>()
        )
    }

    single<ProfileRepository> {
        // A named first argument followed by positional ones compiles only because
        // remoteDataSource stays in its own position, so reordering the constructor parameters
        // would break this call.
        ProfileRepositoryImpl(
            remoteDataSource = get<ProfileRemoteDataSource>(),
            get<ResourceProvider>(),
            get<SharedPreferenceManager>()
        )
    }
    // The same instance under its class, which the voice-room join names.
    single { get<ProfileRepository>() as ProfileRepositoryImpl }

    single<LocationRepository> {
        // As with the profile repository, the named context argument must remain the constructor's
        // first parameter for the positional arguments after it to compile.
        LocationRepoImpl(
            context = androidContext(),
            get(),
            get<CountryRemoteSource>()
        )
    }
    // Registered only as FeedRepository, so a lookup by PostsRepoImpl does not resolve from this
    // definition.
    single<FeedRepository> {
        PostsRepoImpl(
            get<FeedService>(),
            get<SharedPreferenceManager>(),
            get<AvatarRepository>()
        )
    }

    single {
        CommentRepoImpl(get<CommentApi>())
    }

    single {
        VoiceRoomRepository(
            get<RoomApi>()
        )
    }

    single {
        RatingsRepoImpl(get<TopsService>())
    }

    single { ConnectionsRepository(get<UserService>()) }

    // Takes no dependencies, and every class that injects the pool gets the same instance within
    // one Koin container.
    single { SimpleLocalImMemoryCachePool() }

    // LiveStreamApi is the import alias for api.StreamApi, which is a different type
    // from the api.stream.StreamApi given to BroadcastRepoImpl, so swapping them fails resolution.
    single { StreamChatRepoImpl(get<SocketManagerImpl>(), get<LiveStreamApi>()) }
    single {
        UploadRepositoryImpl(
            get<UploadRemoteSource>(),
            get<UploadLocalSource>()
        )
    }

    single { FeedbackRepositoryImpl(get<FeedbackService>()) }
    // Bound to the NotificationsRepository interface, like the profile, location, feed and photo
    // shot repositories, so injection sites must request the interface.
    single<NotificationsRepository> { NotificationsRepoImpl(get<NotificationsApi>()) }

    // ConsentRepository, PaymentsRepository and StreamShotTracker each take one untyped get(),
    // resolved from the parameter type their constructor declares.
    single { ConsentRepository(get()) }
    single {
        CoAuthorshipRepoImpl(
            get<CoAuthorshipApi>(),
            get<SharedPreferenceManager>(),
            get<AvatarRepository>()
        )
    }
    single { ChatRepoImpl(get<ChatService>()) }
    single { ModelReleaseRepositoryImpl(get<ModelReleaseService>()) }

    single { PaymentsRepository(get()) }
    single { StreamShotTracker(get()) }
    // The middle get() is resolved from the type of the constructor's second parameter, while the
    // context and SharedPreferenceManager are supplied explicitly.
    single { ActivityTrackerImpl(androidContext(), get(), get<SharedPreferenceManager>()) }
}
