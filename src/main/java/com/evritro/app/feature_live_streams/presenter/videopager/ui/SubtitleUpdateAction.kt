/*
 * Restyles the chat screen's empty-state text view from a string. Non-blank text makes the view
 * clickable and white, and blank text makes it unclickable and grey.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.ui

import com.evritro.app.R

import app.ui.binding.ChatScreenBinding
import androidx.core.content.ContextCompat

internal class SubtitleUpdateAction(
    private val binding: ChatScreenBinding
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        binding.emptyText.apply {
            isClickable = text.isNotBlank()
            setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (text.isNotBlank()) R.color.white else R.color.grey_text
                )
            )
        }
    }
}
