/*
 * Application subclass that starts both ad SDKs, registers itself with the process lifecycle to
 * track whether the app is in the foreground, and stores itself in a static field for getInstance.
 * It also prepares preferences before reading the first-install flag. Other classes read the
 * foreground and refresh flags through this shared instance.
 */
package com.dornelia.hidefile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.dornelia.hidefile.utils.PreferencesHelper;
import com.dornelia.hidefile.utils.Toolbox;

public class App extends MultiDexApplication implements LifecycleObserver {
    private static App instance;
    private boolean isNeedRefresh = false;
    /**
     * True between the process ON_START and ON_STOP events, so it stays true while the user moves
     * between this app's activities.
     */
    private boolean isAppForeground;

    public App() {
    }

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }

        return instance;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

    private static void setInstance(App app) {
        instance = app;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(this);

        // Observe Lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        if (instance == null) {
            setInstance(this);
        }
        // Must run before the getBoolean call below, which reads through this helper.
        PreferencesHelper.init(this);

        if (PreferencesHelper.getBoolean(PreferencesHelper.FIRT_INSTALL, true)) {
            initLanguage();
        }
    }

    /**
     * Sets the preferred language to en, then switches to the device language only if that code is
     * in Toolbox.lstCodeLanguage. For example, a device set to fr switches to fr if fr is listed;
     * otherwise the en setting stays.
     */
    private void initLanguage() {
        Toolbox.setPreLanguage(this, "en");
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        for (String item : Toolbox.lstCodeLanguage) {
            if (item.equals(currentLanguage)) {
                Toolbox.setLocale(this, currentLanguage);
                break;
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        isAppForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {
        isAppForeground = true;
    }

}
