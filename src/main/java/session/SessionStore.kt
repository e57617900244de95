/*
 * Lets the session package use storage.SessionStore under its own name.
 */
package session

typealias SessionStore = storage.SessionStore
