/*
 * Shows a bottom sheet with three environment entries, each paired with a base URL, and colours
 * blue the entry whose URL equals the view model's current base URL while the others stay white.
 * Each entry also gets a click listener built from this fragment and the entry's list position.
 */
package com.evritro.app.common.network.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.app.R
import com.evritro.app.databinding.FragSwitchEnvMenuBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import switchenv.BroadcastViewModel
import switchenv.SwitchEnvClickListener

class SwitchEnvDialogFrag : BottomSheetDialogFragment(R.layout.frag_switch_env_menu) {

    val viewModel by viewModel<BroadcastViewModel>()

    private val binding by viewBinding(FragSwitchEnvMenuBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The entry of the currently selected environment is highlighted.
            listOf<Pair<LinearLayout, String>>(
                centerLayout to "https://api.live.service.example",
                rightLayout to "https://api.qa.service.example",
                leftLayout to "https://api.dev.service.example",
            ).forEachIndexed { index, (view, env) ->
                val color = if (viewModel.role.baseUrl() == env) Color.BLUE else Color.WHITE
                view.setBackgroundColor(color)
                // The index is the position in the list above, so the centre layout sends 0, the
                // right sends 1 and the left sends 2; reordering the list changes which index each
                // layout passes.
                view.setOnClickListener(SwitchEnvClickListener(this@SwitchEnvDialogFrag, index))
            }
        }
    }
}
