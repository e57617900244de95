package analytics

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the one FirebaseAnalytics instance; AnalyticsLogger fills it under lock on first use.
 */
object AnalyticsHolder {
    val lock = Any()

    @Volatile
    var instance: FirebaseAnalytics? = null

    val firebaseAnalytics: FirebaseAnalytics
        get() = AnalyticsLogger.analytics
}
