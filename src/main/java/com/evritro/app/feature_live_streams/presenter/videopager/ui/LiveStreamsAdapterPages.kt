package com.evritro.app.feature_live_streams.presenter.videopager.ui

/** Rebinds the page the pager settled on, so it shows its item's current state. */
fun LiveStreamsAdapter.onPageChanged(position: Int) {
    if (position in 0 until itemCount) notifyItemChanged(position)
}
