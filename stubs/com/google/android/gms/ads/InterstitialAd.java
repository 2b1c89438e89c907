/*
 * Stand-in for the ad service's interstitial ad. There is no ad network here: loadAd readies no ad,
 * so isLoaded() answers false and the app takes its no-ad paths. Only a test's own call to makeReady()
 * readies one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener adListener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    /** Names the ad unit to ask for; with no ad network here, nothing reads it. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Asks the ad network for an ad; with none here, nothing becomes ready. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is ready to show. */
    public boolean isLoaded() {
        return ready;
    }

    /**
     * Shows the ready ad and uses it up. The ad closes, and the listener's onAdClosed() runs, once
     * the caller has returned to the main looper.
     */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    /** For tests only: an ad arrives, as if the network had filled the request. */
    public void makeReady() {
        ready = true;
    }
}
