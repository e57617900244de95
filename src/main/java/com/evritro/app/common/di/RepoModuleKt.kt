package com.evritro.app.common.di

import api.comment.CommentApi
import api.coauthor.CoAuthorshipApi
import api.chat.ChatService
import api.consent.ConsentApi
import api.feedback.FeedbackService
import api.livestream.StreamApi as LiveStreamApi
import api.modelrelease.ModelReleaseService
import api.notifications.NotificationsApi
import api.search.SearchApi
import api.stream.MuxStreamApi
import api.stream.RoomApi
import api.stream.StreamPhotoApi
import api.stream.StreamApi
import app.auth.api.AuthApi
import app.user.api.UserService
import com.evritro.app.common.avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.consent.ConsentRepository
import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.session.SessionStore
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.socket.data.SocketManagerImpl
import socketchat.SocketChatRepositoryImpl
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
import com.evritro.app.feature_feed.domain.FeedRepository
import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import com.evritro.app.feature_location.data.remote.CountryRemoteSource
import com.evritro.app.feature_location.data.repo.LocationRepoImpl
import com.evritro.app.feature_location.domain.LocationRepository
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import com.evritro.app.feature_notifications.data.repo.NotificationsRepoImpl
import com.evritro.app.feature_notifications.domain.NotificationsRepository
import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_photo_shots.data.repo.StreamPhotoSessionRepoImpl
import com.evritro.app.feature_photo_shots.api.PhotoShotsService
import com.evritro.app.feature_photo_shots.domain.PhotoShotsRepository
import com.evritro.app.feature_profile.data.remote.ProfileRemoteDataSource
import com.evritro.app.feature_profile.data.repo.ProfileRepositoryImpl
import com.evritro.app.feature_profile.domain.ProfileRepository
import com.evritro.app.feature_search.data.repo.SearchRepoImpl
import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import com.evritro.app.feature_tops.api.TopsService
import com.evritro.app.feature_tops.data.repo.RatingsRepoImpl
import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import com.evritro.app.feature_upload.data.source.UploadLocalSource
import com.evritro.app.feature_upload.data.source.UploadRemoteSource
import com.evritro.app.feature_feed.api.FeedService
import live.hms.video.sdk.HMSSDK
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every entry is a single, so each repository is built lazily on first request and then reused for
 * the life of the Koin container. State kept inside a repository is shared by every caller.
 */
val repoModule = module {
    // AvatarRepository is also injected into the photo-shot, feed and co-authorship repositories,
    // so they all share this one instance.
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

    // Broadcast, socket chat and stream chat all ask for SocketManagerImpl by its concrete class,
    // so they share one socket manager. Its own definition must register that class, not only an
    // interface.
    single {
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

    // Bound only as PhotoShotsRepository. Asking for StreamPhotoSessionRepoImpl directly will not
    // resolve. The same holds for the other single<Interface> bindings here.
    single<PhotoShotsRepository> {
        StreamPhotoSessionRepoImpl(syncApi = get<PhotoShotsService>(), pref = get(), avatarRepo = get())
    }

    single {
        SearchRepoImpl(
            get<SearchApi>()
        )
    }

    single<ProfileRepository> {
        ProfileRepositoryImpl(
            remoteDataSource = get<ProfileRemoteDataSource>(),
            consentApi = get<ConsentApi>(),
            pref = get<SharedPreferenceManager>()
        )
    }

    // androidContext() throws unless the Koin start-up call supplied an Android context.
    // ActivityTrackerImpl below has the same requirement.
    single<LocationRepository> {
        LocationRepoImpl(
            context = androidContext(),
            resourceProvider = get<ResourceProvider>(),
            countryRemoteSource = get<CountryRemoteSource>()
        )
    }
    single<FeedRepository> {
        PostsRepoImpl(
            api = get<FeedService>(),
            pref = get<SharedPreferenceManager>(),
            avatarRepo = get<AvatarRepository>()
        )
    }

    single {
        CommentRepoImpl(get<CommentApi>())
    }

    single {
        VoiceRoomRepository(
            roomsService = get<RoomApi>()
        )
    }

    single {
        RatingsRepoImpl(get<TopsService>())
    }

    single { ConnectionsRepository(get<UserService>()) }

    single { SimpleLocalImMemoryCachePool() }

    // LiveStreamApi is the import alias for api.livestream.StreamApi, which is a different type
    // from the api.stream.StreamApi given to BroadcastRepoImpl, so swapping them fails resolution.
    single { StreamChatRepoImpl(get<SocketManagerImpl>(), get<LiveStreamApi>()) }
    single {
        UploadRepositoryImpl(
            remoteSource = get<UploadRemoteSource>(),
            localSource = get<UploadLocalSource>()
        )
    }

    single { FeedbackRepositoryImpl(get<FeedbackService>()) }
    single<NotificationsRepository> { NotificationsRepoImpl(get<NotificationsApi>()) }

    // The untyped get() takes its type from the ConsentRepository constructor parameter, so it
    // needs exactly one matching definition.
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

    single { PaymentsRepository(database = get() ) }
    single { StreamShotTracker(streamShotTrackingApi = get()) }
    single { ActivityTrackerImpl(application = androidContext(),activityApi =  get(), pref = get<SharedPreferenceManager>() ) }
}
