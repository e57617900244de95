/*
 * Lets the photo sessions code use coauthorship.CoAuthorshipStream under the name
 * CoAuthorshipStreamItem.
 */
package com.evritro.app.feature_coauthors.presenter.photo_sessions

typealias CoAuthorshipStreamItem = coauthorship.CoAuthorshipStream
