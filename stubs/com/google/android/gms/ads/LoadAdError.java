/* Stand-in for the Google Mobile Ads SDK (see MobileAds). */
package com.google.android.gms.ads;

public class LoadAdError {
    static final LoadAdError NETWORK_ERROR = new LoadAdError("Network error.");

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
