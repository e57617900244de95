/*
 * Builds the permission dialogs' layout in code: a ConstraintLayout padded by 16 dp on every side
 * holds three full-width rows stacked from the top. Each row hangs below the id of the row before
 * it, so the ids given to the views must match the ids passed to params.
 */
package com.evritro.app.common.presenter.dialog.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ItemHeaderBinding
import com.evritro.app.R

/**
 * The permission dialogs' view: the message, a secondary action below it and the main action
 * button (an item header) at the bottom, with the ids their binders look up.
 */
internal fun permissionDialogView(context: Context, inflater: LayoutInflater): View {
    val root = ConstraintLayout(context)
    // 16 dp in pixels, truncated toward zero; at density 2.625 this is 42 px.
    val padding = (16 * context.resources.displayMetrics.density).toInt()
    root.setPadding(padding, padding, padding, padding)

    val message = TextView(context).apply { id = R.id.permissionTextRoot }
    val secondary = TextView(context).apply {
        id = R.id.descriptionText
        // Only vertical padding, which spaces this row from the message above and the header
        // below.
        setPadding(0, padding, 0, padding)
    }
    val header = ItemHeaderBinding.inflate(inflater, root, false).root.apply { id = R.id.permissionHeader }

    fun params(below: Int?) = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
    ).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        if (below == null) topToTop = ConstraintLayout.LayoutParams.PARENT_ID else topToBottom = below
    }
    root.addView(message, params(null))
    root.addView(secondary, params(R.id.permissionTextRoot))
    root.addView(header, params(R.id.descriptionText))
    return root
}
