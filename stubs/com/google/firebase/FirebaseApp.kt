// Stand-in for Firebase's FirebaseApp: one default app over the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    val context: Context get() = applicationContext

    fun ensureActive() = Unit

    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            val application = context.applicationContext ?: context
            // One app per Application: the host starts a new Application for each test, as a new process.
            return default?.takeIf { it.applicationContext === application } ?: FirebaseApp(application).also { default = it }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized")
    }
}
