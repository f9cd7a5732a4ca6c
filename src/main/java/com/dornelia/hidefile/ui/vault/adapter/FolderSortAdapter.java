/*
 * Adapter for the vault's folder list that also receives drag events through ItemMoveCallback.
 * setLstFolder replaces the rows. onRowMoved moves one folder, renumbers every folder's pos from 0
 * and saves each under its name, so the next load restores the order. onRowSelected and onRowClear
 * tint and untint the dragged row.
 */
package com.dornelia.hidefile.ui.vault.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.model.Folder;
import com.dornelia.hidefile.utils.ItemMoveCallback;
import com.dornelia.hidefile.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The vault's folders, in the order the user drags them into. Each move saves every folder's new
 * pos.
 */
public class FolderSortAdapter extends RecyclerView.Adapter<FolderSortAdapter.ListViewHolder>
        implements ItemMoveCallback.ItemTouchHelperContract {
    /**
     * The adapter owns this list: setLstFolder copies the given folders in, so later changes to
     * the caller's list do not show here.
     */
    private final List<Folder> lstFolder = new ArrayList<>();

    public void setLstFolder(List<Folder> folders) {
        lstFolder.clear();
        lstFolder.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.tvFolderName.setText(lstFolder.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return lstFolder.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the rows in between; moving from 0 to 2 in [A, B, C]
        // gives [B, C, A].
        lstFolder.add(toPosition, lstFolder.remove(fromPosition));
        // Every folder is renumbered, not just the two ends, because all the rows between them
        // shifted by one.
        for (int i = 0; i < lstFolder.size(); i++) {
            Folder folder = lstFolder.get(i);
            folder.setPos(i);
            PreferencesHelper.putInt(PreferencesHelper.FOLDER_POS + folder.getName(), i);
        }
        // notifyItemMoved, not notifyDataSetChanged, so the dragged row keeps its animation under
        // the finger.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(ListViewHolder myViewHolder) {
        myViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(myViewHolder.itemView.getContext(), R.color.color_FFE0CC));
    }

    @Override
    public void onRowClear(ListViewHolder myViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        final TextView tvFolderName;

        ListViewHolder(View itemView) {
            super(itemView);
            tvFolderName = itemView.findViewById(R.id.tv_folder_name);
        }
    }
}
