/*
 * Joins the audio stream by speaker code and collects its updates with a ListenerCollector that
 * holds the listener code.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

class JoinAudioStreamAction(
    private val viewModel: BroadcastViewModel,
    private val speakerCode: String,
    private val listenerCode: String
) {

    suspend fun execute() {
        viewModel.audioStreamUseCase.join(speakerCode).collect(ListenerCollector(viewModel,listenerCode))
    }
}
