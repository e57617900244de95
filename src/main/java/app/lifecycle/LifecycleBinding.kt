/*
 * Maps lifecycle events to one action on target, which is cast only when the matching event
 * arrives. Events with no action for a kind go to the default handlers, and kind 1 ignores them
 * entirely. The kind 2 behaviour actually applies to every kind other than 0 and 1, because that
 * case is the else branch.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import notifications.NotificationSettingsUiState
import org.koin.core.scope.Scope
import tasks.ReleaseTask

/**
 * Lifecycle observer with three behaviours selected by [kind]:
 * 0 closes a Koin scope on destroy, 1 clears a property on destroy,
 * 2 resumes a continuation on start.
 */
class LifecycleBinding : DefaultLifecycleObserver {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 1, so this observer only acts on destroy.
     */
    constructor(property: NotificationSettingsUiState) {
        this.kind = 1
        this.target = property
    }

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onCreate(owner)
            1 -> {}
            else -> super.onCreate(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // The scope is closed after the default handling, on the owner's destroy event.
                super.onDestroy(owner)
                (target as Scope).close()
            }
            1 -> {
                val property = target as NotificationSettingsUiState
                // Post to the main handler; clear directly if posting fails.
                if (!NotificationSettingsUiState.mainHandler.post(ReleaseTask(property, 23))) {
                    // Handler.post returns false when the message cannot be queued, so the
                    // property is cleared here on the current thread instead.
                    property.clear()
                }
            }
            else -> super.onDestroy(owner)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onPause(owner)
            1 -> {}
            else -> super.onPause(owner)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onResume(owner)
            1 -> {}
            else -> super.onResume(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStart(owner)
            1 -> {}
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onStop(owner)
            1 -> {}
            else -> super.onStop(owner)
        }
    }
}
