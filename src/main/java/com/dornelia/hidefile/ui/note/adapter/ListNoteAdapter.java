/*
 * RecyclerView adapter for the note list, with selection and text search. addAll replaces both the
 * shown list and the unfiltered copy, and getFilter builds a filter over that copy and writes its
 * result back into the shown list. While canSelect is on, a tap reports the row's position and its
 * new checked state; otherwise a tap or a long press reports the note itself. The adapter never
 * changes lstStatusItem, so a checkbox changes only after its owner updates that list and the row
 * is bound again.
 */
package com.dornelia.hidefile.ui.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.hidefile.R;
import com.dornelia.hidefile.database.entity.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows lstData, the notes that pass the current filter. lstStatusItem holds the selected
 * positions; it is the caller's list, read while selecting.
 */
public class ListNoteAdapter extends RecyclerView.Adapter<ListNoteAdapter.NoteViewHolder> implements Filterable {
    /**
     * This is the list object the caller passed in; clear and addAll change it in place, so the
     * caller's reference always sees what is shown.
     */
    private final List<Note> lstData;
    /**
     * The unfiltered notes that the filter searches; it is a separate copy, so filtering lstData
     * does not shrink it.
     */
    private List<Note> lstDataAll;
    private final List<Integer> lstStatusItem;
    private boolean canSelect;
    private ItemClickListener mItemClickListener;

    public ListNoteAdapter(List<Note> lstData, List<Integer> lstStatusItem) {
        this.lstData = lstData;
        this.lstDataAll = new ArrayList<>(lstData);
        this.lstStatusItem = lstStatusItem;
    }

    public void addAll(List<Note> notes) {
        lstDataAll = new ArrayList<>(notes);
        lstData.clear();
        lstData.addAll(notes);
        notifyDataSetChanged();
    }

    public List<Note> getLstData() {
        return lstData;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        Note note = lstData.get(position);
        holder.tvContent.setText(note.content);
        holder.cbSelect.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        // Selection is kept by position in the shown list, not by note id.
        holder.cbSelect.setChecked(lstStatusItem.contains(position));
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener == null) return;
            // The position is read at click time because the one this row was bound with can be
            // stale after moves or removals.
            int pos = holder.getAdapterPosition();
            if (canSelect) {
                mItemClickListener.onItemSelectListener(pos, !lstStatusItem.contains(pos));
            } else {
                mItemClickListener.onItemClickListener(lstData.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mItemClickListener != null && !canSelect) {
                mItemClickListener.onLongClickListener(lstData.get(holder.getAdapterPosition()));
            }
            // Returning true consumes the long press in both modes, so no plain click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    /**
     * Keeps the notes whose text holds the query, ignoring case; an empty query shows all.
     */
    @Override
    public Filter getFilter() {
        // While nothing is filtered out, the shown list holds all notes in their current order.
        if (lstData.size() == lstDataAll.size()) lstDataAll = new ArrayList<>(lstData);
        // Captured now, so a later addAll that replaces lstDataAll does not change the list this
        // filter searches.
        List<Note> source = lstDataAll;
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on a worker thread; both sides are lowercased, so a query of "Note"
                // matches the text "note".
                String query = constraint.toString().toLowerCase();
                List<Note> result = new ArrayList<>();
                for (Note note : source) {
                    if (note.content.toLowerCase().contains(query)) result.add(note);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread, so lstData changes only there, next to
                // its notifyDataSetChanged.
                lstData.clear();
                lstData.addAll((List<Note>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    static class NoteViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;
        final CheckBox cbSelect;

        NoteViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            cbSelect = itemView.findViewById(R.id.cb_select);
        }
    }

    /**
     * onItemSelectListener gets the position and the state the row should change to: true when the
     * row was not yet selected.
     */
    public interface ItemClickListener {
        void onItemClickListener(Note note);

        void onLongClickListener(Note note);

        void onItemSelectListener(Integer position, boolean isSelect);
    }
}
