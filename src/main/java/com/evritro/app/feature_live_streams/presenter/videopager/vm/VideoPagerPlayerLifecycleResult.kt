/*
 * Wraps whether a VoteEvent is a VoteCast in a VoteCastFlag.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import D8.VoteCast
import D8.VoteCastFlag
import D8.VoteEvent

private fun playerLifecycleResult(event: VoteEvent): VoteCastFlag =
    VoteCastFlag(event is VoteCast)
