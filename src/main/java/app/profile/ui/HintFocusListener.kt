/*
 * Focus listener that shows the sign-up username hint on a text field's layout only while the
 * field lacks focus and is empty, and clears the hint in every other case. The action code picks
 * the casts: 0 treats the binding as ProfileBinding, and any other value treats it as
 * RegistrationBinding with a RegistrationFrag.
 */
package app.profile.ui

import android.view.View
import app.ui.binding.BindingContract
import app.ui.binding.ProfileBinding
import app.ui.binding.RegistrationBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.feature_auth.presenter.registration.RegistrationFrag

class HintFocusListener(private val binding : BindingContract, private val fragment : BaseFragment, private val action : Int) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (action) {
            0 -> {
                binding as ProfileBinding
                binding.bioLayout.hint =
                    if (!hasFocus && binding.bio.text.isNullOrEmpty()) fragment.getString(
                        R.string.signup_username_hint
                    ) else ""
            }
            else -> {
                // When action is nonzero but the fragment or binding has another type, these casts
                // throw ClassCastException.
                fragment as RegistrationFrag
                binding as RegistrationBinding
                binding.layout.hint =
                    if (!hasFocus && binding.input.text.isNullOrEmpty()) fragment.getString(
                        R.string.signup_username_hint
                    ) else ""
            }
        }

    }

}
