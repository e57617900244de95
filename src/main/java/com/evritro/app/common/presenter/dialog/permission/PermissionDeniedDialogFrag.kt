package com.evritro.app.common.presenter.dialog.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Tells that a permission was denied for good and offers the app's settings. The answer goes back
 * as the "permissionDeniedResult" fragment result: true opens the settings, false gives up.
 */
class PermissionDeniedDialogFrag : BottomSheetDialogFragment() {

    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        permissionDialogView(requireContext(), inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PermissionDeniedDialogFragBinder()(this)
        val permission = arguments?.getString("permission")
        (binding.actions.primary as TextView).text =
            "The permission was denied" + (permission?.let { ": ${it.substringAfterLast('.')}" } ?: "") +
                ". You can allow it in the app's settings."
        view.findViewById<TextView>(com.evritro.app.R.id.descriptionText).apply {
            setText(android.R.string.cancel)
            setOnClickListener { answer(false) }
        }
        binding.header.label.text = "Settings"
        binding.header.root.setOnClickListener { answer(true) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(openSettings: Boolean) {
        if (answered) return
        answered = true
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to openSettings))
        if (!isStateSaved) dismiss()
    }

    /** The answer as a value, for screens that keep it in a bundle. */
    enum class PermissionDeniedResult { OPEN_SETTINGS, CANCELLED }

    companion object {
        const val RESULT_KEY = "permissionDeniedResult"
    }
}
