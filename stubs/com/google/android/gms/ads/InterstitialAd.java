/*
 * Stand-in for the Google Mobile Ads SDK (see MobileAds): a load reports a network error to the
 * listener on the main looper, so no ad is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(LoadAdError.NETWORK_ERROR));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
