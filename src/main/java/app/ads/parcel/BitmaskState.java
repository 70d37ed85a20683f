package app.ads.parcel;

import com.google.android.gms.internal.ads.vi1;

public final class BitmaskState {
    public int count;
    public int total;
    public boolean flagged;
    public Object source;
    public int mode;
    public boolean ready;
    public boolean done;

    public BitmaskState(vi1 target) {
        this.source = target;
    }

    /**
     * flagged becomes or stays true only when bits is 1, or when bits is 0 and it was already
     * true. For example, bits 3 clears it. total adds bits unchanged.
     */
    public final void accumulate(int bits) {
        this.flagged = (1 == ((flagged ? 1 : 0) | bits));
        this.total += bits;
    }

    public BitmaskState() {}
}
