package com.dornelia.hidefile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.ui.lock.LockScreenActivity;

/**
 * Sets the layout from getLayoutResource, binds its views, makes the toolbar (if the layout has
 * one) the action bar, then runs initView and initData. Back goes to the current fragment's
 * listener first.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    private Unbinder unbinder;
    private BaseFragment.OnBackPressListener onBackPressListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract int getLayoutResource();

    public void initView() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The title is shown once, centred in tvTitle, not by the action bar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void initData() {
    }

    public TextView tvTitle() {
        return null;
    }

    public void setTitleToolbarCenter(String title) {
        if (tvTitle() != null) {
            tvTitle().setText(title);
        }
    }

    public BaseFragment.OnBackPressListener getOnBackPressListener() {
        return onBackPressListener;
    }

    public void setOnBackPressListener(BaseFragment.OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }

    /**
     * Sends the user to the device's home screen; the app stays as it is in the background.
     */
    public void getHomeDevice() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the lock screen over this activity; isFinish also finishes this activity.
     */
    public void openLockScreen(boolean isFinish) {
        startActivity(new Intent(this, LockScreenActivity.class));
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A listener that returns false has handled the press itself.
        if (onBackPressListener == null || onBackPressListener.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // After super, whose fragments may still use the views as they go.
        super.onDestroy();
        unbinder.unbind();
    }
}
