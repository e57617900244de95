package loadingad

import app.profile.state.UiState

/**
 * State of the full-screen ad screen. ready holds until an ad is set up; animDone once its
 * countdown or video has ended. The back button shows when either holds.
 */
data class LoadingAdState(
    val ready: Boolean = true,
    val animDone: Boolean = false,
) : UiState {

    val isVisible: Boolean get() = ready || animDone
}
