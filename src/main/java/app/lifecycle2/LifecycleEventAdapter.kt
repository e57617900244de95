/*
 * Serves several lifecycle reactions through one LifecycleEventObserver, with the kind code set by
 * each constructor choosing the branch. Kind 0 attaches a pager view holder, kind 1 drops a
 * Handler callback on destroy, and kind 2 forwards to a DefaultLifecycleObserver and then an
 * optional next observer. Kind 3 runs a start task on start, and any other kind dispatches
 * event-keyed callback lists read from arg. Each branch casts wrapped and arg back, so they must
 * match the kind.
 */
package app.lifecycle2

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.b_2
import androidx.lifecycle.d_2
import startup.StartTask
import views.ContentAttacher

class LifecycleEventAdapter(
    val kind: Int,
    val wrapped: Any?,
    val arg: Any?,
) : LifecycleEventObserver {

    /**
     * Kind 2, where next may be null and then nothing is chained.
     */
    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, next: LifecycleEventObserver?)
            : this(2, defaultLifecycleObserver, next)

    /**
     * Kind 4, where arg is looked up in d_2.c.a by the object's class, falling back to
     * cache.a(class, null) when no entry exists.
     */
    constructor(o: Any) : this(
        4,
        o,
        d_2.c.let { cache ->
            (cache.a[o.javaClass] as b_2?) ?: cache.a(o.javaClass, null)
        },
    )

    /**
     * Kind 0 stores the holder as wrapped and the adapter as arg.
     */
    constructor(pagerStateAdapter: PagerStateAdapter, holder: PagerViewHolder)
            : this(0, holder, pagerStateAdapter)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            0 -> {
                val pager = this.arg as PagerStateAdapter
                // While the host is destroyed this returns before unregistering, so the check
                // repeats on every later event.
                if (pager.host.isDestroyed()) return
                // After this removal the holder is attached only if its root is already in a
                // window, and no later event retries.
                source.lifecycle.removeObserver(this)
                val holder = this.wrapped as PagerViewHolder
                val root = holder.itemView as FrameLayout
                val weakViews = ContentAttacher.weakViews
                if (root.isAttachedToWindow) {
                    pager.attach(holder)
                }
            }

            1 -> {
                // Only on destroy is the pending Runnable removed, so it cannot run after the
                // owner is gone, and then the observer unregisters.
                if (event === Lifecycle.Event.ON_DESTROY) {
                    (this.wrapped as Handler).removeCallbacks(this.arg as Runnable)
                    source.lifecycle.removeObserver(this)
                }
            }

            2 -> {
                val wrapped = this.wrapped as DefaultLifecycleObserver
                when (event) {
                    Lifecycle.Event.ON_CREATE -> wrapped.onCreate(source)
                    Lifecycle.Event.ON_START -> wrapped.onStart(source)
                    Lifecycle.Event.ON_RESUME -> wrapped.onResume(source)
                    Lifecycle.Event.ON_PAUSE -> wrapped.onPause(source)
                    Lifecycle.Event.ON_STOP -> wrapped.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> wrapped.onDestroy(source)
                    // ON_ANY is only a matching key, never a dispatched event, so receiving it is
                    // an error.
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                val next = this.arg as LifecycleEventObserver?
                next?.onStateChanged(source, event)
            }

            3 -> {
                // Unregistering before running the task keeps it from running again on a later
                // start.
                if (event === Lifecycle.Event.ON_START) {
                    (this.wrapped as Lifecycle).removeObserver(this)
                    (this.arg as StartTask).runOnStart()
                }
            }

            else -> {
                val callbacks = (this.arg as b_2).a
                // Callbacks for the exact event run first, then the ON_ANY list, and both receive
                // the real event and the wrapped object.
                b_2.a(
                    callbacks[event] as List<*>?,
                    source,
                    event,
                    this.wrapped
                )
                b_2.a(
                    callbacks[Lifecycle.Event.ON_ANY] as List<*>?,
                    source,
                    event,
                    this.wrapped
                )
            }
        }
    }
}
