package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase

/**
 * Joins the voice room with a room code.
 */
fun JoinAudioStreamUseCase.join(roomCode: String) = invoke(roomCode)
