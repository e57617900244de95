package com.evritro.app.feature_feed.presenter

import android.os.Bundle
import android.view.View
import app.feed.MyPostMenuClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The menu of the user's own post: copy link or delete. The choice goes back as the
 * "MY_POST_MENU_RESULT" fragment result under "MY_POST_MENU_SELECTED_ITEM".
 */
class MyPostMenuFrag : BottomSheetDialogFragment(R.layout.frag_my_post_menu) {

    enum class Item { COPY_LINK, DELETE }

    private val binding by viewBinding(MyPostMenuFragBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.leftPanel.setOnClickListener(MyPostMenuClickListener(this, 0))
        binding.rightPanel.setOnClickListener(MyPostMenuClickListener(this, 1))
    }
}
