/*
 * ButterKnife binding for MainActivity. After the base class binds its own views, it finds four
 * required views in the source view and assigns them to the activity's fields. unbind clears those
 * fields before the base unbind runs. A second unbind throws, because the target reference has
 * already been set to null.
 */
package com.dornelia.hidefile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dornelia.hidefile.ui.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.toolbarTitle = null;
    target.bannerContainer = null;

    super.unbind();
  }
}
