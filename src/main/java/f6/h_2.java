package f6;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.mq0;

import s6.n_2;

/**
 * App set client that calls the service only after an availability check passes.
 */
public final class h_2 extends t5.g_2 implements n5.a_2 {

    public static final t5.e_2 m;

    static {
        t5.d_2 builder = new t5.d_2();
        o5.c_2 version = new o5.c_2(4);
        m = new t5.e_2("AppSet.API", version, builder);
    }

    public final Context k;
    public final s5.f_2 l;

    public h_2(Context context, s5.f_2 availability) {
        super(
                context,
                m,
                t5.b_2.u,
                t5.f_2.c
        );

        this.k = context;
        this.l = availability;
    }

    @Override
    public final n_2 a() {
        s5.f_2 service = this.l;
        Context ctx = this.k;

        // Only a result of 0 goes on to the service call. The version number matches b_2.g.
        int availabilityResult = service.d(ctx, 212800000);

        if (availabilityResult == 0) {
            u5.n_2 builder = new u5.n_2();
            builder.b = new s5.d_2[]{n5.e_2.a};
            builder.e = new j8.c_2(29, this);
            // builder.b, c and d are also passed separately to the u5.n_2 copy below, so changes
            // here must keep both in line.
            builder.c = false;
            builder.d = 27601;
            n_2 result = c(0,
                    new u5.n_2(builder, (s5.d_2[]) builder.b, builder.c, builder.d));
            return result;
        } else {
            // For any other availability result, the returned task fails at once with status 17
            // and the service is not called.
            Status status = new Status(17, null);
            ApiException exception = new ApiException(status);
            return mq0.f(exception);
        }
    }
}
