package core

/** The app's version and build kind. */
class AppConfig(
    val versionName: String,
    val debug: Boolean,
)
