/*
 * Tells the Play services client framework how to reach the app set service: the bind action, the
 * interface descriptor, the minimum Play services version and the features it declares. Once
 * GmsClient has bound, it passes the service binder to createServiceInterface, which gives back
 * the d_2 proxy that requests go through.
 */
package f6;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the app set service. It binds with the START action, expects the IAppSetService
 * descriptor, and leaves connection handling to the superclass.
 */
public final class AppSetServiceClient extends GmsClient {

    public AppSetServiceClient(Context context,
               Looper looper,
               int serviceId,
               ClientSettings clientSettings,
               ConnectionCallbacks connectionCallbacks,
               OnConnectionFailedListener connectionFailedListener) {
        // All connection state, callbacks and the looper they run on stay with GmsClient; this
        // class adds no fields of its own.
        super(
                context,
                looper,
                serviceId,
                clientSettings,
                connectionCallbacks,
                connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // 212800000 is the same minimum version that h_2 checks availability against before
        // calling. The two numbers must change together.
        return 212800000;
    }

    @Override
    public final String getServiceDescriptor() {
        // createServiceInterface queries the same descriptor string, and d_2 writes it as its
        // interface token, so all three copies must stay identical.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final Feature[] getApiFeatures() {
        // Every call returns the same shared AppSetFeatures.ALL array rather than building a new
        // one.
        return AppSetFeatures.ALL;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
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
    public final boolean usesClientTelemetry() {
        return true;
    }
}
