/*
 * Robolectric tests of the notes screen, driven the way a user would drive it: notes are written
 * through the detail screen and read back from the adapter's list. Loads, saves and filtering
 * finish on other threads, so checks wait with waitUntil until the shown contents match. They
 * cover layouts, empty and edited notes, sorting, search, multi-select delete, database failures,
 * interstitial pacing and how back leaves each mode.
 */
package com.dornelia.hidefile.ui.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dornelia.hidefile.AppTestBase;
import com.dornelia.hidefile.R;
import com.dornelia.hidefile.database.AppDatabase;
import com.dornelia.hidefile.database.entity.Note;
import com.dornelia.hidefile.ui.note.adapter.ListNoteAdapter;
import com.dornelia.hidefile.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteFragmentTest extends AppTestBase {

    /**
     * Takes the fragment the nav host currently shows, which is only the notes fragment right
     * after opening that destination.
     */
    private NoteFragment openNotes() {
        openDrawerItem(R.id.nav_note);
        return (NoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<String> shown(NoteFragment notes) {
        List<String> contents = new ArrayList<>();
        // Reads the adapter's data, not the bound rows, so notes outside the visible area still
        // count.
        for (Note note : ((ListNoteAdapter) notes.rcvNote.getAdapter()).getLstData()) contents.add(note.content);
        return contents;
    }

    private static void waitShown(NoteFragment notes, String... contents) {
        // Order matters as well as contents.
        waitUntil(() -> shown(notes).equals(Arrays.asList(contents)));
    }

    /** Writes text in the detail screen, opened by + or by tapping a row, then goes back. */
    private void writeNote(View opener, String text) throws InterruptedException {
        click(opener);
        assertEquals(R.id.nav_note_detail, currentDestination());
        ((EditText) activity.findViewById(R.id.edt_note)).setText(text);
        // Going back from the detail screen saves the note and returns to the list.
        clickNavigationIcon(activity.findViewById(R.id.toolbar));
        assertEquals(R.id.nav_note, currentDestination());
        Thread.sleep(2); // a new note's id is its creation time in ms
    }

    private NoteFragment notesWith(String... contents) throws InterruptedException {
        launch();
        NoteFragment notes = openNotes();
        for (String content : contents) writeNote(activity.findViewById(R.id.fab_creat_note), content);
        // New notes show newest first, so the expected order is the reverse of the writing order.
        List<String> newestFirst = new ArrayList<>(Arrays.asList(contents));
        java.util.Collections.reverse(newestFirst);
        waitShown(notes, newestFirst.toArray(new String[0]));
        return notes;
    }

    private static View row(NoteFragment notes, int position) {
        // The rows must be laid out before a holder exists; without this,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass binds the rows
        return notes.rcvNote.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void notesShowInGridThenInListAndTheChoiceStays() throws InterruptedException {
        launch();
        NoteFragment notes = openNotes();
        // With no notes the empty hint shows. The wait is needed because the list loads off the
        // main thread.
        waitUntil(() -> notes.tvNoNote.getVisibility() == View.VISIBLE);
        writeNote(activity.findViewById(R.id.fab_creat_note), "first");
        waitShown(notes, "first");
        assertEquals(View.GONE, notes.tvNoNote.getVisibility());
        assertTrue(notes.rcvNote.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // imvList switches to a list layout, and reopening the screen shows the choice was kept.
        click(notes.imvList);
        assertTrue(notes.rcvNote.getLayoutManager() instanceof LinearLayoutManager);
        openDrawerItem(R.id.nav_vault);
        assertTrue(openNotes().rcvNote.getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void emptyNoteIsNotSavedAndAnEditMovesTheNoteFirst() throws InterruptedException {
        NoteFragment notes = notesWith("first", "second");
        // A note of only spaces is not saved, so the list still holds two entries.
        writeNote(activity.findViewById(R.id.fab_creat_note), "  ");
        // Row 1 is first, the older note; editing it moves it to the top in the default order.
        writeNote(row(notes, 1), "first edited");
        waitShown(notes, "first edited", "second");
        // With the creation-time sort the edit no longer counts: second, created later, is first
        // again.
        PreferencesHelper.putBoolean(PreferencesHelper.IS_SORT_TIME_CREATE_NOTE, true);
        openDrawerItem(R.id.nav_vault);
        waitShown(openNotes(), "second", "first edited");
    }

    @Test
    public void searchFiltersAndClosingRestores() throws InterruptedException {
        NoteFragment notes = notesWith("apple", "banana");
        click(activity.findViewById(R.id.toolbar).findViewById(R.id.action_search));
        assertTrue(notes.mSearchViewComponent.isShown());
        ((EditText) notes.mSearchViewComponent.findViewById(R.id.edt_search)).setText("APP");
        // The filter ignores case, so APP keeps apple and drops banana.
        waitShown(notes, "apple");
        click(notes.mSearchViewComponent.findViewById(R.id.im_close_search));
        // Closing search restores the full list in its previous order.
        waitShown(notes, "banana", "apple");
        assertFalse(notes.mSearchViewComponent.isShown());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedNotes() throws InterruptedException {
        NoteFragment notes = notesWith("a", "b", "c");
        // Rows show c, b, a. The long press only opens delete mode, so the clicks on rows 0 and 2
        // select c and a, and b is left.
        row(notes, 0).performLongClick();
        idle();
        assertTrue(notes.mToolbar.isShown());
        click(row(notes, 0));
        click(row(notes, 2));
        click(notes.mFloatButtonDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitShown(notes, "b");
        // A finished delete ends delete mode by itself.
        waitUntil(() -> !notes.mToolbar.isShown());

        row(notes, 0).performLongClick();
        idle();
        // Delete with nothing selected still asks for confirmation; confirming shows a toast and
        // removes nothing.
        click(notes.mFloatButtonDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b"), shown(notes));
    }

    @Test
    public void failedSaveAndDeleteAreToldAndKeepTheNotes() throws InterruptedException {
        NoteFragment notes = notesWith("a");
        // query_only makes SQLite refuse writes, so both the delete and the later save fail.
        AppDatabase.getInstance(activity).getOpenHelper().getWritableDatabase().execSQL("PRAGMA query_only = ON");
        row(notes, 0).performLongClick();
        idle();
        click(row(notes, 0));
        click(notes.mFloatButtonDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "Could not delete the notes".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete keeps delete mode open and the note in place.
        assertTrue(notes.mToolbar.isShown());
        assertEquals(Arrays.asList("a"), shown(notes));
        // Back leaves delete mode before the new note is written.
        activity.onBackPressed();
        writeNote(activity.findViewById(R.id.fab_creat_note), "b");
        waitUntil(() -> "Could not save the note".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void interstitialOnFirstAndThirdVisitOnly() {
        launch();
        int before = ShadowLog.getLogsForTag("INTERSTITIAL FACE ERROR").size();
        // Three visits to notes try an ad on the first and third. Counts are measured from before,
        // since launch can log under the same tag.
        int[] expectedTries = {1, 1, 2};
        for (int expected : expectedTries) {
            openNotes();
            assertEquals(before + expected, ShadowLog.getLogsForTag("INTERSTITIAL FACE ERROR").size());
            // Going to the vault between visits makes each openNotes a new visit.
            openDrawerItem(R.id.nav_vault);
        }
    }

    @Test
    public void backLeavesDeleteModeThenSearchThenTheScreen() throws InterruptedException {
        NoteFragment notes = notesWith("a");
        row(notes, 0).performLongClick();
        idle();
        // Back leaves delete mode first, then closes search, and only then leaves notes for the
        // vault.
        activity.onBackPressed();
        idle();
        assertFalse(notes.mToolbar.isShown());
        click(activity.findViewById(R.id.toolbar).findViewById(R.id.action_search));
        activity.onBackPressed();
        idle();
        assertFalse(notes.mSearchViewComponent.isShown());
        assertEquals(R.id.nav_note, currentDestination());
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_vault, currentDestination());
    }
}
