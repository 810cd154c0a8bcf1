// Stand-in for the ad SDK's AdListener: the callbacks that an interstitial raises.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
