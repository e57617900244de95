package com.evritro.app.feature_stream_events.presenter.public_event_lobby

/**
 * Asks [PublicStreamLobbyViewModel] to start the stream
 */
internal class StartStreamCallback(
    private val viewModel: PublicStreamLobbyViewModel,
) : () -> Unit {
    /**
     * Each call asks the view model to start the stream. Nothing is checked here.
     */
    override fun invoke() {
        viewModel.callStartStream()
    }
}
