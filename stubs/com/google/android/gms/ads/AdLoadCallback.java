/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what candyadmob calls. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
