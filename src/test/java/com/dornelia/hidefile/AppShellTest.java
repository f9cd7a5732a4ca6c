/*
 * Robolectric checks of the shell around MainActivity: its start state, view bindings after
 * destroy, drawer navigation to every destination, and how back and the toolbar icon behave. Each
 * test launches through AppTestBase, and drawer moves are followed by settleDrawer so the animated
 * drawer reaches its end state before asserting.
 */
package com.dornelia.hidefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;

import com.dornelia.hidefile.utils.LocalPrefManager;
import com.dornelia.hidefile.utils.PreferencesHelper;
import com.dornelia.hidefile.utils.Toolbox;

import org.junit.Test;

public class AppShellTest extends AppTestBase {

    @Test
    public void appStartsOnTheVault() {
        launch();
        App app = (App) activity.getApplication();
        assertSame(app, App.getInstance());
        assertTrue(app.isAppForeground());
        // After launch, en is stored as the preferred language.
        assertEquals("en", new LocalPrefManager(app).pull(Toolbox.PRE_LANGUAGE, ""));
        // PreferencesHelper and LocalPrefManager read the same store: a value written through one
        // is read back through the other.
        PreferencesHelper.putInt(PreferencesHelper.KEY_SORT, 3);
        assertEquals(3, new LocalPrefManager(app).pull(PreferencesHelper.KEY_SORT, 0));
        assertEquals(R.id.nav_vault, currentDestination());
        assertEquals("Vault", activity.toolbarTitle.getText().toString());
        // Six entries, matching the six destinations walked in drawerReachesEachDestination.
        assertEquals(6, activity.mNavigationView.getMenu().size());
    }

    @Test
    public void bindingsAreFoundAndClearedOnDestroy() {
        launch();
        assertNotNull(activity.mDrawerLayout);
        assertNotNull(activity.bannerContainer);
        openDrawerItem(R.id.nav_note);
        // Uses the notes screen and its create action before destroying, so the check covers
        // bindings after a second screen was visited.
        click(activity.findViewById(R.id.fab_creat_note));
        controller.pause().stop().destroy();
        // Once destroyed, the activity's view fields are null rather than pointing at dead views.
        assertNull(activity.mDrawerLayout);
        assertNull(activity.toolbarTitle);
    }

    @Test
    public void drawerReachesEachDestination() {
        launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // ids and titles are parallel arrays. vault comes last, so the loop also checks returning
        // to the start screen from another one.
        int[] ids = {R.id.nav_browser, R.id.nav_note, R.id.nav_recycle, R.id.nav_setting, R.id.nav_about, R.id.nav_vault};
        String[] titles = {"Browser", "Notes", "Recycle Bin", "Settings", "About", "Vault"};
        for (int i = 0; i < ids.length; i++) {
            // The toolbar icon opens the drawer on every pass, because choosing an item closes it.
            clickNavigationIcon(toolbar);
            settleDrawer();
            assertTrue(activity.mDrawerLayout.isOpen());
            openDrawerItem(ids[i]);
            settleDrawer();
            assertFalse(activity.mDrawerLayout.isOpen());
            assertEquals(ids[i], currentDestination());
            assertEquals(titles[i], activity.toolbarTitle.getText().toString());
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        launch();
        openDrawerItem(R.id.nav_note);
        clickNavigationIcon(activity.findViewById(R.id.toolbar));
        settleDrawer();
        // With the drawer open, back only closes it, and the destination stays on notes.
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.mDrawerLayout.isOpen());
        assertEquals(R.id.nav_note, currentDestination());
    }

    @Test
    public void lockedDrawerIconActsAsBack() {
        launch();
        openDrawerItem(R.id.nav_setting);
        // With the drawer locked, the toolbar icon acts as back: it leaves settings for the vault,
        // and the drawer stays closed.
        activity.setStageDrawerLayout(true);
        clickNavigationIcon(activity.findViewById(R.id.toolbar));
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.LEFT));
        assertEquals(R.id.nav_vault, currentDestination());
    }
}
