/*
 * Shows the user's notes in a list or a two-column grid, with a search mode, a multi-select delete
 * mode and an interstitial ad when the view is created. initControl and initViewModel both use the
 * adapter that initView creates, so initView must run before them. Each note list the view model
 * emits goes into the adapter and is re-sorted by update time unless the view model asks for
 * creation order. Selected positions live in lstStatusItem, which the adapter also receives; the
 * delete dialog turns them into note ids for the view model. Search and delete modes each swap the
 * activity toolbar, the drawer state and the floating buttons, and a back press leaves whichever
 * mode is open.
 */
package com.dornelia.hidefile.ui.note;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornelia.hidefile.R;
import com.dornelia.hidefile.database.entity.Note;
import com.dornelia.hidefile.ui.BaseFragment;
import com.dornelia.hidefile.ui.note.adapter.ListNoteAdapter;
import com.dornelia.hidefile.ui.note.viewmodel.NoteViewModel;
import com.dornelia.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;
import com.dornelia.hidefile.utils.AdsHelper;
import com.dornelia.hidefile.utils.LocalPrefManager;
import com.dornelia.hidefile.utils.PrefConstant;
import com.dornelia.hidefile.utils.PreferencesHelper;
import com.dornelia.hidefile.utils.Toolbox;
import com.dornelia.hidefile.widget.SearchViewComponent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoteFragment extends BaseFragment {

    @BindView(R.id.rcv_note)
    RecyclerView rcvNote;
    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_no_note)
    TextView tvNoNote;
    @BindView(R.id.fab_creat_note)
    FloatingActionButton mFloatButton;
    @BindView(R.id.fab_confirm_delete)
    FloatingActionButton mFloatButtonDelete;
    @BindView(R.id.searchViewComponent)
    SearchViewComponent mSearchViewComponent;
    @BindView(R.id.imv_list)
    ImageView imvList;
    @BindView(R.id.imv_grid)
    ImageView imvGrid;

    private ActionMenuItemView menuItemDelete;
    private ActionMenuItemView menuItemSearch;
    private ListNoteAdapter mListNoteAdapter;
    /**
     * Adapter positions of the notes selected in delete mode, kept without duplicates. The same
     * instance goes to the adapter's constructor and is only cleared, never replaced, so both
     * sides keep one list.
     */
    private List<Integer> lstStatusItem = new ArrayList<>();
    private NoteViewModel mNoteViewModel;
    /**
     * Created in onViewCreated. The ad setup methods read their flags and the page counter through
     * it, so it must exist before facebookInterstitialSetup runs.
     */
    LocalPrefManager shared = null;
    /**
     * Kept in a field so the load listener can show the ad and onDestroyView can destroy it. It
     * stays null when the counter or the flags skip the Facebook path.
     */
    private InterstitialAd facebookInterstitialAd;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_note;
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so every fragment of that activity that asks for NoteViewModel
        // gets this same instance, and it outlives this fragment's view.
        mNoteViewModel = ViewModelProviders.of(getActivity()).get(NoteViewModel.class);
        mNoteViewModel.getListNote().observe(getViewLifecycleOwner(), notes -> {
            mListNoteAdapter.addAll(notes);
            tvNoNote.setVisibility(mListNoteAdapter.getLstData().isEmpty() ? View.VISIBLE : View.GONE);
            // Creation order leaves the list as the view model delivered it. Otherwise
            // sortListNote reorders it in place.
            if (!mNoteViewModel.isSortTimeCreate()) sortListNote();
        });
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        mListNoteAdapter = new ListNoteAdapter(new ArrayList<>(), lstStatusItem);
        // Grid is the default when no layout choice has been stored yet.
        setLayoutManagerRcv(PreferencesHelper.getBoolean(PreferencesHelper.IS_GRID_NOTE, true));
        rcvNote.setAdapter(mListNoteAdapter);
        toolbarTitle.setText(getResources().getString(R.string.notes));
        setTitleToolbarCenter(getResources().getString(R.string.notes));
        // This fragment's own toolbar carries the delete-mode menu, and setStageToolbarDelete
        // toggles its visibility. Its navigation button leaves delete mode.
        mToolbar.inflateMenu(R.menu.menu_main_note_delete);
        mToolbar.setNavigationOnClickListener(v -> setStageToolbarDelete(false));
        // The menu items are looked up as views after inflateMenu so that initControl can set
        // plain click listeners on them.
        menuItemDelete = mToolbar.findViewById(R.id.action_delete);
        menuItemSearch = mToolbar.findViewById(R.id.action_search);
        // The icon of the current layout gets color_FE792D and the other gets color_828282.
        // click() applies the same pair whenever the layout changes.
        if (PreferencesHelper.getBoolean(PreferencesHelper.IS_GRID_NOTE, true)) {
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.color_828282));
        } else {
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initControl() {
        super.initControl();
        mListNoteAdapter.setmItemClickListener(new ListNoteAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(Note note) {
                openDetailScreen(note);
                // Closing an open search also empties the search text and restores the activity
                // toolbar and the drawer state.
                if (mSearchViewComponent.isShown()) openOrCloseSearchView(false);
            }

            @Override
            public void onLongClickListener(Note note) {
                // A long press enters delete mode only while search is closed. The delete button
                // zooms in and is made VISIBLE when the animation ends.
                if (!mSearchViewComponent.isShown()) {
                    setStageToolbarDelete(true);
                    YoYo.with(Techniques.ZoomIn)
                            .duration(300)
                            .onEnd(animator -> mFloatButtonDelete.setVisibility(View.VISIBLE))
                            .playOn(mFloatButtonDelete);
                }
            }

            @Override
            public void onItemSelectListener(Integer position, boolean isSelect) {
                if (isSelect) {
                    // The linear scan keeps lstStatusItem free of duplicates, so selecting the
                    // same position twice stores it once.
                    boolean isNotAdd = true;
                    for (Integer i : lstStatusItem) {
                        if (i.equals(position)) {
                            isNotAdd = false;
                            break;
                        }
                    }
                    if (isNotAdd) lstStatusItem.add(position);
                } else {
                    // position is an Integer, so this calls List.remove(Object) and removes that
                    // value rather than the element at that index. Removing a value that is not in
                    // the list does nothing.
                    lstStatusItem.remove(position);
                }
                mListNoteAdapter.notifyItemChanged(position);
            }
        });
        setOnBackPressListener(this::onBackPress);
        menuItemSearch.setOnClickListener(v -> openOrCloseSearchView(true));
        // Same entry into delete mode as a long press, reached from the fragment toolbar's delete
        // item.
        menuItemDelete.setOnClickListener(v -> {
            if (!mSearchViewComponent.isShown()) {
                setStageToolbarDelete(true);
                YoYo.with(Techniques.ZoomIn)
                        .duration(300)
                        .onEnd(animator -> mFloatButtonDelete.setVisibility(View.VISIBLE))
                        .playOn(mFloatButtonDelete);
            }
        });
        mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
            @Override
            public void onTextChangeListener(String searchContent) {
                // Each text change refilters the adapter through its Filter.
                mListNoteAdapter.getFilter().filter(searchContent);
            }

            @Override
            public void onCloseSearchView() {
                openOrCloseSearchView(false);
            }
        });
    }

    private void showDialogConfirmDelete() {
        new NewConfirmDeleteDialog.Builder().setContent(getResources().getString(R.string.text_confirm_delete_note_new))
                .setOnClickListener(new NewConfirmDeleteDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK() {
                        // With nothing selected, OK only shows a toast and nothing is deleted.
                        if (lstStatusItem.isEmpty()) {
                            toast(getString(R.string.must_select_one_item));
                        } else {
                            List<Long> lstIdNoteDelete = new ArrayList<>();
                            for (Integer i : lstStatusItem) {
                                // Each selected position is turned into a note id through the
                                // adapter's current data list, so the positions must still match
                                // that list. For example, selections {0, 2} over notes with ids 7,
                                // 4 and 9 give [7, 9].
                                lstIdNoteDelete.add(mListNoteAdapter.getLstData().get(i).id);
                            }
                            // The delete runs on the io scheduler. Delete mode is left on the main
                            // thread only after it completes; a failed delete keeps it and says so.
                            compositeDisposable.add(mNoteViewModel.deleteNote(lstIdNoteDelete)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            () -> {
                                                toast(getString(R.string.delete_success));
                                                setStageToolbarDelete(false);
                                            },
                                            throwable -> toast(getString(R.string.delete_failed))
                                    ));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity()).show();
    }

    /**
     * One handler for the five views that NoteFragment_ViewBinding wires to it; it dispatches on
     * the clicked view's id.
     */
    @OnClick({R.id.fab_creat_note, R.id.fab_confirm_delete, R.id.im_back_search, R.id.imv_list, R.id.imv_grid})
    void click(View view) {
        switch (view.getId()) {
            case R.id.fab_creat_note:
                // With null, the bundle stays empty and the detail screen gets no NOTE_DATA.
                openDetailScreen(null);
                break;
            case R.id.fab_confirm_delete:
                showDialogConfirmDelete();
                break;
            case R.id.im_back_search:
                // The search back button also leaves delete mode.
                openOrCloseSearchView(false);
                setStageToolbarDelete(false);
                break;
            case R.id.imv_list:
                // The choice is stored before the layout changes, so the next initView restores
                // the list layout.
                PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, false);
                setLayoutManagerRcv(false);
                imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));
                break;
            case R.id.imv_grid:
                PreferencesHelper.putBoolean(PreferencesHelper.IS_GRID_NOTE, true);
                setLayoutManagerRcv(true);
                imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
                imvList.setColorFilter(getResources().getColor(R.color.color_828282));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_note, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the activity menu inflated in onCreateOptionsMenu. Returning true marks the item
        // as consumed; other ids go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_search:
                openOrCloseSearchView(true);
                return true;
            case R.id.action_delete:
                if (!mSearchViewComponent.isShown()) {
                    setStageToolbarDelete(true);
                    YoYo.with(Techniques.ZoomIn)
                            .duration(300)
                            .onEnd(animator -> mFloatButtonDelete.setVisibility(View.VISIBLE))
                            .playOn(mFloatButtonDelete);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opening hides the activity toolbar, sets the back icon, zooms the create button out, updates
     * the drawer state and shows the keyboard. Closing reverses these steps and empties the search
     * text.
     */
    private void openOrCloseSearchView(boolean isOpen) {
        mSearchViewComponent.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        showHideToolbarActivity(!isOpen);
        setNavigationIcon(isOpen ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base);
        YoYo.with(isOpen ? Techniques.ZoomOut : Techniques.ZoomIn)
                .duration(300).playOn(mFloatButton);
        setStageDrawerLayout(isOpen);
        if (isOpen) Toolbox.showSoftKeyboard(getActivity());
        else mSearchViewComponent.setEdtSearch("");
    }

    private void setLayoutManagerRcv(boolean isGrid) {
        // Grid is a two-column vertical staggered layout, where items of different heights pack
        // unevenly; list is a single column.
        RecyclerView.LayoutManager mLayoutManager = isGrid ?
                new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) :
                new LinearLayoutManager(getActivity());
        rcvNote.setLayoutManager(mLayoutManager);
        mListNoteAdapter.notifyDataSetChanged();
    }

    private void sortListNote() {
        // Sorts the adapter's list in place, newest first, using dateUpdate and falling back to id
        // when dateUpdate is 0. For example, notes (id 3, dateUpdate 0) and (id 5, dateUpdate
        // 1000) get keys 3 and 1000, so the second comes first. Long.compare avoids the overflow
        // that subtracting two longs could cause.
        Collections.sort(mListNoteAdapter.getLstData(), (note1, note2) -> {
            long first = note1.id;
            long second = note2.id;
            // Its only caller checks isSortTimeCreate() first, so this branch is taken there; the
            // id-only keys apply if the setting reads true.
            if (!mNoteViewModel.isSortTimeCreate()) {
                first = note1.dateUpdate == 0 ? note1.id : note1.dateUpdate;
                second = note2.dateUpdate == 0 ? note2.id : note2.dateUpdate;
            }
            return Long.compare(second, first);
        });
        mListNoteAdapter.notifyDataSetChanged();
    }

    /**
     * Switches delete mode on or off. The fragment toolbar takes the activity toolbar's place, the
     * adapter allows selection, and every item is rebound so selection marks appear or clear.
     */
    private void setStageToolbarDelete(boolean isOpen) {
        showHideToolbarActivity(!isOpen);
        mToolbar.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        setStageDrawerLayout(isOpen);
        mListNoteAdapter.setCanSelect(isOpen);
        mListNoteAdapter.notifyDataSetChanged();
        if (isOpen) {
            // Selections start empty on each entry; leaving the mode keeps them until the next
            // entry.
            lstStatusItem.clear();
            YoYo.with(Techniques.ZoomOut).duration(300).playOn(mFloatButton);
        } else {
            // The delete button is animated out only if it is visible. It becomes GONE when that
            // animation ends, unless the view has gone meanwhile.
            if (mFloatButtonDelete.isShown())
                YoYo.with(Techniques.ZoomOut)
                        .duration(300)
                        .onEnd(animator -> { if (mFloatButtonDelete != null) mFloatButtonDelete.setVisibility(View.GONE); })
                        .playOn(mFloatButtonDelete);
            // When delete mode is left, the create button zooms back in.
            YoYo.with(Techniques.ZoomIn).duration(300).playOn(mFloatButton);
        }
    }

    private void openDetailScreen(Note note) {
        Bundle bundle = new Bundle();
        // putSerializable takes a Serializable, so Note must implement it.
        if (note != null) bundle.putSerializable(NoteDetailFragment.NOTE_DATA, note);
        // Needs the fragment's view, so this works only while the view exists.
        Navigation.findNavController(getView()).navigate(R.id.action_nav_note_to_note_detail, bundle);
    }

    @Override
    public boolean onBackPress() {
        // Delete mode is closed first, then search.
        if (mToolbar.isShown()) {
            setStageToolbarDelete(false);
            setStageDrawerLayout(false);
            // Returns false when the press closed one of the two modes and true when neither was
            // open.
            return false;
        } else if (mSearchViewComponent.isShown()) {
            openOrCloseSearchView(false);
            return false;
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before facebookInterstitialSetup, which reads and writes through it.
        shared = new LocalPrefManager(getActivity());
        facebookInterstitialSetup();
    }

    @Override
    public void onDestroyView() {
        if (facebookInterstitialAd != null) {
            // Destroyed along with the view and set to null so the field never holds a destroyed
            // ad.
            facebookInterstitialAd.destroy();
            facebookInterstitialAd = null;
        }
        super.onDestroyView();
    }

    /**
     * Runs on every view creation. The counter is stored incremented before any flag check, so it
     * counts every visit: stored values 0, 1, 2 and 3 load, skip, load and skip. When ads are on
     * but the Facebook flags are off, AdMob is tried instead. Whichever ad loads is shown at once.
     */
    private void facebookInterstitialSetup() {
        //HANDLE ADS PER PAGE COUNTER HERE
        int noteAdsCounter = shared.pull(PrefConstant.NOTE_PAGE_ADS_COUNTER, 0);
        //UPDATE NEW NUMBER COUNTER
        shared.push(PrefConstant.NOTE_PAGE_ADS_COUNTER, noteAdsCounter + 1);

        //HANDLE FREQUENCE, ONLY SHOW ADS EVERY 2 TIMES ON THIS PAGE
        if (noteAdsCounter % 2 != 0) return;

        //HANDLE IF WE ACTIVATE ADS FEATURE ON THIS APP
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) return;

        //HANDLE IF FACEBOOK ADS ARE DISABLED
        if (!shared.pull(PrefConstant.IS_FACEBOOK_ACTIVE, true) || !shared.pull(PrefConstant.IS_FACEBOOK_INTERSTITIAL_ACTIVE, true)) {
            // With Facebook interstitials off, AdMob is the fallback, and it checks its own flags.
            admobInterstitialSetup();
            return;
        }

        // The placement id comes from AdsHelper and is read through the same preferences.
        facebookInterstitialAd = new InterstitialAd(getActivity(), AdsHelper.facebookInterstitialID(shared));

        InterstitialAdListener facebookListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //FALL BACK TO ADMOB ADS
                Log.d("INTERSTITIAL FACE ERROR", adError.getErrorMessage());
                // A load error also falls back to AdMob, so a visit can still show an ad.
                admobInterstitialSetup();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only if it is loaded and not invalidated.
                if (facebookInterstitialAd.isAdLoaded()) {
                    if (!facebookInterstitialAd.isAdInvalidated()) {
                        facebookInterstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookInterstitialAd
                .buildLoadAdConfig()
                .withAdListener(facebookListener)
                .build();
        // loadAd returns at once; the listener's callbacks report the result later.
        facebookInterstitialAd.loadAd(loadAdConfig);
    }

    private void admobInterstitialSetup() {
        // Returns without loading when ads or AdMob interstitials are switched off; each flag
        // counts as true when unset.
        if (!shared.pull(PrefConstant.IS_ADS_ACTIVE, true)) return;
        if (!shared.pull(PrefConstant.IS_ADMOB_ACTIVE, true) || !shared.pull(PrefConstant.IS_ADMOB_INTERSTITIAL_ACTIVE, true))
            return;

        // A new ad object on each call, reachable only through this local and its listener.
        com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getActivity());
        admobInterstitialAd.setAdUnitId(AdsHelper.admobInterstitialID(shared));

        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shown as soon as it loads.
                if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("INTERSTITIAL ADMOB ER", adError.getMessage());
            }
        });

        // Device ids in this list receive test ads. The configuration is set on MobileAds for the
        // whole app before the request, so it covers this request and any later ones.
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
