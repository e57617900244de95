package extensions

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Launches block in the view model's scope on the default dispatcher (merged by R8 into MiscUtils). */
fun ViewModel.launchInDefaultScope(action: suspend CoroutineScope.() -> Unit) =
    launchCoroutine(Dispatchers.Default, block = action)
