package app.origin

/** Where a model-release document comes from: the release of an event, or an archived document. */
sealed interface FrameOrigin
