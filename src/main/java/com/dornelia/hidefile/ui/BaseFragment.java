/*
 * Base for the app's fragments: onCreateView inflates the layout and binds its views, then
 * onViewCreated calls the init hooks in a fixed order, so bound views are ready in initView and
 * the view model is ready from initData onward. The helpers pass toolbar title, icon, visibility
 * and drawer state to the host activity, which must be a BaseActivity, and a MainActivity for the
 * drawer. onDestroyView ends subscriptions, removes this fragment's back listener from the
 * activity if it is still the one installed, and unbinds views.
 */
package com.dornelia.hidefile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dornelia.hidefile.MainActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Inflates getLayoutResource, binds its views, then runs initView, initViewModel, initData and
 * initControl. Subscriptions in compositeDisposable end with the view.
 */
public abstract class BaseFragment extends Fragment {

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Unbinder unbinder;
    private OnBackPressListener onBackPressListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewModel();
        initData();
        initControl();
    }

    public abstract int getLayoutResource();

    public void initViewModel() {
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void initControl() {
    }

    /**
     * Returns true when the activity should go on with its own back handling.
     */
    public boolean onBackPress() {
        return true;
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        onBackPressListener = listener;
        // The activity's onBackPressed calls this listener; keeping a copy here lets onDestroyView
        // tell whether it is still the one installed.
        getBaseActivity().setOnBackPressListener(listener);
    }

    public void setTitleToolbarCenter(String title) {
        getBaseActivity().setTitleToolbarCenter(title);
    }

    public void showHideToolbarActivity(boolean isShow) {
        getBaseActivity().mToolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setNavigationIcon(int resId) {
        getBaseActivity().mToolbar.setNavigationIcon(resId);
    }

    public void setStageDrawerLayout(boolean isLocked) {
        ((MainActivity) getActivity()).setStageDrawerLayout(isLocked);
    }

    public void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, so the same CompositeDisposable can take new subscriptions if the
        // view is created again.
        compositeDisposable.clear();
        // The next screen may have set its own listener already.
        if (onBackPressListener != null && getBaseActivity().getOnBackPressListener() == onBackPressListener) {
            getBaseActivity().setOnBackPressListener(null);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface OnBackPressListener {
        boolean onBackPress();
    }
}
