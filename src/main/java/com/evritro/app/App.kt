/*
 * The application class: it sets up Firebase and then builds the Koin container from the app's
 * modules. restartApp calls startModules again to rebuild them.
 */
package com.evritro.app

import android.app.Application
import com.evritro.app.common.di.apiModule
import com.evritro.app.common.di.appModule
import com.evritro.app.common.di.repoModule
import com.evritro.app.common.di.useCaseModule
import com.evritro.app.common.di.viewModelModule
import com.evritro.app.feature_feed.feedModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        startModules()
    }

    /** Builds the app's objects anew, as a new process does, so every client reads the stored settings. */
    fun startModules() {
        // startKoin throws if a Koin application is already running, so the old one is stopped
        // first. On the first call there is nothing to stop.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(appModule, apiModule, repoModule, useCaseModule, viewModelModule, feedModule)
        }
    }
}
