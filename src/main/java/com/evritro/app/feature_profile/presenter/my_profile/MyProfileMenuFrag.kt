package com.evritro.app.feature_profile.presenter.my_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.holders.ClickDispatcher
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The own profile's menu sheet. The picked item goes back to the opener as a fragment result under
 * RESULT_KEY (null when the sheet is left with back).
 */
class MyProfileMenuFrag : BottomSheetDialogFragment() {

    enum class MenuItem {
        COPY_LINK,
        SUPPORT,
        BLACKLIST,
        ACCOUNT_SETTINGS,
        NOTIFICATIONS,
        CONTENT_SETTINGS,
        BOOKMARKS,
        MODEL_RELEASES
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_my_profile_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MyProfileMenuFragProfileBindingFactory(this)
        // ClickDispatcher maps the clicked row's id to its MenuItem, hands it on and closes the sheet
        with(binding) {
            listOf(copyLink, support, blacklist, accountSettings, notifications, contentSettings, bookmarks, modelReleases)
                .forEach { it.setOnClickListener(ClickDispatcher(this@MyProfileMenuFrag, MENU_ITEM_CLICK)) }
        }
        val onBack = MyProfileMenuFragSetUpBackButton1(this)
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack(this)
        })
    }

    /**
     * Hands the item to the opener and closes the sheet.
     */
    fun finish(item: MenuItem?) {
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to item))
        dismiss()
    }

    companion object {
        const val RESULT_KEY = "MY_PROFILE_MENU_SELECTED_ITEM"

        // ClickDispatcher's action for the menu rows
        private const val MENU_ITEM_CLICK = 18
    }
}
