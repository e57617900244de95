/*
 * Collects sign-up profile fields, sends each edit to the view model through updateBio, and
 * redraws the form from each new RegistrationState. Rendering clears field errors, enables buttons
 * from the loading flag, builds the clickable terms and privacy sentence, and shows the date of
 * birth formatted in UTC. On submit, the date of birth must be present, the user must be at least
 * the minimum age, and the passwords must match; only then is loading set and updateProfile
 * launched. One-off events map each registration error to a field error, a toast or navigation,
 * while success opens login and hands it the email through the login back-stack entry's saved
 * state. Country selection goes out to a selector screen and comes back as a fragment result.
 */
package com.evritro.app.feature_auth.presenter.registration

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragRegistrationProfileInfoBinding
import com.evritro.app.feature_location.domain.model.Country
import listeners.FocusChangeListener
import app.profile.ui.HintFocusListener
import navigation.navigateSafely
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.registration.state.AddressError
import app.registration.state.AgeRestrictionError
import app.registration.state.CommonError
import app.registration.state.CountryError
import app.registration.state.DateOfBirthError
import app.registration.state.EmailError
import app.registration.state.LinkClickableSpan
import app.registration.state.LocationDescriptionClickListener
import app.registration.state.NameError
import app.registration.state.PasswordError
import app.registration.state.RegistrationError
import app.registration.state.RegistrationState
import app.registration.state.RegistrationSuccessState
import registration.UiEvent
import app.registration.state.UserNameAndEmailError
import app.registration.state.UserNameError
import extensions.formatDate
import bindings.bindAction
import bindings.bindHeader
import bindings.bindFooter
import watchers.ErrorClearingWatcher
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

// Minimum age in years required to register.
private const val AGE_CHECK_INCREMENT = 18
private const val REGISTRATION_COUNTRY_SEARCH_NAME = "REGISTRATION_COUNTRY_SEARCH_NAME"

class RegistrationFrag :
  StateEventFragment<RegistrationState, UiEvent, RegistrationViewModel>(
    R.layout.frag_registration_profile_info
  ) {
  private val binding by viewBinding(FragRegistrationProfileInfoBinding::bind)
  override val viewModel: RegistrationViewModel by viewModel()
  /**
   * MaterialDatePicker selections are UTC-midnight milliseconds, so formatting them in UTC keeps
   * the picked calendar day.
   */
  private val utcTimeZone = TimeZone.getTimeZone("UTC")
  private val dateFormat = "MMM dd, yyyy"

  /**
   * Sign-up stays disabled while the terms text is blank, that is, until a state with both links
   * has been rendered; the footer follows only the enabled flag.
   */
  private fun updateButtonsEnabled(enabled: Boolean) = with(binding) {
    actionButton.container.isEnabled = enabled && termsText.text.isNotBlank()
    footer.title.isEnabled = enabled
  }

  /**
   * Every argument defaults to null, so passing one field sets that error and clears the other
   * seven; a call with no arguments clears all eight.
   */
  private fun setFieldErrors(
    name: String? = null,
    userName: String? = null,
    email: String? = null,
    country: String? = null,
    dateOfBirth: String? = null,
    password: String? = null,
    passwordConfirmation: String? = null,
    address: String? = null
  ) = with(binding) {
    etNameLayout.error = name
    etUsernameLayout.error = userName
    etDobLayout.error = dateOfBirth
    etEmailLayout.error = email
    etCountryLayout.error = country
    etPasswordLayout.error = password
    etConfirmPasswordLayout.error = passwordConfirmation
    etAddressLayout.error = address
  }

  override fun onEvent(event: UiEvent) {
    when (event) {
      is RegistrationError -> {
        // Runs for every RegistrationError, including AgeRestrictionError, so the form is usable
        // again after a rejected submit.
        updateButtonsEnabled(true)
        when (event) {
          is NameError -> setFieldErrors(name = event.message)
          is UserNameError -> setFieldErrors(userName = event.message)
          is EmailError -> setFieldErrors(email = event.message)
          is CountryError -> setFieldErrors(country = event.message)
          is DateOfBirthError -> setFieldErrors(dateOfBirth = event.message)
          is AgeRestrictionError -> {
            // Leaves the form for the restricted-access destination instead of marking a field,
            // passing an empty argument bundle.
            this@RegistrationFrag.findNavController().navigate(R.id.restrictedAccess, Bundle())
          }

          is PasswordError -> {
            // A mismatch is flagged on both password fields with the same message.
            setFieldErrors(
              password = event.message,
              passwordConfirmation = event.message
            )
          }

          is UserNameAndEmailError -> {
            setFieldErrors(
              userName = event.message,
              email = event.message
            )
          }

          is AddressError -> {
            setFieldErrors(address = event.message)
          }

          is CommonError -> {
            showToast(event.message)
          }

          else -> Unit
        }
      }

      // Login is opened in place of the sign-up screens; its entry receives the email to prefill.
      RegistrationSuccessState -> {
        // getBackStackEntry requires loginFrag to be on the back stack, so the email is stored
        // only after navigating there.
        navigateSafely(R.id.toLoginFrag, findNavController())
        findNavController().getBackStackEntry(R.id.loginFrag).savedStateHandle
          .set("email", currentState().email)
      }

      else -> Unit
    }
  }

  override fun onStateChanged(state: RegistrationState) = with(binding) {
    // Each new state wipes all field errors, so an error set by an event lasts only until the next
    // state arrives.
    setFieldErrors()
    updateButtonsEnabled(!state.loading)
    val termsLink = state.termsAndConditionsLink
    val privacyLink = state.privacyPolicyLink
    // Both links must be present; otherwise termsText keeps whatever it showed before.
    if (termsLink != null && privacyLink != null) {
      val firstPart = getString(R.string.by_checking_i_agree_to)
      val secondPart = getString(R.string.our_terms_and_conditions)
      val thirdPart = getString(R.string._and)
      val fourthPart = getString(R.string.our_privacy_policy)
      val linkColor = resources.getColor(R.color.colorPrimary)
      val spannable = SpannableStringBuilder()
      // Spans are end-exclusive. If firstPart has 20 chars and secondPart 22, the terms span
      // covers [20, 42); with thirdPart at 5 and fourthPart at 16, the privacy span covers [47,
      // 63).
      val secondPartStart = firstPart.length
      val secondPartEnd = secondPartStart + secondPart.length
      spannable.append(firstPart + secondPart)
      spannable.setSpan(
        LinkClickableSpan(this@RegistrationFrag, termsLink, 0),
        secondPartStart,
        secondPartEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.setSpan(
        ForegroundColorSpan(linkColor),
        secondPartStart,
        secondPartEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.append(thirdPart)
      spannable.append(fourthPart)
      val fourthPartStart = secondPartEnd + thirdPart.length
      val fourthPartEnd = fourthPartStart + fourthPart.length
      spannable.setSpan(
        LinkClickableSpan(this@RegistrationFrag, privacyLink, 1),
        fourthPartStart,
        fourthPartEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.setSpan(
        ForegroundColorSpan(linkColor),
        fourthPartStart,
        fourthPartEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      termsText.text = spannable
      // ClickableSpan clicks in a TextView only fire with a LinkMovementMethod set.
      termsText.movementMethod = LinkMovementMethod.getInstance()
      // On the first state with links, the check above still saw blank terms text, so the button
      // is updated here.
      actionButton.container.isEnabled = !state.loading
    }

    // The pattern gives an abbreviated month, a two-digit day and a four-digit year; a null date
    // of birth passes null.
    setTextIfChanged(dobEt,
      state.dateOfBirth?.formatDate(dateFormat, utcTimeZone)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      bindHeader(header,
        R.string.or_sign_in_with_social_media,
        { signUpWithGoogle() },
        { signUpWithApple() },
        { signUpWithFacebook() }
      )

      // Checks run in this order, and each failure sends exactly one event and stops the submit.
      bindAction(actionButton, R.string.sign_up) {
        viewModel.run {
          val state = currentState
          val dateOfBirth = state.dateOfBirth
          if (dateOfBirth == null) {
            sendEvent(DateOfBirthError(authRepository.getString(R.string.date_of_birth_missing)))
            return@run
          }
          // The limit is the current UTC time with the year field rolled back by
          // AGE_CHECK_INCREMENT. A birth instant after that limit means the user is younger than
          // 18. For example, someone born 17 years ago has a larger timestamp than the limit and
          // gets AgeRestrictionError.
          val ageLimitAlertLimit = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            roll(Calendar.YEAR, -AGE_CHECK_INCREMENT)
          }.timeInMillis
          if (dateOfBirth.time > ageLimitAlertLimit) {
            sendEvent(AgeRestrictionError())
            return@run
          }
          // Compared as plain strings from state, so the check is case-sensitive and whitespace
          // counts.
          if (state.password != state.passwordConfirmation) {
            sendEvent(PasswordError(authRepository.getString(R.string.password_not_matching)))
            return@run
          } else {
            // loading is set before launching, so the next onStateChanged disables both buttons
            // while updateProfile runs. The success event is sent only after updateProfile
            // returns.
            mutateState {
              it.copy(loading = true)
            }
            launch {
              updateProfile(state)
              sendEvent(RegistrationSuccessState)
            }
          }
        }
      }
      // The same listener type is shared with countryEt below.
      actionButton.container.setOnFocusChangeListener(FocusChangeListener())

      bindFooter(footer,
        R.string.already_have_an_account,
        R.string.sign_in
      ) {
        login()
      }

      // The country field is filled only through the selector screen, which opens on click.
      countryEt.apply {
        isClickable = true
        setOnClickListener { navigateToCountriesSelector() }
        onFocusChangeListener = FocusChangeListener()
      }

      nameEt.addTextChangedListener(ErrorClearingWatcher(etNameLayout))
      usernameEt.addTextChangedListener(ErrorClearingWatcher(etUsernameLayout))
      emailEt.addTextChangedListener(ErrorClearingWatcher(etEmailLayout))
      // Both password watchers clear both layouts, because a mismatch error is placed on both
      // fields at once.
      passwordEt.addTextChangedListener(
        ErrorClearingWatcher(etPasswordLayout, etConfirmPasswordLayout)
      )
      confirmPasswordEt.addTextChangedListener(
        ErrorClearingWatcher(etPasswordLayout, etConfirmPasswordLayout)
      )

      // The two listeners differ only by the integer argument, 0 here and 1 on termsButton.
      loginButton.setOnClickListener(
        LocationDescriptionClickListener(this@RegistrationFrag, 0)
      )

      termsButton.setOnClickListener(
        LocationDescriptionClickListener(this@RegistrationFrag, 1)
      )

      addressEt.onFocusChangeListener = HintFocusListener(binding, this@RegistrationFrag, 1)
      // Each text watcher pushes the full current text of its field, so the view model always
      // holds the latest value of each field.
      nameEt.doAfterTextChanged { viewModel.updateBio(name = it.toString()) }
      usernameEt.doAfterTextChanged {
        viewModel.updateBio(userName = it.toString())
      }
      // The date of birth is never typed; it changes only through the picker callback.
      dobEt.setOnClickListener { showDatePickerDialog() }
      emailEt.doAfterTextChanged { viewModel.updateBio(email = it.toString()) }
      countryEt.doAfterTextChanged {
        viewModel.updateBio(country = it.toString())
      }
      addressEt.doAfterTextChanged {
        val text = it.toString()
        // The hint text appears only while the field is empty and unfocused; otherwise it is set
        // to an empty string.
        etAddressLayout.hint =
          if (text.isBlank() && !etAddressLayout.hasFocus()) {
            getString(R.string.address)
          } else ""
        viewModel.updateBio(address = text)
      }
      passwordEt.doAfterTextChanged {
        viewModel.updateBio(password = it.toString())
      }
      confirmPasswordEt.doAfterTextChanged {
        viewModel.updateBio(passwordConfirmation = it.toString())
      }
    }
  }

  private fun login() {
    navigateSafely(R.id.toLoginFrag, findNavController())
  }

  /**
   * setText triggers countryEt's doAfterTextChanged, which forwards the country name to updateBio;
   * a null country clears the text.
   */
  private fun setCountry(country: Country?) = with(binding) {
    etCountryLayout.error = null
    countryEt.setText(country?.name)
    // Passing zero for all four sides removes any compound drawables on the field.
    countryEt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
  }

  private fun signUpWithGoogle() {
    Toast.makeText(
      activity,
      "Google signUp not Implemented yet.",
      Toast.LENGTH_SHORT
    ).show()
  }

  private fun signUpWithApple() {
    Toast.makeText(
      activity,
      "Apple signUp not Implemented yet.",
      Toast.LENGTH_SHORT
    ).show()
  }

  private fun signUpWithFacebook() {
    Toast.makeText(
      activity,
      "Facebook signUp not Implemented yet.",
      Toast.LENGTH_SHORT
    ).show()
  }

  private fun navigateToCountriesSelector() {
    // The listener is registered before navigating so the result is not missed. It removes itself
    // after the first result, even when no Country could be read from the bundle.
    setFragmentResultListener(REGISTRATION_COUNTRY_SEARCH_NAME) { _, bundle ->
      val country = if (Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable("country", Country::class.java)
      } else {
        bundle.getParcelable("country") as? Country
      }
      if (country != null) {
        setCountry(country)
      }
      clearFragmentResultListener(REGISTRATION_COUNTRY_SEARCH_NAME)
    }
    findNavController().navigate(
      RegistrationFragDirections.findCountry(
        REGISTRATION_COUNTRY_SEARCH_NAME
      )
    )
  }

  private fun showDatePickerDialog() {
    val datePicker = MaterialDatePicker.Builder.datePicker()
      .build()
    // Fires only on confirmation; cancelling or dismissing the picker leaves the date of birth
    // unchanged.
    datePicker.addOnPositiveButtonClickListener { dOBInMillis ->
      viewModel.updateBio(dateOfBirth = Date(dOBInMillis))
    }
    // Shown on the parent fragment manager with no tag.
    datePicker.show(parentFragmentManager, null)
  }
}
