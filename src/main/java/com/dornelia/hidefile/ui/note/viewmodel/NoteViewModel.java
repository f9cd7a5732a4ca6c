/*
 * Gives note screens access to the note table through the shared database's DAO and reads the note
 * sort preference. saveNote and deleteNote return Completables that do nothing until subscribed,
 * so the caller picks the thread; by default Room refuses database access on the main thread.
 */
package com.dornelia.hidefile.ui.note.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dornelia.hidefile.database.AppDatabase;
import com.dornelia.hidefile.database.dao.NoteDao;
import com.dornelia.hidefile.database.entity.Note;
import com.dornelia.hidefile.utils.PreferencesHelper;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

public class NoteViewModel extends AndroidViewModel {
    private final NoteDao noteDao;

    public NoteViewModel(Application application) {
        super(application);
        // Building from the application keeps the DAO from holding an activity, which this view
        // model can outlive.
        noteDao = AppDatabase.getInstance(application).noteDao();
    }

    /**
     * All notes, newest created first.
     */
    public LiveData<List<Note>> getListNote() {
        return noteDao.getAll();
    }

    public Completable saveNote(Note note) {
        return Completable.fromAction(() -> noteDao.insert(note));
    }

    public Completable deleteNote(List<Long> ids) {
        return Completable.fromAction(() -> noteDao.delete(ids));
    }

    public boolean isSortTimeCreate() {
        return PreferencesHelper.getBoolean(PreferencesHelper.IS_SORT_TIME_CREATE_NOTE);
    }
}
