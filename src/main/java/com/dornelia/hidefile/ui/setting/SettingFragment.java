/*
 * Settings screen with two switches, one for shake-to-home and one for sorting notes by creation
 * time; each switch starts from its stored preference and writes the new value back on every
 * change.
 */
package com.dornelia.hidefile.ui.setting;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.ui.BaseFragment;
import com.dornelia.hidefile.utils.PreferencesHelper;

/**
 * Each switch shows and saves its preference.
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.sw_shake_to_home)
    SwitchCompat swShakeToHome;
    @BindView(R.id.sw_sort_time_create_note)
    SwitchCompat swSortTimeCreateNote;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        // The states are set before initControl adds the listeners, so loading them does not write
        // them back.
        swShakeToHome.setChecked(PreferencesHelper.getBoolean(PreferencesHelper.SHAKE_TO_HOME));
        swSortTimeCreateNote.setChecked(PreferencesHelper.getBoolean(PreferencesHelper.IS_SORT_TIME_CREATE_NOTE));
    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each change is saved at once; the screen has no separate save step.
        swShakeToHome.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferencesHelper.putBoolean(PreferencesHelper.SHAKE_TO_HOME, isChecked));
        swSortTimeCreateNote.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferencesHelper.putBoolean(PreferencesHelper.IS_SORT_TIME_CREATE_NOTE, isChecked));
    }
}
