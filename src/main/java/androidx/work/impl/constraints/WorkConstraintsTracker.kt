package androidx.work.impl.constraints

import Q0.o
import W0.c_2
import W0.d_2
import Z0.n_2
import androidx.work.impl.constraints.controllers.a_2
import ua.i_2
import y5.m_2

/**
 * [WorkConstraintsTracker] holds the constraint controllers built from the given trackers
 * and checks a work spec against them.
 */
class WorkConstraintsTracker(trackers: m_2) {
    /**
     * Order matters only for the log line, which names matched controllers in this order.
     */
    val controllers: List<a_2>

    init {
        // One tracker feeds four controllers; each cast throws ClassCastException if a tracker has
        // another type.
        val trackers2 = trackers.D as X0.g_2

        controllers = i_2.z(arrayOf<a_2>(
            W0.a_2(trackers.B as X0.g_2, 0),
            W0.a_2(trackers.C as X0.a_2),
            W0.a_2(trackers.E as X0.g_2, 4),
            W0.a_2(trackers2, 2),
            W0.a_2(trackers2, 3),
            d_2(trackers2),
            c_2(trackers2)))
    }

    /**
     * Calculates if all the constraints specified by all the controllers
     * are currently met, given a work spec.
     *
     * @param workSpec The work spec to check
     * @return `true` only if no controller constrains [workSpec]
     */
    fun areAllConstraintsMet(workSpec: n_2): Boolean {
        val matched = ArrayList<a_2>()

        for (controller in controllers) {
            // A controller counts only when both checks are true; the second is skipped when the
            // first is false.
            if (controller.b(workSpec) && controller.c(controller.a.a())) {
                matched.add(controller)
            }
        }

        // Logs only when something matched, e.g. two matches give "Work id constrained by A, B".
        if (matched.isNotEmpty()) {
            o.d().a(TAG, "Work " + workSpec.a + " constrained by " +
                    matched.joinToString { obj ->
                              obj.javaClass.simpleName
                    }
            )
        }

        // An empty match list is the only case that returns true.
        return matched.isEmpty()
    }
}
