package com.evritro.app.feature_live_streams.presenter.list

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.navigation2.PostViewModel
import com.evritro.app.R

class RoleChangeConfirmationDialFrag : DialogFragment() {
    /**
     * The host's own view model (LiveStreamsFrag shows this dialog), so the host observes the
     * answer written here. The host is a Koin scope fragment, so resolving the activity's view
     * model here would give another instance.
     */
    private val viewModel: PostViewModel by lazy { (requireParentFragment() as LiveStreamsFrag).roleConfirmationVm }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(requireContext()).run {
            setTitle(getString(R.string.role_change_confirm__txt))
            setMessage(getString(R.string.were_you_able_to_confirm__txt))
            setPositiveButton(R.string.yes_btn_text) { _, _ -> viewModel.roleChangeConfirmed.value = true }
            setNegativeButton(R.string.no_btn_text) { _, _ -> viewModel.roleChangeConfirmed.value = false }
            create()
        }
    }

    /**
     * A back press or outside touch cancels the dialog without a button click. Treating that as
     * "no" means cancelling still posts an answer.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.roleChangeConfirmed.value = false
    }

}
