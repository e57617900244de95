/*
 * Abstract contract for an activity launch: createIntent builds the Intent, parseResult decodes
 * the result code and Intent, and getSynchronousResult returns null unless overridden.
 */
package contract

import android.content.Intent
import androidx.activity.n_2
import result.SynchronousResult

abstract class ActivityContract {
    abstract fun createIntent(context: n_2, input: Any): Intent

    open fun getSynchronousResult(context: n_2, input: Any?): SynchronousResult? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
