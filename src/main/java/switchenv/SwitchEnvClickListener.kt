package switchenv

import android.view.View
import app.utils.restartApp
import com.evritro.app.common.network.dialog.SwitchEnvDialogFrag

/**
 * A row of the environment switch: 0 live, 1 qa, 2 dev. The choice is stored and the app
 * restarts on it, its clients built anew on the stored addresses.
 */
class SwitchEnvClickListener(
    private val frag: SwitchEnvDialogFrag,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val (baseUrl, socketUrl) = ENVIRONMENTS[index]
        frag.viewModel.switchTo(baseUrl, socketUrl)
        frag.dismiss()
        frag.activity?.restartApp()
    }

    companion object {
        /** Each environment's base URL and socket URL. */
        val ENVIRONMENTS = listOf(
            "https://api.live.service.example" to "wss://socket.service.example",
            "https://api.qa.service.example" to "wss://socket.qa.service.example",
            "https://api.dev.service.example" to "wss://socket.dev.service.example",
        )
    }
}
