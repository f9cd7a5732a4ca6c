/*
 * Binds VaultFragment's folder list and wires its add button to showDialogNewFolder; unbind
 * removes the click listener and clears the list field, and throws if called twice.
 */
package com.dornelia.hidefile.ui.vault;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornelia.hidefile.R;

public class VaultFragment_ViewBinding implements Unbinder {
  private VaultFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View view7f0a00e0;

  public VaultFragment_ViewBinding(final VaultFragment target, View source) {
    this.target = target;

    View view;
    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_add_folder, "method 'showDialogNewFolder'");
    view7f0a00e0 = view;
    // The listener is debounced, so a fast double tap opens only one new-folder dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogNewFolder();
      }
    });
  }

  @Override
  public void unbind() {
    VaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFolder = null;

    view7f0a00e0.setOnClickListener(null);
    view7f0a00e0 = null;
  }
}
