/*
 * Makes storage.SessionStore usable under the utils package's name too.
 */
package com.evritro.app.common.utils

typealias SessionStore = storage.SessionStore
