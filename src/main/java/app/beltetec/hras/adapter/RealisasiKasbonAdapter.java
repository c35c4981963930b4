/*
 * Shows reimbursement categories as a single-choice radio list, with null list entries drawn as
 * loading rows. The checked row index lives in lastCheckedPos. Until a row is tapped, each item
 * bind seeds that index from the filter category ID saved in default SharedPreferences. Tapping a
 * row or its radio button moves the check and redraws the old and new rows. When the context is
 * CreateReimbursementActivity, the tap also passes the category name and ID to
 * setUpDialogRealisasi.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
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

import app.beltetec.hras.CreateReimbursementActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataReimbursCategoryItem;

import java.util.List;

public class RealisasiKasbonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null entry in mItemList selects the loading layout; any other entry gets the category row.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    public List<DataReimbursCategoryItem> mItemList;
    /**
     * The checked index belongs to this adapter instance. -1 means nothing is checked.
     */
    private int lastCheckedPos = -1;



    public RealisasiKasbonAdapter(List<DataReimbursCategoryItem> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_category_asset, parent, false);
            viewHolder = new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which onCreateViewHolder chose from getItemViewType.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else {
            //a.k.a LoadingViewHolder
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCategory;
        public RadioButton rb_category;
        public ConstraintLayout container_layout;

        public ItemViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txtCategory);
            rb_category = view.findViewById(R.id.rb_category);
            container_layout = view.findViewById(R.id.container_layout);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        DataReimbursCategoryItem item = mItemList.get(position);

        viewHolder.txtCategory.setText(item.getName());

        // Until a row is checked, the saved filter category ID is mapped back to a list index on
        // bind, and the last match wins. A non-empty saved ID must parse as an int.
        String reimbursementCategoryID = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getResources().getString(R.string.pref_id_filter_category_asset), "");

        // For example, with saved ID "7" and items at positions 2 and 5 both carrying ID 7,
        // lastCheckedPos ends as 5. The preference itself is read on every bind, even once a row
        // is checked.
        if (lastCheckedPos == -1 && !reimbursementCategoryID.equals("")){
            for (int i =0; i<mItemList.size(); i++){
                // null entries are loading placeholders
                if (mItemList.get(i) != null && mItemList.get(i).getReimbursementCategoryID() == Integer.parseInt(reimbursementCategoryID)){
                    lastCheckedPos = i;
                }
            }
        }

        // Set on every bind, so a recycled radio button is cleared unless its row is the checked
        // one.
        viewHolder.rb_category.setChecked(position == lastCheckedPos);

        Log.i("TAG", "populateItemRows: "+lastCheckedPos);

        viewHolder.container_layout.setOnClickListener(v -> {
            // The old index is copied before it is overwritten, so both the previously checked row
            // and the new one are rebound and redrawn.
            int copyOfLastCheckedPosition = lastCheckedPos;
            // Reads the holder's current adapter position at click time rather than the position
            // given at bind.
            lastCheckedPos = viewHolder.getAdapterPosition();
            notifyItemChanged(copyOfLastCheckedPosition);
            notifyItemChanged(lastCheckedPos);

            // Only this activity is told about the choice; in any other context the check just
            // moves.
            if (context instanceof CreateReimbursementActivity){
                ((CreateReimbursementActivity)context).setUpDialogRealisasi(item.getName(), item.getReimbursementCategoryID());

            }
        });

        // The radio button takes its own clicks, so it repeats the row's logic. The rebind then
        // sets its checked state from lastCheckedPos.
        viewHolder.rb_category.setOnClickListener(v -> {
            int copyOfLastCheckedPosition = lastCheckedPos;
            lastCheckedPos = viewHolder.getAdapterPosition();
            notifyItemChanged(copyOfLastCheckedPosition);
            notifyItemChanged(lastCheckedPos);

            if (context instanceof CreateReimbursementActivity){
                ((CreateReimbursementActivity)context).setUpDialogRealisasi(item.getName(), item.getReimbursementCategoryID());

            }

        });

    }

    /**
     * Left empty, so the loading layout shows its progress bar as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }

}
