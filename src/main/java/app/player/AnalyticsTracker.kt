package app.player

import android.content.Context

/** The application context the players are built with. */
class AnalyticsTracker(val context: Context)
