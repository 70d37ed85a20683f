package f6;

public final class g_2 extends c_2 {
    public final s6.h_2 w;

    public g_2(s6.h_2 taskSource) {
        this.w = taskSource;
        // enforceInterface in c_2 checks incoming calls against the descriptor registered here.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
