package com.evritro.app.feature_feed.presenter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The menu of another user's post: block, copy link or report. The choice goes back as the
 * "POST_MENU_RESULT" fragment result under "KEY_SELECTED_ITEM", then the menu closes.
 */
class PostMenuFrag : BottomSheetDialogFragment(R.layout.frag_post_menu) {

    /** PostMenuResultListener dispatches on this order. */
    enum class Items { COPY_LINK, BLOCK, REPORT }

    private val binding by viewBinding(PostMenuFragBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // the binding holds the panels as block, copy link, report
            firstLayout.setOnClickListener { select(Items.BLOCK) }
            secondLayout.setOnClickListener { select(Items.COPY_LINK) }
            thirdLayout.setOnClickListener { select(Items.REPORT) }
        }
    }

    private fun select(item: Items) {
        setFragmentResult("POST_MENU_RESULT", bundleOf("KEY_SELECTED_ITEM" to item.name))
        dismiss()
    }
}
