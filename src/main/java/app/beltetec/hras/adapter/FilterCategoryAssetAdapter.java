/*
 * Shows reimbursement categories as a single-choice list and keeps the chosen category's ID and
 * name in the default SharedPreferences. Each binding reads the saved ID and works out which
 * position is checked, so a selection survives recreating the screen. Tapping either the radio
 * button or the row container moves the check, redraws the old and new rows, and saves the choice.
 * A null list entry makes a loading row.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataReimbursCategoryItem;
import app.beltetec.hras.util.Validation;

import java.util.List;

public class FilterCategoryAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public List<DataReimbursCategoryItem> mItemList;
    /**
     * Static, so it is shared by every instance of this adapter; -1 means nothing is checked yet.
     */
    private static int lastCheckedPos = -1;
    private Context context;

    public FilterCategoryAssetAdapter(List<DataReimbursCategoryItem> mData, Context context) {
        this.mItemList = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //check what type of view our position is
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category_asset, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //What holder are we dealing with?
        if (holder instanceof ItemViewHolder) {
            //Item view
            populateItemRows((ItemViewHolder) holder, position);
        } else {
            //Loading ViewHolder
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategory;
        public RadioButton rb_category;
        public ConstraintLayout container_layout;

        public ItemViewHolder(View v) {
            super(v);
            txtCategory = v.findViewById(R.id.txtCategory);
            rb_category = v.findViewById(R.id.rb_category);
            container_layout = v.findViewById(R.id.container_layout);
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DataReimbursCategoryItem item = mItemList.get(position);

        holder.txtCategory.setText(item.getName());

        // The saved category ID is read again on every bind, so it reflects the last click.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String pref_category_id = sharedPref.getString(context.getResources().getString(R.string.pref_id_filter_category_asset), "");

        // An empty saved ID, which is the default when nothing was stored, selects position 0.
        if (!pref_category_id.equals("")) {
            //cari posisi dari ID kategori
            for (int i=0;i<mItemList.size();i++) {
                // The saved ID must parse as an int, or parseInt throws NumberFormatException. If
                // several entries share the ID, the last one wins; if none matches, lastCheckedPos
                // keeps its earlier value.
                if (mItemList.get(i).getReimbursementCategoryID() == Integer.parseInt(pref_category_id)) {
                    lastCheckedPos = i;
                }
            }
        } else {
            lastCheckedPos = 0;
        }

        // Only the row at lastCheckedPos is checked, and every other bound row is explicitly
        // unchecked, so recycled rows lose a stale check.
        holder.rb_category.setChecked(position == lastCheckedPos);

        Log.i("cek", "populateItemRows: " + position);
        // The position is read from the holder at click time rather than the captured position, so
        // it stays right after items move.
        holder.rb_category.setOnClickListener(v -> {
            int temp = lastCheckedPos;
            lastCheckedPos = holder.getAdapterPosition();

            // Redraws the previously checked row first and then the new one; rebinding both
            // updates their radio buttons.
            notifyItemChanged(temp);
            notifyItemChanged(lastCheckedPos);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Saves the ID as a string, the same form that the bind code reads back and parses.
            editor.putString(context.getResources().getString(R.string.pref_id_filter_category_asset), Validation.replaceNull(String.valueOf(item.getReimbursementCategoryID()))).apply();

            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(context.getResources().getString(R.string.pref_name_filter_category_asset), Validation.replaceNull(String.valueOf(item.getName()))).apply();
        });

        // The container does exactly what the radio button does, so a tap anywhere on the row
        // selects it.
        holder.container_layout.setOnClickListener(v -> {
            int temp = lastCheckedPos;
            lastCheckedPos = holder.getAdapterPosition();

            notifyItemChanged(temp);
            notifyItemChanged(lastCheckedPos);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(context.getResources().getString(R.string.pref_id_filter_category_asset), Validation.replaceNull(String.valueOf(item.getReimbursementCategoryID()))).apply();

            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(context.getResources().getString(R.string.pref_name_filter_category_asset), Validation.replaceNull(String.valueOf(item.getName()))).apply();
        });
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }
}
