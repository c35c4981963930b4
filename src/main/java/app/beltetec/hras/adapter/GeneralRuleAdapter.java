/*
 * Shows a list of rules with a name, an allowed or not-allowed icon and an avatar drawn from the
 * rule name. A null entry in the list is drawn as a loading row: getItemViewType maps null to the
 * loading type, onCreateViewHolder inflates a matching layout, and onBindViewHolder sends each
 * holder class to its own bind step. The list is public, so its entries, including null loading
 * markers, decide which row types appear.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListGeneralRole;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GeneralRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rule items, where a null entry stands for a loading row. getItemCount treats a null list as
     * empty.
     */
    public List<ListGeneralRole> mItemList;

    private Context context;

    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public GeneralRuleAdapter(List<ListGeneralRole> mItemList, Context context){
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rule_general, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, set by onCreateViewHolder from the view type, decides which bind
        // step runs.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at this position makes the row a loading row. For example, the list [ruleA,
        // ruleB, null] gives two rule rows and one loading row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Only called for non-null entries, since a null entry produces a LoadingViewHolder.
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {
        ListGeneralRole mapData = mItemList.get(position);

        holder.mTxtJudul.setText(mapData.getName());
        // Uses the rule's allow flag to choose between the check and the not-check permission
        // drawable, set as the icon's background.
        if (mapData.isIsAllow()) {
            holder.mIconStatus.setBackgroundResource(R.drawable.ic_check_permission);
        } else {
            holder.mIconStatus.setBackgroundResource(R.drawable.ic_notcheck_permission);
        }
        // The avatar drawable is built on every bind from the rule name and the result of
        // GeneralUtil.SplitName(name, 2), with the two 200 arguments passed to
        // BitmapImage.AvatarImage.
        holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mapData.getName()), GeneralUtil.SplitName(mapData.getName(), 2), 200, 200));
    }

    /**
     * Caches the title, status icon and circular avatar views from item_rule_general.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtJudul;
        public ImageView mIconStatus;
        public CircleImageView profile_image;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.mTxtJudul = (TextView) itemView.findViewById(R.id.mTxtJudul);
            this.mIconStatus = (ImageView) itemView.findViewById(R.id.mIconStatus);
            this.profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
        }
    }

    /**
     * Holds the progress bar from item_loading.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }
}
