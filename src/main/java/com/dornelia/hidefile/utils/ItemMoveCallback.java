/*
 * Lets a RecyclerView's rows be reordered by long-press dragging up or down, with swiping turned
 * off. On each drag step it passes the source and target adapter positions to the contract's
 * onRowMoved. When a drag starts, the held row goes to onRowSelected, and when the gesture ends it
 * goes to onRowClear. Only FolderSortAdapter.ListViewHolder rows reach those two callbacks.
 */
package com.dornelia.hidefile.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.hidefile.ui.vault.adapter.FolderSortAdapter;

public class ItemMoveCallback extends ItemTouchHelper.Callback {


    private final ItemTouchHelperContract mAdapter;


    public ItemMoveCallback(ItemTouchHelperContract mAdapter) {
        this.mAdapter = mAdapter;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only vertical drag directions are allowed, and a swipe flag of 0 means no row can be
        // swiped away.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {

        // Returning true tells ItemTouchHelper the row now sits at the target position, so the
        // next step is measured from there.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof FolderSortAdapter.ListViewHolder) {
                FolderSortAdapter.ListViewHolder myViewHolder =
                        (FolderSortAdapter.ListViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // This runs after the gesture and its settle animation finish, so onRowClear is the
        // counterpart of the earlier onRowSelected call.
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof FolderSortAdapter.ListViewHolder) {
            FolderSortAdapter.ListViewHolder myViewHolder =
                    (FolderSortAdapter.ListViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(FolderSortAdapter.ListViewHolder myViewHolder);

        void onRowClear(FolderSortAdapter.ListViewHolder myViewHolder);

    }

}
