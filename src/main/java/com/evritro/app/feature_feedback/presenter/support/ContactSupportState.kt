/*
 * A single flag telling the contact-support screen whether to show loading.
 */
package com.evritro.app.feature_feedback.presenter.support

import app.profile.state.UiState

data class ContactSupportState(val isLoading: Boolean) : UiState
