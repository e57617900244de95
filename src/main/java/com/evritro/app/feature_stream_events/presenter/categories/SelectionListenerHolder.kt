package com.evritro.app.feature_stream_events.presenter.categories

/** Holds the listener that a chip tap reports its category to; it does nothing until one is set. */
class SelectionListenerHolder {
    var selectionListener: (String) -> Unit = {}
}
