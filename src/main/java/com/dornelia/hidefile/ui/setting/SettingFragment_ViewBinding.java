/*
 * Binds SettingFragment's two switches from its inflated view and clears them on unbind, which
 * throws if it is called a second time.
 */
package com.dornelia.hidefile.ui.setting;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornelia.hidefile.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the view or the view is not a SwitchCompat.
    target.swShakeToHome = Utils.findRequiredViewAsType(source, R.id.sw_shake_to_home, "field 'swShakeToHome'", SwitchCompat.class);
    target.swSortTimeCreateNote = Utils.findRequiredViewAsType(source, R.id.sw_sort_time_create_note, "field 'swSortTimeCreateNote'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swShakeToHome = null;
    target.swSortTimeCreateNote = null;
  }
}
