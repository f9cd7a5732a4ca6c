/*
 * Binds NoteDetailFragment's note text field from the fragment's inflated view and clears it on
 * unbind; a missing view fails at bind time, and a second unbind throws.
 */
package com.dornelia.hidefile.ui.note;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelia.hidefile.R;

public class NoteDetailFragment_ViewBinding implements Unbinder {
  private NoteDetailFragment target;

  public NoteDetailFragment_ViewBinding(NoteDetailFragment target, View source) {
    this.target = target;

    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
  }

  @Override
  public void unbind() {
    NoteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNote = null;
  }
}
