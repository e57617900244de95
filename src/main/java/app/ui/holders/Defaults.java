/*
 * Holds one shared DiffCallback, built with argument 14, for reuse.
 */
package app.ui.holders;

import app.diff.DiffCallback;

public abstract class Defaults {

    public static final DiffCallback DEFAULT_INSTANCE =
            new DiffCallback(14);

}
