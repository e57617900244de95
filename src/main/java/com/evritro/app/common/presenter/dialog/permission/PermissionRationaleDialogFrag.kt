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
 * Explains why a denied permission is needed. The answer goes back to the asking screen as the
 * "rationaleResult" fragment result: true asks for the permission again, false gives up.
 */
class PermissionRationaleDialogFrag : BottomSheetDialogFragment() {

    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        permissionDialogView(requireContext(), inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PermissionRationaleDialogFragBinder()(this)
        val permission = arguments?.getString("permission")
        (binding.actions.primary as TextView).text =
            "The app needs this permission to go on" + (permission?.let { ": ${it.substringAfterLast('.')}" } ?: ".")
        view.findViewById<TextView>(com.evritro.app.R.id.descriptionText).apply {
            setText(android.R.string.cancel)
            setOnClickListener { answer(false) }
        }
        binding.header.label.setText(android.R.string.ok)
        binding.header.root.setOnClickListener { answer(true) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(requestAgain: Boolean) {
        if (answered) return
        answered = true
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to requestAgain))
        if (!isStateSaved) dismiss()
    }

    /** The answer as a value, for screens that keep it in a bundle. */
    enum class RationaleResult { REQUEST_AGAIN, CANCELLED }

    companion object {
        const val RESULT_KEY = "rationaleResult"
    }
}
