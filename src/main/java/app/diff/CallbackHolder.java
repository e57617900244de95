/*
 * Shares one DiffCallback, built with mode 0, as a static constant.
 */
package app.diff;

public abstract class CallbackHolder {

    public static final DiffCallback emptyCallback = new DiffCallback(0);

}
