/*
 * Wires the app's network layer into a Koin dependency graph. Config objects and SettingsProvider
 * feed one ServiceClient per backend, each ServiceClient is wrapped in an ApiService, and every
 * remote interface is made by calling create() on its backend's ApiService. Qualifier strings keep
 * these parallel chains apart, so each layer must ask for the same qualifier as the layer below
 * it. Every definition is a lazily built singleton, so the order of definitions in the block does
 * not matter.
 */
package com.evritro.app.common.di

import network.ActivityApi
import app.auth.api.AuthApi
import chatapi.ChatService
import api.coauthor.CoAuthorshipApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evritro.app.BuildConfig
import com.evritro.app.common.notifications.EvriTroNotificationManager
import com.evritro.app.common.socket.data.SocketManagerImpl
import remote.CommentApi
import core.AppConfig
import config.SocketConfig
import com.evritro.app.feature_location.data.remote.CountryRemoteSource
import feedback.FeedbackService
import http.ServiceClient
import http.ServiceConfig
import api.modelrelease.ModelReleaseService
import com.evritro.app.feature_notifications.data.remote.api.NotificationsApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import app.billing.PaymentsDatabase
import photoshots.PhotoShotsService
import com.evritro.app.feature_profile.data.remote.ProfileRemoteDataSource
import rest.ApiService
import rest.JsonConverter
import com.evritro.app.feature_search.data.api.SearchApi
import settings.SettingsProvider
import api.stream.MuxStreamApi
import api.stream.RoomApi
import api.stream.StreamApi
import api.stream.StreamPhotoApi
import api.stream.StreamShotTrackingApi
import tops.TopsService
import ma.UploadLocalSource
import ma.UploadRemoteSource
import app.user.api.UserService

val apiModule = module {
  single<AppConfig> { AppConfig(BuildConfig.VERSION_NAME, BuildConfig.DEBUG) }
  // Koin keys a definition by type plus qualifier, so this ServiceConfig can share the "Api" name
  // with the ServiceClient and ApiService below.
  single(qualifier("Api")) {

    ServiceConfig(
      "https://api-v3.streamhub2.example",
      BuildConfig.VERSION_NAME,
      BuildConfig.DEBUG,
    )
  }

  // muxUrl() is read once, when this singleton is first built.
  single(qualifier("Mux")) {
    ServiceConfig(
      get<SettingsProvider>().muxUrl(),
      "",
      BuildConfig.DEBUG,
    )
  }

  single(qualifier("100ms")) {
    ServiceConfig(
      get<SettingsProvider>().hmsUrl(),
      "",
      BuildConfig.DEBUG,
    )
  }

  // androidContext() only works if Koin was started with an Android context; otherwise resolving
  // this definition fails.
  single<SettingsProvider> {
    SettingsProvider(androidContext())
  }

  // One HTTP client per backend
  single(qualifier("Auth")) { ServiceClient(get<SettingsProvider>().baseUrl(), BuildConfig.VERSION_NAME, BuildConfig.DEBUG) }
  // Unlike the Auth and S3 clients, this one also gets the ServiceConfig registered under the same
  // qualifier.
  single(qualifier("Api")) {
    ServiceClient(
      get<SettingsProvider>().baseUrl(),
      BuildConfig.VERSION_NAME,
      BuildConfig.DEBUG,
      get(qualifier("Api")),
    )
  }

  single(qualifier("Mux")) {
    ServiceClient(
      get<SettingsProvider>().muxUrl(),
      "",
      BuildConfig.DEBUG,
      get(qualifier("Mux")),
    )
  }

  single(qualifier("100ms")) {
    ServiceClient(
      "",
      "",
      BuildConfig.DEBUG,
      get(qualifier("100ms")),
    )
  }

  // The host is built from a build-config domain, with a fixed version string instead of
  // VERSION_NAME, and there is no ServiceConfig.
  single(qualifier("S3")) {
    ServiceClient(
      "https://${BuildConfig.S3_DOMAIN_DEV}.s3.amazonaws.com/",
      "1.0.0",
      BuildConfig.DEBUG,
    )
  }

  // JSON is pretty-printed only in debug builds. This one Gson instance backs JsonConverter.
  single {
    if (BuildConfig.DEBUG) GsonBuilder().setPrettyPrinting().create() else Gson()
  }

  single<JsonConverter> {
    JsonConverter(get())
  }

  // The last flag is false here and for 100ms and S3, while Api and Mux pass BuildConfig.DEBUG.
  // The two unqualified get() calls are resolved by their parameter types.
  single(qualifier("Auth")) {
    ApiService(
      get(qualifier("Auth")),
      get(),
      get(),
      false,
    )
  }

  single(qualifier("Api")) {
    ApiService(
      get(qualifier("Api")),
      get(),
      get(),
      BuildConfig.DEBUG,
    )
  }

  single(qualifier("Mux")) {
    ApiService(
      get(qualifier("Mux")),
      get(),
      get(),
      BuildConfig.DEBUG,
    )
  }

  single(qualifier("100ms")) {
    ApiService(
      get(qualifier("100ms")),
      get(),
      get(),
      false,
    )
  }

  single(qualifier("S3")) {
    ApiService(
      get(qualifier("S3")),
      get(),
      get(),
      false,
    )
  }

  // The three dependencies are resolved without qualifiers, by constructor parameter type.
  single {
    SocketManagerImpl(
      get(),
      get(),
      get(),
    )
  }

  // Binds the SocketPayload interface to the same SocketManagerImpl instance, so code that asks
  // for either type gets one object.
  single<com.evritro.app.common.socket.data.SocketPayload> { get<SocketManagerImpl>() }

  single { EvriTroNotificationManager(get()) }

  single { SocketConfig() }

  // Each interface type is taken from the single<T> declaration and passed to create(). Picking
  // the wrong qualifier routes calls through another backend's client.
  single<AuthApi> { get<ApiService>(qualifier("Auth")).create() }

  single<MuxStreamApi> { get<ApiService>(qualifier("Mux")).create() }

  // StreamApi is built on the app's backend; the 100ms rooms on 100ms.
  single<StreamApi> { get<ApiService>(qualifier("Api")).create() }

  single<StreamPhotoApi> { get<ApiService>(qualifier("Api")).create() }

  // This is a different type from api.stream.StreamApi, so both can be bound to the same "Api"
  // service.
  single<api.StreamApi> { get<ApiService>(qualifier("Api")).create() }

  single<feedapi.FeedService> { get<ApiService>(qualifier("Api")).create() }

  single<PhotoShotsService> { get<ApiService>(qualifier("Api")).create() }

  single<SearchApi> { get<ApiService>(qualifier("Api")).create() }

  single<ProfileRemoteDataSource> { get<ApiService>(qualifier("Api")).create() }

  single<CountryRemoteSource> { get<ApiService>(qualifier("Api")).create() }

  single<CommentApi> { get<ApiService>(qualifier("Api")).create() }

  // RoomApi is the only interface built on the 100ms service.
  single<RoomApi> { get<ApiService>(qualifier("100ms")).create() }

  single<UserService> {
    get<ApiService>(qualifier("Api"))
      .create()
  }

  single<TopsService> { get<ApiService>(qualifier("Api")).create() }

  single<UploadRemoteSource> { get<ApiService>(qualifier("Api")).create() }

  // UploadLocalSource is the only interface built on the S3 service, while UploadRemoteSource uses
  // the "Api" service.
  single<UploadLocalSource> { get<ApiService>(qualifier("S3")).create() }

  single<FeedbackService> { get<ApiService>(qualifier("Api")).create() }

  single<NotificationsApi> { get<ApiService>(qualifier("Api")).create() }

  single<CoAuthorshipApi> {
    get<ApiService>(
      qualifier("Api"),
    ).create()
  }

  single<ChatService> { get<ApiService>(qualifier("Api")).create() }

  single<ModelReleaseService> { get<ApiService>(qualifier("Api")).create() }

  single<PaymentsDatabase> { get<ApiService>(qualifier("Api")).create() }

  single<StreamShotTrackingApi> { get<ApiService>(qualifier("Api")).create() }

  single<ActivityApi> { get<ApiService>(qualifier("Api")).create() }
}
