/*
 * Client-side proxy for the app set service: it wraps the remote binder and turns requestAppSetId
 * into a raw transaction that carries the interface token, an empty request and the callback
 * binder the service answers through.
 */
package f6;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The Play services app-set service, reached through its binder (IAppSetService). */
public final class d_2 implements IInterface {
    public final IBinder binder;

    public d_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Transaction 1: an empty request, then the callback that receives the status and the id. */
    public void requestAppSetId(AppSetIdCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // The 1 marks a request parcelable as present, the way AIDL precedes each non-null
            // parcelable.
            data.writeInt(1);
            SafeParcelWriter.finishObjectHeader(data, SafeParcelWriter.beginObjectHeader(data));
            data.writeStrongBinder(callback);
            binder.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote into the reply; the finally block still
            // recycles both parcels.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
