/*
 * Exposes a ResultReceiver as a local Binder: transaction 1 is unpacked from the parcel and its
 * result code and optional bundle are handed to the wrapped receiver, while interface queries
 * answer with the descriptor.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements RemoteResultReceiver {

    public final ResultReceiver receiver; public static final int NO_FLAGS = 0;

    public ResultReceiverStub(ResultReceiver receiver) {
        // Registering this object under the descriptor lets queryLocalInterface on this binder
        // return it directly instead of a proxy.
        this.receiver = receiver; attachInterface(this, DESCRIPTOR);
    }

    @Override public IBinder asBinder() {
        return this;
    }

    @Override public boolean onTransact(
            int opt, Parcel src,
            Parcel dest, int flags) throws RemoteException {
        // Only call-range codes carry an interface token to check; system codes such as
        // INTERFACE_TRANSACTION do not.
        if (opt >= FIRST_CALL_TRANSACTION && opt <= LAST_CALL_TRANSACTION)
            src.enforceInterface(DESCRIPTOR);
        if (opt == INTERFACE_TRANSACTION) {
            dest.writeString(DESCRIPTOR);
            return true;
        }
        // transaction 1 carries a result code and an optional bundle
        if (opt != 1) return super.onTransact(opt, src, dest, flags);
        final int code = src.readInt();
        // A nonzero int means a bundle follows in the parcel; zero means none was written, so null
        // is passed on.
        final Bundle data = src.readInt() != 0
                ? Bundle.CREATOR.createFromParcel(src) : null;
        receiver.a(code, data);
        return true;
    }

}
