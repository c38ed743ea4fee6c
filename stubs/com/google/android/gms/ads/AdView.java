/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what candyadmob calls. */
package com.google.android.gms.ads;

/** The banner: nothing here draws one. */
public class AdView {
    /**
     * The SDK's banner acts on these calls; here all three are empty.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
