/*
 * Robolectric UI tests for the vault screen's folder list. The tests add folders through the
 * add-folder button and its dialog, refuse a blank name, drag one row over another and check that
 * the order outlasts a trip away through the drawer. vault() finds the fragment that the nav host
 * shows, names() reads the rows after the main looper runs, and newFolder() fills in and confirms
 * the dialog. launch() must run first so that activity is set.
 */
package com.dornelia.hidefile.ui.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.hidefile.AppTestBase;
import com.dornelia.hidefile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VaultFragmentTest extends AppTestBase {

    /**
     * The cast fails if the nav host's primary fragment is not the vault screen at the time of the
     * call.
     */
    private VaultFragment vault() {
        return (VaultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private List<String> names() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass binds the rows
        RecyclerView folders = vault().rcvFolder;
        List<String> names = new ArrayList<>();
        // RecyclerView gives a null holder for rows that are not laid out, so this loop needs
        // every folder row to be on screen.
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            names.add(((TextView) folders.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return names;
    }

    private void newFolder(String name) {
        click(activity.findViewById(R.id.fab_add_folder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findFirst(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void newFoldersAreListedAndAnEmptyNameIsRefused() {
        launch();
        newFolder("Photos");
        newFolder("Videos");
        assertEquals(Arrays.asList("Photos", "Videos"), names());
        // A name made only of spaces counts as empty, so no third row appears.
        newFolder("  ");
        assertEquals("The folder name is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Photos", "Videos"), names());
    }

    @Test
    public void dragReordersAndTheOrderIsKept() {
        launch();
        newFolder("Photos");
        newFolder("Videos");
        // Called only so the rows get laid out before the view holders are looked up.
        names();
        RecyclerView folders = vault().rcvFolder;
        RecyclerView.ViewHolder second = folders.findViewHolderForAdapterPosition(1);
        // Calls the touch callback in the order a real drag would: select, then move, then clear.
        vault().itemMoveCallback.onSelectedChanged(second, ItemTouchHelper.ACTION_STATE_DRAG);
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) second.itemView.getBackground()).getColor());
        vault().itemMoveCallback.onMove(folders, second, folders.findViewHolderForAdapterPosition(0));
        vault().itemMoveCallback.clearView(folders, second);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) second.itemView.getBackground()).getColor());
        assertEquals(Arrays.asList("Videos", "Photos"), names());
        // Going to settings and back reloads the list, so the swapped order must come back from
        // where it was kept.
        openDrawerItem(R.id.nav_setting);
        openDrawerItem(R.id.nav_vault);
        assertEquals(Arrays.asList("Videos", "Photos"), names());
    }
}
