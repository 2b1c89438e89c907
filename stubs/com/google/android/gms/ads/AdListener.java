/*
 * Stand-in for the ad service's listener: the app overrides onAdClosed(), which runs when a shown
 * ad closes.
 */
package com.google.android.gms.ads;

public class AdListener {

    /** The shown ad was closed. */
    public void onAdClosed() {
    }
}
