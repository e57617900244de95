package com.evritro.app.feature_connections.domain.model

/**
 * The lists of a profile's connections, in the order of the connections screen's tabs.
 */
enum class ConnectionType {
    CO_AUTHORS,
    FOLLOWERS,
    FOLLOWING,
}
