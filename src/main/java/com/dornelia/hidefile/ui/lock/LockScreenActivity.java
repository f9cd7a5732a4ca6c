package com.dornelia.hidefile.ui.lock;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.ui.BaseActivity;
import com.dornelia.hidefile.utils.PreferencesHelper;

/**
 * Asks for the PIN. Until "first set pass" is set, the PIN entered becomes the PIN; after that only
 * that PIN closes this screen and shows the app again.
 */
public class LockScreenActivity extends BaseActivity {
    private static final String KEY_PASS = "pass";

    @BindView(R.id.tv_lock_title)
    TextView tvLockTitle;
    @BindView(R.id.edt_pin)
    EditText edtPin;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public void initView() {
        super.initView();
        tvLockTitle.setText(PreferencesHelper.getBoolean(PreferencesHelper.IS_FIRST_SET_PASS) ? R.string.enter_pin : R.string.set_pin);
    }

    @OnClick(R.id.btn_unlock)
    void unlock() {
        String pin = edtPin.getText().toString();
        if (pin.isEmpty()) {
            Toast.makeText(this, R.string.empty_pin, Toast.LENGTH_SHORT).show();
        } else if (!PreferencesHelper.getBoolean(PreferencesHelper.IS_FIRST_SET_PASS)) {
            PreferencesHelper.putString(KEY_PASS, pin);
            PreferencesHelper.putBoolean(PreferencesHelper.IS_FIRST_SET_PASS, true);
            finish();
        } else if (pin.equals(PreferencesHelper.getString(KEY_PASS))) {
            finish();
        } else {
            edtPin.setText("");
            Toast.makeText(this, R.string.wrong_pin, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back does not lead into the app: it goes to the device's home screen.
     */
    @Override
    public void onBackPressed() {
        getHomeDevice();
    }
}
