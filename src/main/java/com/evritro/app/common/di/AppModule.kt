/*
 * Declares the app's Koin dependency graph, with most objects as container-wide singletons built
 * lazily on first request. Two of them, PhotoDownloadManager and PaymentsMediator, are instead
 * built when Koin starts. The dispatcher binding feeds the shared coroutine scope, and the DAO
 * bindings read from the single Room database, so they depend on those entries.
 */
package com.evritro.app.common.di

import app.player.AnalyticsTracker
import android.content.Context
import androidx.room.Room
import com.evritro.app.common.db.AppDatabase
import com.evritro.app.common.payments.google.PaymentsMediator
import com.evritro.app.common.resources.SecretsProvider
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.utils.download_manager.LocalPhotosIndex
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import com.orhanobut.hawk.Hawk
import dispatch.AppDispatchers
import downloader.PhotoDownloader
import live.hms.video.sdk.HMSSDK
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import resources.ResourceProvider
import app.flow.SavedStateHolder
import session.SessionIdGenerator
import storage.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val appModule = module {

    single {
        SharedPreferenceManager(get())
    }

    single {
        // Hawk is set up only as a side effect of first resolving SessionStore, so Hawk storage is
        // not ready until something requests SessionStore.
        val context: Context = get()
        val sessionStore = SessionStore()
        // Hawk is initialised with the application context of the injected context
        Hawk.init(context).build()
        sessionStore
    }

    single {
        ResourceProvider(androidContext())
    }

    single {
        SecretsProvider(androidContext())
    }

    single {
        LocalPhotosIndex(androidContext(), get())
    }

    single {
        PhotoDownloader(androidContext())
    }

    // Eager as well, so the downloader it resolves must be declared in a loaded module before
    // startup.
    single(createdAtStart = true) {
        PhotoDownloadManager(
            androidApplication(),
            get(),
            get()
        )
    }

    single {
        HMSSDK.Builder(androidApplication()).build()
    }

    single {
        AnalyticsTracker(androidContext())
    }

    single {
        SessionIdGenerator()
    }

    single {
        LoadAdsUseCase(get(), get())
    }

    // Bound under the base dispatcher type so that get() in the scope below resolves to it.
    single<kotlinx.coroutines.CoroutineDispatcher> {
        AppDispatchers.background
    }

    // The app-wide scope of the use cases: it outlives every screen, and a failed job does not
    // cancel the others.
    single<CoroutineScope> {
        CoroutineScope(SupervisorJob() + get<kotlinx.coroutines.CoroutineDispatcher>())
    }

    single {
        // The destructive fallback drops and recreates the tables when the schema version changes
        // without a matching migration, losing stored rows.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "live_stage_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    single {
        // Both DAOs come from the one database singleton, so they share a single Room instance.
        get<AppDatabase>().getFrameDao()
    }

    single {
        get<AppDatabase>().getMessageDaoHolder()
    }

    // Created when Koin starts, not on first request.
    single(createdAtStart = true) {
        PaymentsMediator(androidContext())
    }

    // factory gives a new SavedStateHolder on every get(), unlike the singles above.
    factory {
        SavedStateHolder(get())
    }
}
