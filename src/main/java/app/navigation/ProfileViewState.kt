/*
 * Immutable profile screen state holding a loading flag, an optional profile and an optional
 * awards flag, with field-by-field equality and hashing.
 */
package app.navigation

import app.profile.state.UiState
import com.evritro.app.feature_profile.domain.model.Profile

class ProfileViewState(val isLoading: Boolean, val profile: Profile?, val shouldShowAwards: Boolean?) : UiState {
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ProfileViewState) false
        else if (this.isLoading != other.isLoading) false
        else if (this.profile != other.profile) false
        else if (this.shouldShowAwards != other.shouldShowAwards) false
        else true

    override fun hashCode(): Int {
        // Booleans hash as 1231 for true and 1237 for false, and a null field adds 0. For example,
        // isLoading true with both others null gives 31*1231 = 38161, then 38161*31 = 1182991.
        var hash = 31 * (if (this.isLoading) 1231 else 1237) + (this.profile?.hashCode() ?: 0)
        return hash * 31 + (this.shouldShowAwards?.hashCode() ?: 0)
    }

    override fun toString(): String = "ProfileViewState(isLoading=" + this.isLoading + ", profile=" + this.profile + ", shouldShowAwards=" + this.shouldShowAwards + ")"
}
