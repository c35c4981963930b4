/*
 * Displays a list of strings in item_row rows, switching to item_loading wherever the list holds
 * null. getItemViewType decides the type from the element, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder sets text only for item holders. mItemList is public, so the
 * owner edits it directly and must notify the adapter afterwards.
 */
package app.beltetec.hras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;

import java.util.List;

/**
 * Shows the rows of LoadMoreActivity. A null entry in mItemList stands for the loading row at that
 * position.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    public List<String> mItemList;

    public LoadMoreAdapter(List<String> itemList) {
        mItemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // The loading row has nothing to bind, so an empty anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) { };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).tvItem.setText(mItemList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for ["a", "b", null], positions 0 and 1 are items and position 2 is the loading
        // row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ItemViewHolder(View view) {
            super(view);
            tvItem = (TextView) view.findViewById(R.id.tvItem);
        }
    }
}
