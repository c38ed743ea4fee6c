/* Stand-in for the Google Mobile Ads SDK's mediation test suite, which no registry here serves. */
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

public class MediationTestSuite {
    /**
     * Empty here; the SDK's launch opens the test suite.
     */
    public static void launch(Context context) {
    }
}
