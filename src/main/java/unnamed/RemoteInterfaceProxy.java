/*
 * Client-side binder proxy. obtainRequestParcel gives a parcel stamped with descriptor. transact
 * sends that parcel, rethrows any exception the remote side wrote into the reply, and returns the
 * reply for the caller to read and recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public final Parcel transact(int transactionId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(transactionId, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // On a runtime failure the caller never receives the reply, so it is recycled here
            // before rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch it after transact.
            request.recycle();
        }
    }
}
