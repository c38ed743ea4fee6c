/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what candyadmob calls. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What the interstitial and the rewarded ad share: the load's answer and a show that closes later. */
public abstract class FullScreenAd {
    private FullScreenContentCallback mCallback;
    private boolean mShown;

    /** Posts the load's answer to the main looper: no fill for a unit in MobileAds.noFill, else ad. */
    protected static <AdT> void answer(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill.contains(adUnitId)) {
                    callback.onAdFailedToLoad(new LoadAdError());
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    /** An ad shows once; the user closing it, posted to the main looper, runs onClose, then the dismiss. */
    protected void show(final Runnable onClose) {
        if (mShown) {
            mCallback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        mShown = true;
        mCallback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onClose.run();
                mCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
