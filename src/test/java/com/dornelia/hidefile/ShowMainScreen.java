/*
 * Prints what a freshly started MainActivity shows: the Application class, the toolbar title, the
 * drawer item titles, and an indented tree of the shown views with their id names and text. It
 * starts the lifecycle-process provider but skips AppTestBase's static resets, so it is meant to
 * run on its own.
 */
package com.dornelia.hidefile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the app under Robolectric (App, then MainActivity) and prints
 * what its screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() {
        // Set up before the activity so ProcessLifecycleOwner follows the activity's start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.dornelia.hidefile.lifecycle-process");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Title: " + activity.toolbarTitle.getText());
        Menu menu = activity.mNavigationView.getMenu();
        StringBuilder drawer = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            // Joins the titles with commas, with no separator before the first.
            drawer.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        System.out.println("Drawer: " + drawer);
        System.out.println("Visible views:");
        print(activity.findViewById(R.id.drawer_layout), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with its whole subtree; isShown is false when the view or
        // any ancestor is not visible.
        if (!view.isShown()) return;
        // Views without an id print no name. getResourceEntryName gives the short name, such as
        // edt_search.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // Each level of depth adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
