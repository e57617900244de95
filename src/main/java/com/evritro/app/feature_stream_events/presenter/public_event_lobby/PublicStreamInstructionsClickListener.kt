/*
 * On click, shows the public stream instructions bottom sheet in the fragment's child fragment
 * manager, tagged by its class name, with the view model's callStartStream as its callback.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import android.view.View
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet

internal class PublicStreamInstructionsClickListener(private val frag: PublicStreamLobbyFrag) : View.OnClickListener {

	override fun onClick(view: View) {
		PublicStreamInstructionsBottomSheet(frag.viewModel::callStartStream)
			.show(frag.childFragmentManager, PublicStreamInstructionsBottomSheet::class.java.name)
	}
}
