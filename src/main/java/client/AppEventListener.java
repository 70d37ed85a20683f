package client;

import android.os.IInterface;

/** The ad app-event listener interface (Play services ads' IAppEventListener), as the parcels hold it. */
public interface AppEventListener extends IInterface {
}
