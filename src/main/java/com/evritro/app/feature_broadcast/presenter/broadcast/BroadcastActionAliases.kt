package com.evritro.app.feature_broadcast.presenter.broadcast

/** Closes the screen after the finish dialog. */
typealias FinishBroadcastDialogAction = FinishBroadcastAction

suspend fun FinishBroadcastAction.execute() = invoke()

/** Saves a camera frame for viewers' photo requests. */
internal typealias AsyncSaveAction = AsyncSaveCoroutine

internal fun AsyncSaveCoroutine.execute() = run()
