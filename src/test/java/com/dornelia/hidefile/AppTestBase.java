/*
 * Shared Robolectric harness. startProcess resets static singletons and the process lifecycle
 * before each test, launch builds MainActivity, and the helpers drive the main looper so posted
 * work, navigation and the drawer animation finish before assertions. launch must run before any
 * helper that reads activity. waitUntil covers results that arrive from background threads by
 * idling the looper and sleeping in turns.
 */
package com.dornelia.hidefile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.dornelia.hidefile.database.AppDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a device does: the lifecycle-process provider, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set by launch and null until then; later steps move it through pause, stop and destroy.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /**
     * Each test is a new process, but the JVM keeps static singletons from the tests before: they
     * start anew here, with this test's App observing the process lifecycle as App.onCreate does.
     */
    @Before
    public void startProcess() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Points App's static instance at this test's Application; otherwise App.getInstance would
        // still hold the one from an earlier test.
        ReflectionHelpers.setStaticField(App.class, "instance", app);
        // Clearing the database singleton makes the next getInstance open it against this test's
        // application.
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
        // The default AndroidViewModelFactory is cached statically along with an application.
        // Clearing it stops view models from getting an earlier test's App.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        // ProcessLifecycleOwner is one per JVM. Its counters go back to zero and its pause and
        // stop flags to already sent, which is a fresh process's state, so the first activity
        // start raises ON_START again.
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        // A new registry drops observers left by earlier tests, so only this App is notified.
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry(process));
        process.getLifecycle().addObserver(app);
        // Runs the provider that a device runs at startup, which hooks the process lifecycle to
        // activity callbacks before MainActivity exists.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.dornelia.hidefile.lifecycle-process");
    }

    protected MainActivity launch() {
        // setup drives the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains tasks that startup posted to the main looper before tests look at the screen.
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds: Room and filters answer from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Tries at most 500 rounds: up to 5 s of looper time and about 2.5 s of real sleep before
        // failing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives background threads time to finish, since idling the looper
                // does not run them.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met");
    }

    protected void openDrawerItem(int id) {
        // Goes through the menu's item action, the same path a tap on the drawer item takes.
        activity.mNavigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The drawer slides only as it draws: run its scroll until it settles. */
    protected void settleDrawer() {
        // 20 steps of 50 ms, one second of looper time in all. computeScroll at each step moves
        // the drawer's slide forward, since nothing draws in the test.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.mDrawerLayout.computeScroll();
        }
    }

    protected int currentDestination() {
        // Reads the NavController of nav_host_fragment, so it reflects fragment navigation, not
        // activity starts.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void clickNavigationIcon(Toolbar toolbar) {
        // The navigation icon is the toolbar's ImageButton child. Every such child is clicked, so
        // any other image button in the toolbar is clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
    }

    protected static <T extends View> T findFirst(View root, Class<T> type) {
        // Depth-first and pre-order: the root itself is checked first, then children in index
        // order. Returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
