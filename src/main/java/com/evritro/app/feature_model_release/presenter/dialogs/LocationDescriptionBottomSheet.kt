/*
 * Shows a bottom sheet from the location-description layout, where the only behaviour set up in
 * code is that the cancel button closes it.
 */
package com.evritro.app.feature_model_release.presenter.dialogs

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.app.R
import com.evritro.app.databinding.BottomDialogLocationDescriptionBinding

class LocationDescriptionBottomSheet : BottomSheetDialogFragment(R.layout.bottom_dialog_location_description) {
    /**
     * Read only from onViewCreated onward, when the fragment's view exists for the binding to
     * attach to.
     */
    private val binding by viewBinding(BottomDialogLocationDescriptionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
