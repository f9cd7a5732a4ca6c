/*
 * Binds LockScreenActivity's title text, PIN field and unlock button on top of the base toolbar
 * binding; a click on the button calls unlock, and unbind removes that listener and clears these
 * fields before the base class clears the toolbar.
 */
package com.dornelia.hidefile.ui.lock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.ui.BaseActivity_ViewBinding;

public class LockScreenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LockScreenActivity target;

  private View view7f0a0071;

  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    // super binds the toolbar from the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.tvLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_title, "field 'tvLockTitle'", TextView.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.edt_pin, "field 'edtPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_unlock, "method 'unlock'");
    view7f0a0071 = view;
    // The debouncing listener ignores a second click that comes before the first has settled, so a
    // quick double tap runs unlock once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlock();
      }
    });
  }

  @Override
  public void unbind() {
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLockTitle = null;
    target.edtPin = null;

    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
