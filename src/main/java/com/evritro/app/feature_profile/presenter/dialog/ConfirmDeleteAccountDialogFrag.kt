/*
 * Asks the user to confirm account deletion. The right button hands off to
 * DeleteAccountClickListener, whose outcome comes back as an event over the view model's
 * repository channel, and the left button just dismisses. Events are collected while the dialog's
 * view exists: an error shows a toast and dismisses, while success resets navigation on the root
 * NavHostFragment to the splash screen.
 */
package com.evritro.app.feature_profile.presenter.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.presenter.dialog.ResizableDialogFragment
import com.evritro.app.databinding.DialogFragDeleteAccountBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmDeleteAccountDialogFrag :
    ResizableDialogFragment(R.layout.dialog_frag_delete_account, 0.95f) {
    
    private val binding by viewBinding(DialogFragDeleteAccountBinding::bind)
    
    internal val viewModel by viewModel<ConfirmDeleteAccountDialogVm>()
    private fun handleEvent(event: ConfirmDeleteAccountDialogEvent) {
        when (event) {
            ErrorEvent -> {
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                dismiss()
            }
            SuccessEvent -> {
                // Walk up to the topmost parent fragment, which hosts the navigation graph
                var fragment: Fragment? = this
                // The loop stops at the fragment with no parent; if that one is not a
                // NavHostFragment, the as? cast yields null and a success event does nothing.
                while (fragment?.parentFragment != null) {
                    fragment = fragment.parentFragment
                }
                (fragment as? NavHostFragment)?.navController?.run {
                    popBackStack()
                    navigate(R.id.splashScreenFrag)
                }
            }
            else -> Unit
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
        // collectLatest cancels an unfinished handler if a newer event arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.repository.channel.receiveAsFlow().collectLatest(::handleEvent)
        }
        binding.rightButton.setOnClickListener(DeleteAccountClickListener(this))
        val dismissClickListener = View.OnClickListener { dismiss() }
        binding.leftButton.setOnClickListener(dismissClickListener)
    }
}
