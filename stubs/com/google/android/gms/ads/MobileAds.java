/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members this app
 * calls. There is no ad service here, so every load that has a listener reports a load error.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
