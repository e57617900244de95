package com.evritro.app.feature_ads.domain.repo

/**
 * Where native ads are shown; each purpose has its own ad unit and its own cache entry.
 */
interface AdRepo {

    enum class AdsPurpose {
        Fullscreen,
        Feed,
        Session,
    }
}
