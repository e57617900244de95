/*
 * Handles clicks on the billing details screen and picks its action by kind. A kind of 0 turns
 * edit mode off on the fragment, and any other value sends the fragment's view model a
 * BirthDateSelected event with a default date.
 */
package billing2

import android.view.View
import com.evritro.app.feature_payments.presenter.billing.CurrentUserBillingDetailsFrag
import com.evritro.app.feature_payments.presenter.billing.CurrentUserBillingDetailsViewModel
import java.util.Calendar

class BillingClickListener(
    private val fragment: CurrentUserBillingDetailsFrag,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.setEditMode(false)
            else -> {
                val viewModel: CurrentUserBillingDetailsViewModel = fragment.viewModel

                // Default birth date: 18 years back from now
                viewModel.sendEvent(
                    BirthDateSelected(
                        Calendar.getInstance(viewModel.utcTimeZone).run {
                            // roll moves only the year field back 18, keeping month, day and time
                            // of day, all in the view model's UTC time zone.
                            roll(Calendar.YEAR, -18)
                            timeInMillis
                        }
                    )
                )
            }
        }
    }
}
