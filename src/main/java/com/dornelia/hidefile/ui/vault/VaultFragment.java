/*
 * Lists the folders under the app's vault directory in a draggable list and creates new ones.
 * loadFolders reads each subfolder's name and its saved pos from preferences, passes the list
 * through SortUtil.sortFolder and hands it to the adapter. The ItemTouchHelper sends drags to the
 * adapter, which saves the new positions. createFolder stores the new folder's pos before making
 * the folder, then reloads the list.
 */
package com.dornelia.hidefile.ui.vault;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.model.Folder;
import com.dornelia.hidefile.ui.BaseFragment;
import com.dornelia.hidefile.ui.vault.adapter.FolderSortAdapter;
import com.dornelia.hidefile.utils.ItemMoveCallback;
import com.dornelia.hidefile.utils.PreferencesHelper;
import com.dornelia.hidefile.utils.SortUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The vault's folders (folders under the app's own "vault" folder), in the order of their pos.
 * A long press drags a row to a new place; the button makes a new folder.
 */
public class VaultFragment extends BaseFragment {

    @BindView(R.id.rcv_folder)
    RecyclerView rcvFolder;

    private FolderSortAdapter mFolderSortAdapter;
    ItemMoveCallback itemMoveCallback;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.vault));
        mFolderSortAdapter = new FolderSortAdapter();
        rcvFolder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvFolder.setAdapter(mFolderSortAdapter);
        itemMoveCallback = new ItemMoveCallback(mFolderSortAdapter);
        new ItemTouchHelper(itemMoveCallback).attachToRecyclerView(rcvFolder);
    }

    @Override
    public void initData() {
        loadFolders();
    }

    private File getVaultDir() {
        // getFilesDir is the app's private storage; mkdirs creates the vault folder on first use
        // and does nothing if it already exists.
        File vaultDir = new File(getActivity().getFilesDir(), "vault");
        vaultDir.mkdirs();
        return vaultDir;
    }

    private void loadFolders() {
        List<Folder> lstFolder = new ArrayList<>();
        // Only directories are listed, so plain files in the vault root are skipped.
        for (File file : getVaultDir().listFiles(File::isDirectory)) {
            // The pos key is FOLDER_POS followed by the folder name, the same key
            // FolderSortAdapter writes after a move.
            lstFolder.add(new Folder(file.getName(), PreferencesHelper.getInt(PreferencesHelper.FOLDER_POS + file.getName())));
        }
        mFolderSortAdapter.setLstFolder(SortUtil.sortFolder(lstFolder));
    }

    @OnClick(R.id.fab_add_folder)
    void showDialogNewFolder() {
        EditText edtName = new EditText(getActivity());
        edtName.setHint(R.string.folder_name);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.new_folder)
                .setView(edtName)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> createFolder(edtName.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A new folder goes last.
     */
    private void createFolder(String name) {
        // The dialog trims the name before this call, so a name of only spaces arrives empty and
        // is refused.
        if (name.isEmpty()) {
            toast(getString(R.string.folder_name_empty));
            return;
        }
        // The current count is one past the last index, so with three folders at pos 0 to 2 the
        // new one gets 3 and sorts last.
        PreferencesHelper.putInt(PreferencesHelper.FOLDER_POS + name, mFolderSortAdapter.getItemCount());
        new File(getVaultDir(), name).mkdirs();
        loadFolders();
    }
}
