/*
 * Carries an optional throwable as an AudioStreamUseCase value.
 */
package app.events.ui

data class Error(val throwable: Throwable?): AudioStreamUseCase
