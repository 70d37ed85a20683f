/*
 * Round-trips the ad option parcels through a real Parcel and checks what each CREATOR rebuilds,
 * then checks how BitmaskState accumulates values.
 */
package app.ads.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListenerProxy;
import client.AppEventListenerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdParcelsTest {
    @Test
    public void optionParcelsReadBackThroughTheirCreators() {
        Binder remote = new Binder();
        AppEventListenerStub local = new AppEventListenerStub() {};
        // Passed a local stub, the read returns that same object, and the separate binder field
        // also comes back as the same instance.
        AppEventListenerParcel viaLocal = readBack(new AppEventListenerParcel(true, local, remote), AppEventListenerParcel.CREATOR);
        assertTrue(viaLocal.enabled);
        assertSame(local, viaLocal.listener);
        assertSame(remote, viaLocal.binder);

        // Passed a bare Binder instead, the read wraps it in an AppEventListenerProxy around that
        // binder, and a null binder field reads back as null.
        AppEventListenerParcel viaProxy = readBack(new AppEventListenerParcel(false, remote, null), AppEventListenerParcel.CREATOR);
        assertFalse(viaProxy.enabled);
        assertTrue(viaProxy.listener instanceof AppEventListenerProxy);
        assertSame(remote, viaProxy.listener.asBinder());
        assertNull(viaProxy.binder);

        BooleanBinderParcel flag = readBack(new BooleanBinderParcel(true, remote), BooleanBinderParcel.CREATOR);
        assertTrue(flag.enabled);
        assertSame(remote, flag.binder);
    }

    @Test
    public void accumulateFlagsAnyAddedBits() {
        BitmaskState state = new BitmaskState();
        state.accumulate(0);
        assertFalse(state.flagged);
        // Any nonzero value sets flagged and it stays set, while total sums the inputs: 0 + 2 + 3
        // = 5.
        state.accumulate(2);
        assertTrue(state.flagged);
        state.accumulate(3);
        assertTrue(state.flagged);
        assertEquals(5, state.total);
    }

    private static <T> T readBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before the creator reads.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }
}
