/*
 * Robolectric tests of MainActivity behaviour that depends on stored settings and process state:
 * banner and interstitial loading, shake-to-home, the settings switches, the lock screen on return
 * from the background, and the back dialogs. Preferences are written before launch to choose a
 * path. Results are read from error log tags, started intents, toasts and dialogs.
 */
package com.dornelia.hidefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dornelia.hidefile.ui.lock.LockScreenActivity;
import com.dornelia.hidefile.utils.LocalPrefManager;
import com.dornelia.hidefile.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTestBase {

    /**
     * Writes made here before launch decide which path MainActivity takes.
     */
    private static LocalPrefManager prefs() {
        return new LocalPrefManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bannerFallsBackToAdmobAfterFacebookError() {
        launch();
        // Two children: the Facebook banner placed first, then the AdMob one added after Facebook
        // reported an error.
        assertEquals(2, activity.bannerContainer.getChildCount());
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(activity.bannerContainer.getChildAt(1) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void noBannerWithAdsOff() {
        // The key is written as a literal string, so it must match the one MainActivity reads.
        prefs().push("IS_ADS_ACTIVE", false);
        launch();
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void launchInterstitialFollowsCounterAndInterval() {
        // With an interval of 2, the three launches try an interstitial on the first and third
        // only, so each error-log count goes 1, 1, 2.
        prefs().push("FIRST_PAGE_ADS_INTERVAL", 2);
        int[] expectedTries = {1, 1, 2};
        for (int expected : expectedTries) {
            launch();
            assertEquals(expected, ShadowLog.getLogsForTag("INTERSTITIAL FACE ERROR").size());
            assertEquals(expected, ShadowLog.getLogsForTag("INTERSTITIAL ADMOB ER").size());
        }
        // Every launch adds one to the counter, whether or not an ad was tried.
        assertEquals(3, prefs().pull("FIRST_PAGE_ADS_COUNTER", 0));
    }

    private boolean shakeGoesHome() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before launch so MainActivity finds a sensor to register on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        launch();
        // Drops intents started during launch, so only one caused by the shake can be read.
        shadowOf(activity).clearNextStartedActivities();
        // Each axis at 30 m/s² is about 3.06 g, a magnitude of about 5.3 g, above the shake
        // threshold.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 30f, 30f}).build());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Going home means an intent with CATEGORY_HOME. Any other started activity, or none at
        // all, counts as not going home.
        return next != null && next.hasCategory(Intent.CATEGORY_HOME);
    }

    @Test
    public void shakeGoesHomeOnlyWithTheSettingOn() {
        // Off by default: the same shake starts nothing, then goes home once the setting is on.
        // Each call launches a new activity.
        assertFalse(shakeGoesHome());
        PreferencesHelper.putBoolean(PreferencesHelper.SHAKE_TO_HOME, true);
        assertTrue(shakeGoesHome());
    }

    @Test
    public void settingSwitchesSaveTheirKeys() {
        launch();
        openDrawerItem(R.id.nav_setting);
        // Each click turns a switch from off to on, and the value is saved at once.
        click(activity.findViewById(R.id.sw_shake_to_home));
        click(activity.findViewById(R.id.sw_sort_time_create_note));
        assertTrue(PreferencesHelper.getBoolean(PreferencesHelper.SHAKE_TO_HOME));
        assertTrue(PreferencesHelper.getBoolean(PreferencesHelper.IS_SORT_TIME_CREATE_NOTE));
        // Leaving and reopening settings rebuilds the screen, so the checked state comes from the
        // saved value.
        openDrawerItem(R.id.nav_vault);
        openDrawerItem(R.id.nav_setting);
        assertTrue(((SwitchCompat) activity.findViewById(R.id.sw_shake_to_home)).isChecked());
    }

    /** Sends the app to the background and back; returns the lock screen it opens, if any. */
    private ActivityController<LockScreenActivity> returnFromBackground() {
        // Idling one second lets ProcessLifecycleOwner send its delayed pause and stop, so App
        // sees the app as backgrounded.
        controller.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(App.getInstance().isAppForeground());
        controller.restart().resume();
        // Null when MainActivity did not start the lock screen on its return.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) return null;
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent MainActivity started, so it gets the same extras.
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class, next).setup();
        // MainActivity is stopped, as it is while a full-screen activity covers it.
        controller.pause().stop();
        return lock;
    }

    private static void enterPin(LockScreenActivity lock, String pin) {
        ((EditText) lock.findViewById(R.id.edt_pin)).setText(pin);
        // The unlock click reads the PIN field at the moment it is clicked.
        click(lock.findViewById(R.id.btn_unlock));
    }

    /** The lock screen finishes into MainActivity, which must not lock again. */
    private void backFromLock(ActivityController<LockScreenActivity> lock) {
        assertTrue(lock.get().isFinishing());
        controller.restart().resume();
        lock.pause().stop().destroy();
        idle();
        // No new start means coming back from the lock screen is not treated as coming back from
        // the background.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lockScreenOnReturnFromBackground() {
        launch();
        shadowOf(activity).clearNextStartedActivities();
        ActivityController<LockScreenActivity> lock = returnFromBackground();
        // The first PIN entered becomes the PIN, and IS_FIRST_SET_PASS then reports it as set.
        enterPin(lock.get(), "1234");
        assertTrue(PreferencesHelper.getBoolean(PreferencesHelper.IS_FIRST_SET_PASS));
        backFromLock(lock);

        lock = returnFromBackground();
        // Empty and wrong entries each leave the lock open and show a toast. Back sends the user
        // home instead of passing the lock, and only 1234 unlocks it.
        enterPin(lock.get(), "");
        assertEquals("Enter a PIN", ShadowToast.getTextOfLatestToast());
        enterPin(lock.get(), "0000");
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(lock.get().isFinishing());
        lock.get().onBackPressed();
        assertTrue(shadowOf(lock.get()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(lock.get().isFinishing());
        enterPin(lock.get(), "1234");
        backFromLock(lock);
    }

    @Test
    public void backOnTheVaultShowsRateAndExitLeaves() {
        launch();
        activity.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The positive button opens a page whose link ends in this app's package id, and the
        // activity stays open.
        click(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().endsWith("id=" + BuildConfig.APPLICATION_ID));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // On the second back, the negative button of the newest dialog finishes the activity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }
}
