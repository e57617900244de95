/*
 * Click listener for the registration screen that opens the location description bottom sheet over
 * the registration fragment.
 */
package app.registration.state

import android.view.View
import com.evritro.app.feature_auth.presenter.registration.RegistrationFrag
import com.evritro.app.feature_model_release.presenter.dialogs.LocationDescriptionBottomSheet

class LocationDescriptionClickListener(
    private val frag: RegistrationFrag,
    private val index: Int
) : View.OnClickListener {
    /**
     * Each click makes a new LocationDescriptionBottomSheet and shows it on the fragment's child
     * fragment manager, tagged with the sheet's simple class name.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                LocationDescriptionBottomSheet().show(frag.getChildFragmentManager(), LocationDescriptionBottomSheet::class.simpleName)
            }
            else -> {
                LocationDescriptionBottomSheet().show(frag.getChildFragmentManager(), LocationDescriptionBottomSheet::class.simpleName)
            }
        }
    }
}
