package com.evritro.app.common.analytics

/**
 * Kinds logged with analytics events; their names go into the event parameters.
 */
object Analytics {

    enum class ShareItemType {
        POST,
        STREAM,
        PROFILE
    }

    enum class ShareWay {
        BY_LINK,
        BY_SHARE
    }

    enum class Timestamp {
        START,
        STOP
    }

    enum class AuthMethod {
        EMAIL
    }
}
