package com.evritro.app.feature_tops.presenter.model

/**
 * A row of the tops grid: a top photo, a random post or the ambassadors' choice section.
 */
interface TopsListItem
