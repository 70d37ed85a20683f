package f6;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import u5.k_2;

import v5.j_2;

/**
 * Client for the app set service. It binds with the START action, expects the IAppSetService
 * descriptor, and leaves connection handling to the superclass.
 */
public final class b_2 extends j_2 {

    public b_2(Context context,
               Looper looper,
               int connectionFlags,
               v5.g_2 connectedListener,
               u5.e_2 connectionFailedListener,
               k_2 clientSettings) {
        super(
                context,
                looper,
                connectionFlags,
                connectedListener,
                connectionFailedListener,
                clientSettings);
    }

    @Override
    public final int g() {
        // 212800000 is the same minimum version that h_2 checks availability against before
        // calling. The two numbers must change together.
        return 212800000;
    }

    @Override
    public final String y() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String z() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final s5.d_2[] t() {
        return n5.e_2.b;
    }

    @Override
    public final IInterface r(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process is returned as d_2 directly. A remote one gets a new d_2
        // wrapper, and a null binder gives null.
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return queryLocalInterface instanceof d_2
                ? (d_2) queryLocalInterface
                : new d_2(iBinder);
    }

    @Override
    public final boolean A() {
        return true;
    }
}
