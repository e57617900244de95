package http

/**
 * A backend: its base URL, the app version sent to it and whether calls are logged in full.
 */
class ServiceConfig(
    val baseUrl: String,
    val version: String,
    val debug: Boolean,
)
