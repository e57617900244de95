package ui

import androidx.annotation.StringRes
import app.ui.binding.ItemHeaderBinding

/**
 * Sets up a header used as an action button: its label shows the text and a click anywhere on it
 * runs the action.
 */
fun ItemHeaderBinding.setActionClick(@StringRes textRes: Int, onClick: () -> Unit) {
    label.setText(textRes)
    root.setOnClickListener { onClick() }
}
