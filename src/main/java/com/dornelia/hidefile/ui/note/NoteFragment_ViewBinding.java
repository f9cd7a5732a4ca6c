/*
 * Binds NoteFragment's fields to views found by id in a source view and sends clicks on five of
 * them to NoteFragment.click; unbind undoes both. Views that have a click handler are also kept in
 * fields so unbind can remove their listeners after clearing the fragment's fields. A required
 * view that is missing or of the wrong type makes the lookup throw instead of leaving a field
 * null.
 */
package com.dornelia.hidefile.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornelia.hidefile.R;
import com.dornelia.hidefile.widget.SearchViewComponent;

public class NoteFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private NoteFragment target;

  /**
   * Clickable views kept only so unbind can remove the listeners set in the constructor.
   */
  private View view7f0a0111;

  private View view7f0a0110;

  private View view7f0a015b;

  private View view7f0a0158;

  private View view7f0a013d;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    target.rcvNote = Utils.findRequiredViewAsType(source, R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNoNote = Utils.findRequiredViewAsType(source, R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
    // Looked up as a plain View first so the same reference can be stored in view7f0a0111 and
    // given a listener, then cast for the fragment's field.
    view = Utils.findRequiredView(source, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
    target.mFloatButton = Utils.castView(view, R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
    view7f0a0111 = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled. Each listener passes the clicked view to click(), which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_confirm_delete, "field 'mFloatButtonDelete' and method 'click'");
    target.mFloatButtonDelete = Utils.castView(view, R.id.fab_confirm_delete, "field 'mFloatButtonDelete'", FloatingActionButton.class);
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'click'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    view7f0a015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'click'");
    target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // im_back_search has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNote = null;
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.tvNoNote = null;
    target.mFloatButton = null;
    target.mFloatButtonDelete = null;
    target.mSearchViewComponent = null;
    target.imvList = null;
    target.imvGrid = null;

    // Clearing the listeners drops the views' references to the fragment, which each listener
    // holds through target.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
    view7f0a015b.setOnClickListener(null);
    view7f0a015b = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
  }
}
