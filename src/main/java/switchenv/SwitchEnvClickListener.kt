package switchenv

import android.view.View
import app.utils.restartApp
import com.evritro.app.common.network.dialog.SwitchEnvDialogFrag

/**
 * A row of the environment switch: 0 live, 1 qa, 2 dev. The choice is stored and the app
 * restarts on it.
 */
class SwitchEnvClickListener(
    private val frag: SwitchEnvDialogFrag,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        frag.viewModel.switchTo(ENVIRONMENTS[index])
        frag.dismiss()
        frag.activity?.restartApp()
    }

    companion object {
        val ENVIRONMENTS = listOf(
            "https://api.live.service.example",
            "https://api.qa.service.example",
            "https://api.dev.service.example",
        )
    }
}
