package coroutines

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import extensions.launchInDefaultScope as launchOnDefault

/** Launches [action] in the view model's scope on the default dispatcher. */
fun ViewModel.launchInDefaultScope(action: suspend CoroutineScope.() -> Unit) = launchOnDefault(action)
