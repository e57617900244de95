package app.callback;

import functions.StateMutator;

import tasks.SuccessListener;

public final class SuccessCallback implements SuccessListener {

    /**
     * Must be set before onSuccess runs; the result is passed on unchanged.
     */
    public StateMutator callback;

    @Override
    public void onSuccess(Object obj) {

        callback.invoke(obj);
    }
}
