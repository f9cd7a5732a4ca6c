package com.dornelia.hidefile.ui.note;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.database.entity.Note;
import com.dornelia.hidefile.ui.BaseFragment;
import com.dornelia.hidefile.ui.note.viewmodel.NoteViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Writes a new note (no NOTE_DATA) or edits the one in NOTE_DATA. The note is saved when the user
 * goes back. The drawer stays locked meanwhile, so the toolbar icon acts as back.
 */
public class NoteDetailFragment extends BaseFragment {
    public static final String NOTE_DATA = "NOTE_DATA";

    @BindView(R.id.edt_note)
    EditText edtNote;

    private Note note;
    private NoteViewModel mNoteViewModel;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note_detail;
    }

    @Override
    public void initViewModel() {
        mNoteViewModel = ViewModelProviders.of(getActivity()).get(NoteViewModel.class);
    }

    @Override
    public void initView() {
        setStageDrawerLayout(true);
        Bundle arguments = getArguments();
        note = arguments == null ? null : (Note) arguments.getSerializable(NOTE_DATA);
        if (note != null) edtNote.setText(note.content);
    }

    @Override
    protected void initControl() {
        super.initControl();
        setOnBackPressListener(this::onBackPress);
    }

    /**
     * Saves a new note with its creation time as id, or an edited one with the edit time as
     * dateUpdate. An empty note, or one left as it was, is not saved.
     */
    @Override
    public boolean onBackPress() {
        String content = edtNote.getText().toString();
        if (!content.trim().isEmpty() && (note == null || !content.equals(note.content))) {
            Note saved = note == null ? new Note() : note;
            if (note == null) {
                saved.id = System.currentTimeMillis();
            } else {
                saved.dateUpdate = System.currentTimeMillis();
            }
            saved.content = content;
            // Not tied to this view, which goes away as navigation goes back; a failure is told
            // through the application.
            Context app = getContext().getApplicationContext();
            mNoteViewModel.saveNote(saved).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> { }, throwable -> Toast.makeText(app, R.string.save_failed, Toast.LENGTH_SHORT).show());
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        setStageDrawerLayout(false);
        super.onDestroyView();
    }
}
