/*
 * Holds the shared log tag and a listen extension that starts a coroutine for one work spec on the
 * given dispatcher and returns the job joined into its context.
 */
package androidx.work.impl.constraints

import Q0.o
import Ra.A_2
import Ra.T_2
import Ra.e0_2
import V0.e_2
import Z0.n_2

val TAG: String = o.f("WorkConstraintsTracker")

fun WorkConstraintsTracker.listen(
    workSpec: n_2,
    dispatcher: T_2,
    listener: e_2
): e0_2 {
    val job = kotlinx.coroutines.a_2.a()
    kotlinx.coroutines.a_2.j(
        A_2.b(dispatcher.plus(job)),
        null,
        null,
        `WorkConstraintsTrackerKt$listen$1`(this, workSpec, listener, null),
        3
    )
    return job
}
