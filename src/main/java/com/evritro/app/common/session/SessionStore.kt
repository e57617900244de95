/*
 * Makes storage.SessionStore usable under this session package's name.
 */
package com.evritro.app.common.session

typealias SessionStore = storage.SessionStore
