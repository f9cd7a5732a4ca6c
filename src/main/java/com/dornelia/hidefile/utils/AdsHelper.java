/*
 * Resolves each of the four ad unit ids on every call by reading a preference key through
 * LocalPrefManager.pull with a built-in default. Nothing is cached, so a stored id takes effect on
 * the next call.
 */
package com.dornelia.hidefile.utils;

/**
 * Ad unit ids, read from the PrefConstant id keys. An unset key falls back to the SDKs' public
 * test ids.
 */
public class AdsHelper {
    /**
     * Shared by the Facebook banner and interstitial getters, so both return the same id while
     * their keys are unset.
     */
    private static final String DEFAULT_FACEBOOK_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    private static final String DEFAULT_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String DEFAULT_ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    public static String facebookBannerID(LocalPrefManager shared) {
        return shared.pull(PrefConstant.FACEBOOK_BANNER_ID, DEFAULT_FACEBOOK_ID);
    }

    public static String facebookInterstitialID(LocalPrefManager shared) {
        return shared.pull(PrefConstant.FACEBOOK_INTERSTITIAL_ID, DEFAULT_FACEBOOK_ID);
    }

    public static String admobBannerID(LocalPrefManager shared) {
        return shared.pull(PrefConstant.ADMOB_BANNER_ID, DEFAULT_ADMOB_BANNER_ID);
    }

    public static String admobInterstitialID(LocalPrefManager shared) {
        return shared.pull(PrefConstant.ADMOB_INTERSTITIAL_ID, DEFAULT_ADMOB_INTERSTITIAL_ID);
    }
}
