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
     * flagged becomes true once any bits are added and then stays true. total adds bits unchanged.
     */
    public final void accumulate(int bits) {
        this.flagged |= bits > 0;
        this.total += bits;
    }

    public BitmaskState() {}
}
