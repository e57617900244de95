/*
 * Lets the streaming package use app.broadcast.StreamCreatedResult under its own name.
 */
package streaming

typealias StreamCreatedResult = app.broadcast.StreamCreatedResult
