/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what candyadmob calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashSet;
import java.util.Set;

public class MobileAds {
    /** Ad unit ids whose loads fail for want of an ad; empty unless a test fills it. */
    public static final Set<String> noFill = new HashSet<>();

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    /**
     * No inspector opens; unlike the SDK, it reports closed at once.
     */
    public static void openAdInspector(Context context, final OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdInspectorClosed(null);
            }
        });
    }
}
