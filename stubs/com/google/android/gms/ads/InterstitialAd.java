// Stand-in for the ad SDK's interstitial: it always loads, and show() is an ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Calls onAdClosed even when nothing is loaded, unlike the SDK, which then shows nothing.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
