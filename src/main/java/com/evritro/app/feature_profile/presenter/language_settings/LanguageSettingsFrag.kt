/*
 * Lets the user choose an app language, starting from the code stored under the "language"
 * preference key. The adapter gets that code, and the close button hands the adapter, the fragment
 * and the preferences to SaveLanguageClickListener. Tapping the cover image leaves the screen
 * without saving.
 */
package com.evritro.app.feature_profile.presenter.language_settings

import app.presenter.handlers.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragLanguageSettingsBinding
import org.koin.android.ext.android.inject
import androidx.navigation.fragment.findNavController

class LanguageSettingsFrag : BaseFragment(R.layout.frag_language_settings) {

    private val binding by viewBinding(FragLanguageSettingsBinding::bind)

    private val sharedPreferenceManager: SharedPreferenceManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.coverImage.setOnClickListener { findNavController().popBackStack() }

        // The elvis branch covers a null that was stored under the key itself, which the default
        // argument does not replace.
        val currentLangCode = sharedPreferenceManager.preferences.getString("language", SharedPreferenceManager.defaultLanguage())
            ?: SharedPreferenceManager.defaultLanguage()

        val adapter = MultiTypeAdapter(currentLangCode)
        binding.itemList.adapter = adapter

        binding.closeButton.setOnClickListener(SaveLanguageClickListener(adapter, this, sharedPreferenceManager))
    }
}
