package publicstream

import app.events.presenter.StreamEvent2

/** Saving the public stream failed; the screen shows the error on its field or as a toast. */
data class ErrorEvent(val error: Throwable?) : StreamEvent2
