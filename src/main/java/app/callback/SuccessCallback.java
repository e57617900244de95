/*
 * Forwards each success result to the callback function, which must be set beforehand.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import tasks.SuccessListener;

public final class SuccessCallback implements SuccessListener {

    public Function1 callback;

    @Override
    public void onSuccess(Object obj) {

        callback.invoke(obj);
    }
}
