package admob;

import com.google.android.gms.ads.AdRequest;

/**
 * The ad request builder that the screens start their interstitial requests with. The int is the
 * shrinker's merge index; it changes nothing.
 */
public class AdRequestBuilder extends AdRequest.Builder {
    public AdRequestBuilder(int mergeIndex) {
    }
}
