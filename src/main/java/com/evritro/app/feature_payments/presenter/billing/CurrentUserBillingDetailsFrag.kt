/*
 * Binds the billing form to its view model in both directions. Each text field's edits go to the
 * view model as state mutators, and onStateChanged writes the state back only into fields whose
 * text differs. The country fields round-trip through the country selector, and the birth date
 * goes through a date picker in the view model's UTC zone. Edit mode is a flag kept in the
 * fragment that decides which fields accept input and whether the header action saves or starts
 * editing.
 */
package com.evritro.app.feature_payments.presenter.billing

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui.binding.CurrentUserBillingDetailsBinding
import billing2.BillingClickListener
import billing2.BillingDetailsSaved
import billing2.BillingErrorState
import billing2.BillingState
import billing2.BirthDateSelected
import billing2.CurrentUserBillingDetailsState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.feature_location.domain.model.Country
import com.evritro.app.feature_location.presenter.country_selector.CountrySelectorFragmentArgs
import com.evritro.app.feature_payments.domain.BillingApiException
import com.google.android.material.textfield.TextInputLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.setActionClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The payout billing details form: name, bank account and details, citizenship and tax residence
 * (through the country selector), SSN, tax number, phone and birth date. Save validates and stores
 * them on the server; the fields stay read-only until edit mode is on.
 */
class CurrentUserBillingDetailsFrag :
    StateEventFragment<CurrentUserBillingDetailsState, BillingState, CurrentUserBillingDetailsViewModel>(R.layout.frag_billing_details) {

    /** The country selector's result key for each country field. */
    enum class CountrySearchType { CITIZENSHIP, TAX_RESIDENCE }

    private val binding by viewBinding(CurrentUserBillingDetailsBinding::bind)

    override val viewModel: CurrentUserBillingDetailsViewModel by viewModel()

    /**
     * Built anew on each read in the view model's UTC zone, so the shown day matches the UTC
     * midnight the picker stores; a local zone behind UTC would show 15.01.2000 as 14.01.2000.
     */
    private val dateFormat get() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { timeZone = viewModel.utcTimeZone }

    /**
     * Not part of view-model state; onViewCreated applies it again to each new view.
     */
    private var editMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backButton.setOnClickListener { findNavController().navigateUp() }
            // Outside edit mode a tap only turns editing on; in edit mode the tap goes to the
            // click listener.
            header.setActionClick(R.string.save) {
                if (editMode) CurrentUserBillingDetailsClickListener(this@CurrentUserBillingDetailsFrag, 2).onClick(header.root)
                else setEditMode(true)
            }
            // Each edit becomes a mutator on the view model's state; the state then comes back
            // through onStateChanged, where setIfChanged drops the echo.
            listenEditText(fullNameEt) { viewModel.mutateState(SetFullNameMutator(it)) }
            listenEditText(accountNumberEt) { viewModel.mutateState(SetAccountNumberMutator(it)) }
            listenEditText(bankDetailsEt) { viewModel.mutateState(SetBankDetailsMutator(it)) }
            listenEditText(streetEt) { viewModel.mutateState(SetSsnMutator(it)) }
            listenEditText(taxIdEt) { viewModel.mutateState(SetTaxNumberMutator(it)) }
            listenEditText(phoneEt) { viewModel.mutateState(SetPhoneMutator(it)) }
            // setOnClickListener makes a view clickable, so setEditMode is applied again after
            // these listeners are set to turn clicks off outside edit mode.
            citizenshipEt.setOnClickListener(CurrentUserBillingDetailsClickListener(this@CurrentUserBillingDetailsFrag, 0))
            taxResidenceEt.setOnClickListener(CurrentUserBillingDetailsClickListener(this@CurrentUserBillingDetailsFrag, 1))
            birthDateEt.setOnClickListener(BillingClickListener(this@CurrentUserBillingDetailsFrag, 1))
        }
        // The view is made again on return from the country selector; edit mode stays as it was.
        setEditMode(editMode)
    }

    override fun onStateChanged(state: CurrentUserBillingDetailsState) {
        with(binding) {
            // Only fields that differ are written, so the cursor of the field being typed in stays.
            fullNameEt.setIfChanged(state.fullName)
            accountNumberEt.setIfChanged(state.accountNumber)
            bankDetailsEt.setIfChanged(state.bankDetails)
            citizenshipEt.setIfChanged(state.citizenship)
            taxResidenceEt.setIfChanged(state.taxResidentCountry)
            streetEt.setIfChanged(state.ssn)
            taxIdEt.setIfChanged(state.taxNumber)
            phoneEt.setIfChanged(state.phone)
            // A null birth date shows as an empty field.
            birthDateEt.setIfChanged(state.birthDate?.let { dateFormat.format(it) }.orEmpty())
            // The header action cannot be tapped while state.isLoading is true.
            header.container.isEnabled = !state.isLoading
        }
    }

    /**
     * For BirthDateSelected the picker opens on the stored birth date; the event's millis are used
     * only when none is set.
     */
    override fun onEvent(event: BillingState) {
        when (event) {
            BillingDetailsSaved -> {
                clearErrors()
                setEditMode(false)
            }
            is BirthDateSelected -> showDatePickerDialog(viewModel.state.birthDate?.time ?: event.millis)
            is BillingErrorState -> showError(event.throwable)
        }
    }

    /**
     * Text fields are switched with isEnabled, while the country and date fields only lose clicks
     * through isClickable.
     */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        with(binding) {
            listOf(fullNameEt, accountNumberEt, bankDetailsEt, streetEt, taxIdEt, phoneEt).forEach { it.isEnabled = enabled }
            listOf(citizenshipEt, taxResidenceEt, birthDateEt).forEach { it.isClickable = enabled }
            header.label.setText(if (enabled) R.string.save else R.string.edit)
        }
    }

    /**
     * The listener is registered under the type's name before navigating, and the same name goes
     * to the selector as its argument, so the result lands on the field that asked for it.
     */
    fun openCountrySearch(type: CountrySearchType) {
        setFragmentResultListener(type.name) { _, bundle ->
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed lookup exists from API 33; older releases use the untyped call with a
                // cast. Either way a missing or mistyped entry gives null and changes nothing.
                bundle.getParcelable("country", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("country") as? Country
            }
            country?.let { handleCountrySearchResult(type, it) }
            clearFragmentResult(type.name)
        }
        findNavController().navigate(R.id.to_country_selector, CountrySelectorFragmentArgs(type.name).toBundle())
    }

    fun handleCountrySearchResult(type: CountrySearchType, country: Country) {
        when (type) {
            CountrySearchType.CITIZENSHIP -> viewModel.mutateState(SetCitizenshipMutator(country))
            CountrySearchType.TAX_RESIDENCE -> viewModel.mutateState(SetTaxResidenceMutator(country))
        }
        binding.citizenshipEt.isClickable = editMode
        binding.taxResidenceEt.isClickable = editMode
    }

    private fun showDatePickerDialog(millis: Long) {
        val calendar = Calendar.getInstance(viewModel.utcTimeZone).apply { timeInMillis = millis }
        // maxDate stops the picker from offering any day after now.
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val picked = Calendar.getInstance(viewModel.utcTimeZone).apply {
                    // clear() zeroes the time fields, so the stored value is UTC midnight of the
                    // picked day: 15 January 2000 becomes 947894400000. The picker's zero-based
                    // month goes straight into Calendar, which counts months the same way.
                    clear()
                    set(year, month, day)
                }
                viewModel.mutateState(SetBirthDateMutator(picked.timeInMillis))
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
        ).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
    }

    private fun clearErrors() = with(binding) {
        listOf(fullNameLayout, accountNumberLayout, bankDetailsLayout, citizenshipLayout, taxResidenceLayout,
            streetLayout, taxIdLayout, phoneLayout, birthDateLayout).forEach { it.error = null }
    }

    /** A field's error goes under that field; any other error is a toast. */
    private fun showError(throwable: Throwable) {
        // Earlier errors are cleared first so only the latest one shows.
        clearErrors()
        val layout: TextInputLayout? = with(binding) {
            // SSN and tax number errors have no case here, so like any other throwable they end up
            // in a toast.
            when (throwable) {
                is BillingApiException.Name -> fullNameLayout
                is BillingApiException.AccountNumber -> accountNumberLayout
                is BillingApiException.BankDetails -> bankDetailsLayout
                is BillingApiException.Citizenship -> citizenshipLayout
                is BillingApiException.TaxResidency -> taxResidenceLayout
                is BillingApiException.Phone -> phoneLayout
                is BillingApiException.DateOfBirth -> birthDateLayout
                else -> null
            }
        }
        if (layout != null) layout.error = throwable.message
        else showToast(throwable.message ?: getString(R.string.error_unexpected))
    }

    private fun android.widget.EditText.setIfChanged(value: String) {
        // A field whose text already equals the value is left alone, so typing is not overwritten
        // by its own echo.
        if (text.toString() != value) setText(value)
    }
}
