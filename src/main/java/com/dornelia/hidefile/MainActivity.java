/*
 * Main screen that hosts the navigation drawer and the nav host fragment, and places ads. On
 * creation it shows a paced interstitial and a banner, trying Audience Network first and falling
 * back to AdMob when preference flags turn it off or it reports a load error. A shake detector is
 * registered in onResume and removed in onPause, and a shake acts only when a preference enables
 * it. On restart, the lock screen opens after the process was in the background. On the vault
 * destination, Back shows a rate dialog instead of leaving.
 */
package com.dornelia.hidefile;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.navigation.NavigationView;
import com.dornelia.hidefile.ads.Rate;
import com.dornelia.hidefile.model.Folder;
import com.dornelia.hidefile.ui.BaseActivity;
import com.dornelia.hidefile.utils.AdsHelper;
import com.dornelia.hidefile.utils.LocalPrefManager;
import com.dornelia.hidefile.utils.PrefConstant;
import com.dornelia.hidefile.utils.PreferencesHelper;
import com.dornelia.hidefile.utils.ShakeDetector;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Preference store for the ad flags and the interstitial counter; onCreate creates it before
     * either ad setup reads it.
     */
    LocalPrefManager shared = null;
    /**
     * Assigned only by admobBannerSetup. The lifecycle methods null-check it because ads may be
     * off or the Audience Network banner may be in use.
     */
    AdView admobBannerAdView;
    private com.facebook.ads.AdView facebookBannerAdView;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;
    private NavController navController;
    private AppBarConfiguration mAppBarConfiguration;

    /**
     * Set by the destination listener: true only on nav_vault, where onBackPressed shows the rate
     * dialog instead of going back.
     */
    private boolean canBackPress;
    /**
     * Kept for callers through getFolder and setFolder; this class never reads it.
     */
    private Folder folder;
    /**
     * When set, the next onRestart skips the lock screen once, and then the flag is cleared.
     */
    private boolean forceLockScreen;

    @Override
    public TextView tvTitle() {
        return toolbarTitle;
    }

    public boolean isForceLockScreen() {
        return forceLockScreen;
    }

    public void setForceLockScreen(boolean forceLockScreen) {
        this.forceLockScreen = forceLockScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ad setups below read shared, so it has to exist before they run.
        shared = new LocalPrefManager(this);
        facebookInterstitialSetup();
        facebookBannerSetup();
    }

    @Override
    public void initView() {
        super.initView();
        // These six destinations count as top level, so the toolbar shows the drawer toggle on
        // them instead of an up arrow.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_vault, R.id.nav_browser, R.id.nav_note, R.id.nav_recycle, R.id.nav_setting, R.id.nav_about)
                .setDrawerLayout(mDrawerLayout)
                .build();
        // initData adds a listener to navController, so initView has to run before it.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(mNavigationView, navController);

        initShakeSensor();

        getSupportActionBar().setElevation(0);
    }

    /**
     * Only builds the detector; onResume and onPause register and unregister it. The listener
     * ignores the shake count and acts only when SHAKE_TO_HOME is true, which defaults to false.
     */
    private void initShakeSensor() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        mShakeDetector.setOnShakeListener(count -> {
            if (PreferencesHelper.getBoolean(PreferencesHelper.SHAKE_TO_HOME, false)) {
                getHomeDevice();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // isAppForeground stays true while switching between this app's own activities. The lock
        // screen is shown only after the process went to the background.
        if (!App.getInstance().isAppForeground() && !isForceLockScreen() ) {
            openLockScreen(false);
        }
        // Cleared after each restart, so a forced skip covers a single return to this screen.
        setForceLockScreen(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so the accelerometer is read only
        // while this screen is in front.
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        if (admobBannerAdView != null) {
            admobBannerAdView.resume();
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (mToolbar != null) {
            // While the drawer is unlocked, the navigation icon opens it. After
            // setStageDrawerLayout(true) locks it closed, the same icon acts as Back.
            mToolbar.setNavigationOnClickListener(view -> {
                if (mDrawerLayout.getDrawerLockMode(Gravity.LEFT) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    mDrawerLayout.open();
                } else {
                    onBackPressed();
                }

            });
        }
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The title comes from the destination label; a destination with no label shows the
            // text "null", because String.valueOf turns a null object into that string.
            setTitleToolbarCenter(String.valueOf(destination.getLabel()));
            if (destination.getId() == R.id.nav_vault) {
                canBackPress = true;
            } else {
                canBackPress = false;
            }
        });
    }

    public void setToolbarTitle(String title) {
        setTitleToolbarCenter(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Lets fragments trigger the same up behaviour as the toolbar; the result is dropped.
     */
    public void onBackHostFragment() {
        onSupportNavigateUp();
    }

    public void setStageDrawerLayout(boolean isLocked) {
        mDrawerLayout.setDrawerLockMode(isLocked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Order matters: an open drawer is closed first. On the vault destination, Back shows the rate
     * dialog rather than finishing. Anywhere else, the default back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isOpen()) {
            mDrawerLayout.close();
        } else if (canBackPress) {
            Rate.Show(this, 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    /**
     * Every flag defaults to true when it is absent, so ads show unless a flag turns them off. If
     * ads are off overall, no banner is made. If Audience Network or its banner is off, AdMob is
     * used instead.
     */
    private void facebookBannerSetup() {
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) {
            return;
        }
        if (!shared.pull(PrefConstant.IS_FACEBOOK_ACTIVE, true) || !shared.pull(PrefConstant.IS_FACEBOOK_BANNER_ACTIVE, true)) {
            admobBannerSetup();
            return;

        }
        facebookBannerAdView = new com.facebook.ads.AdView(this, AdsHelper.facebookBannerID(shared), AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error the Audience Network view stays in the container, and the AdMob
                // banner is added after it.
                admobBannerSetup();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Added to the container before loading, so the view is in place when the ad arrives.
        bannerContainer.addView(facebookBannerAdView);
        // Request an ad
        facebookBannerAdView.loadAd(facebookBannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Repeats the master check because the Audience Network error callback also calls this method.
     */
    private void admobBannerSetup() {
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) {
            return;
        }
        if (!shared.pull(PrefConstant.IS_ADMOB_ACTIVE, true) || !shared.pull(PrefConstant.IS_ADMOB_BANNER_ACTIVE, true)) {
            return;
        }
        admobBannerAdView = new AdView(this);
        admobBannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        admobBannerAdView.setAdUnitId(AdsHelper.admobBannerID(shared));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerAdView.loadAd(adRequest);

        bannerContainer.addView(admobBannerAdView);
    }

    private void facebookInterstitialSetup() {
        // The counter is read before it is incremented, and it advances even when ads are off. An
        // ad loads when the old count is a multiple of the interval. With an interval of 3,
        // launches with counts 0, 3, 6 proceed and the others return. With the default interval of
        // 1, every launch proceeds.
        int counter = shared.pull(PrefConstant.FIRST_PAGE_ADS_COUNTER, 0);
        int interval = shared.pull(PrefConstant.FIRST_PAGE_ADS_INTERVAL, 1);
        shared.push(PrefConstant.FIRST_PAGE_ADS_COUNTER, counter + 1);
        if (counter % interval != 0) {
            return;
        }
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) {
            return;
        }
        if (!shared.pull(PrefConstant.IS_FACEBOOK_ACTIVE, true) || !shared.pull(PrefConstant.IS_FACEBOOK_INTERSTITIAL_ACTIVE, true)) {
            admobInterstitialSetup();
            return;
        }
        InterstitialAd facebookInterstitialAd = new InterstitialAd(this, AdsHelper.facebookInterstitialID(shared));

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("INTERSTITIAL FACE ERROR", adError.getErrorMessage());
                // Falls back to AdMob when the Audience Network interstitial fails.
                admobInterstitialSetup();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads, provided the ad has not been invalidated in the
                // meantime.
                if (facebookInterstitialAd.isAdLoaded() && !facebookInterstitialAd.isAdInvalidated()) {
                    facebookInterstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
        facebookInterstitialAd.loadAd(loadAdConfig);
    }


    /**
     * Reached directly or from the Audience Network error path, so the master and AdMob flags are
     * checked again here.
     */
    private void admobInterstitialSetup() {
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) {
            return;
        }
        if (!shared.pull(PrefConstant.IS_ADMOB_ACTIVE, true) || !shared.pull(PrefConstant.IS_ADMOB_INTERSTITIAL_ACTIVE, true)) {
            return;
        }
        com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(AdsHelper.admobInterstitialID(shared));
        admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Failure is only logged; no other network is tried after AdMob.
                Log.d("INTERSTITIAL ADMOB ER", adError.getMessage());
            }
        });
        //for test
        List<String> testDevices = new ArrayList<>();
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // MobileAds.setRequestConfiguration applies process-wide, so this test-device list affects
        // every later AdMob request, banners included.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Each banner is non-null only when its path created it.
        if (facebookBannerAdView != null) {
            facebookBannerAdView.destroy();
        }
        if (admobBannerAdView != null) {
            admobBannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Mirrors onResume: the shake listener is removed and the AdMob banner is paused before
        // the superclass pauses.
        mSensorManager.unregisterListener(mShakeDetector);
        if (admobBannerAdView != null) {
            admobBannerAdView.pause();
        }
        super.onPause();
    }

}
