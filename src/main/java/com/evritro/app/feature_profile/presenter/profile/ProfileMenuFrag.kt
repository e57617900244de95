package com.evritro.app.feature_profile.presenter.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Menu sheet of another user's profile. Arguments: USER_ID and IS_BLOCKED_ARG_KEY. A picked row
 * goes back to the opener as the fragment result "PROFILE_MENU_SELECTED_ITEM" (with USER_ID).
 */
class ProfileMenuFrag : BottomSheetDialogFragment() {

    // ProfileMenuResultListener switches on the ordinal, so the order is fixed
    enum class MenuItem {
        COPY_LINK,
        SHARE_PROFILE,
        TOGGLE_BLOCK,
        REPORT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_profile_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.tv_copy_link_to_profile, R.id.tv_share_user_profile, R.id.tv_block_unblock_user, R.id.tv_report_user)
            .forEach { view.findViewById<View>(it).setOnClickListener(::onItemClick) }
        if (arguments?.getBoolean("IS_BLOCKED_ARG_KEY") == true) {
            view.findViewById<TextView>(R.id.tv_block_unblock_user).setText(R.string.unblock)
        }
    }

    // What OnClickHandler's case 3 did: the row's id picks the item, which goes back with USER_ID
    private fun onItemClick(v: View) {
        val selectedMenuItem: MenuItem = when (v.id) {
            R.id.tv_report_user -> MenuItem.REPORT
            R.id.tv_copy_link_to_profile -> MenuItem.COPY_LINK
            R.id.tv_share_user_profile -> MenuItem.SHARE_PROFILE
            R.id.tv_block_unblock_user -> MenuItem.TOGGLE_BLOCK
            else -> return
        }
        val userId = arguments?.getString("USER_ID")
        // The result is handed over before dismiss(), while the fragment is still attached
        setFragmentResult("PROFILE_MENU_SELECTED_ITEM", bundleOf("PROFILE_MENU_SELECTED_ITEM" to selectedMenuItem, "USER_ID" to userId))
        dismiss()
    }
}
