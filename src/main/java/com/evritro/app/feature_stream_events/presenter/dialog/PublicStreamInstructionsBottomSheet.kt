/*
 * Builds the public stream's instruction sheet in code rather than from a layout: the instruction
 * text above a go-live button.
 */
package com.evritro.app.feature_stream_events.presenter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the streaming instructions before a public stream starts; its button skips them and runs
 * onSkipInstructions.
 */
class PublicStreamInstructionsBottomSheet(
    val onSkipInstructions: () -> Unit = {},
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.text_instruction) })
            addView(Button(context).apply {
                setText(R.string.go_live)
                // The callback runs before dismiss(), while the sheet is still attached. If the
                // system recreates the sheet, it uses Kotlin's no-argument constructor, so
                // onSkipInstructions is then the empty default and the button only closes the
                // sheet.
                setOnClickListener { onSkipInstructions(); dismiss() }
            })
        }
    }
}
