package com.evritro.app.feature_comment.presenter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The menu of one comment: delete and/or report, as the arguments SHOW_DELETE_ACTION and
 * SHOW_REPORT_ACTION allow. The choice goes back as the "COMMENT_MENU_SELECTED_ITEM" fragment
 * result, with the COMMENT_ID it was opened for.
 */
class CommentMenuFrag : BottomSheetDialogFragment(R.layout.frag_comment_menu) {

    enum class MenuItem { DELETE, REPORT }

    private val binding by viewBinding(CommentMenuFragViewBindingLambda())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        binding.firstLayout.isVisible = args?.getBoolean("SHOW_DELETE_ACTION") == true
        binding.secondLayout.isVisible = args?.getBoolean("SHOW_REPORT_ACTION") == true
        binding.firstLayout.setOnClickListener { select(MenuItem.DELETE) }
        binding.secondLayout.setOnClickListener { select(MenuItem.REPORT) }
    }

    private fun select(item: MenuItem) {
        setFragmentResult(
            "COMMENT_MENU_SELECTED_ITEM",
            bundleOf("COMMENT_MENU_SELECTED_ITEM" to item, "COMMENT_ID" to arguments?.getString("COMMENT_ID"))
        )
        dismiss()
    }
}
