/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members this
 * app calls. There is no ad service here, so every load reports a load error.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
