/*
 * Shows insurance records in a RecyclerView, where a null entry in the list stands for a loading
 * row and any other entry is drawn as an insurance card. getItemViewType picks the row kind by
 * checking the entry for null, and onCreateViewHolder inflates the layout for that kind.
 * onBindViewHolder then sends the holder by its class either to populateItemRows or to the empty
 * showLoadingView. The list is kept by reference, so whoever adds or removes a null placeholder in
 * it must also notify the adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.util.DefaultFormatter;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; entries may be null to mark loading rows, and a null
     * list counts as no rows.
     */
    public List<DataGetInsuranceItem> mItemList;
    private Context context;

    /**
     * The two view-type values only need to differ from each other; getItemViewType returns them
     * and onCreateViewHolder switches on them.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public InsuranceAdapter(List<DataGetInsuranceItem> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
            return new InsuranceAdapter.ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new InsuranceAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class rather than by position, so each holder is bound the way it
        // was created.
        if (holder instanceof InsuranceAdapter.ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof InsuranceAdapter.LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType is never asked about a position in a
        // null list.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a loading row; for the list [a, b, null] the types are item, item,
        // loading.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLevel;
        public TextView mTxtAmount1, mTxtStatus, mTxtDate, txtEmployeeName, txtCompanyName, txtOrganisasi;
        public ImageView mIconStatus,profile_image;
        public ConstraintLayout mMainLayout;
        public LinearLayout llExpired ;

        public ItemViewHolder(View view) {
            super(view);
            txtLevel = (TextView) view.findViewById(R.id.txtLevel);
            mTxtAmount1 = (TextView) view.findViewById(R.id.txtTotalAmount1);
            mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
            mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
            mTxtDate = (TextView) view.findViewById(R.id.mTxtDate);
            txtEmployeeName = (TextView) view.findViewById(R.id.txtEmployeeName);
            txtCompanyName = (TextView) view.findViewById(R.id.txtCompanyName);
            txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
            mIconStatus = (ImageView) view.findViewById(R.id.mIconStatus);
            // itemView is the view passed to super, so this lookup searches the same inflated
            // layout as the others.
            profile_image = (ImageView) itemView.findViewById(R.id.profile_image);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Fills one card from the entry at position; an exception at any step is caught and only
     * logged, so views after the failing step keep the values they had before.
     */
    private void populateItemRows(InsuranceAdapter.ItemViewHolder holder, int position) {
        try {
            DecimalFormat decim = new DecimalFormat("#,###,###");
            DataGetInsuranceItem data = mItemList.get(position);
            // A missing date is cleared to empty text so a recycled holder does not keep another
            // row's date.
            if (data.getDateCreated() != null) {
                holder.mTxtDate.setText(DefaultFormatter.changeFormatDate(data.getDateCreated()));
            } else {
                holder.mTxtDate.setText("");
            }
            holder.txtEmployeeName.setText(data.getEmployeeName());
            holder.txtOrganisasi.setText(data.getEmployeePosition());
            holder.txtCompanyName.setText(data.getEmployeeCompanyName());
            holder.txtLevel.setText(data.getEmployeeLevel());
            holder.mTxtAmount1.setText(DefaultFormatter.formatDefaultRupiah(data.getSumInsured()));
            // The image URL is the base_url string resource followed by the entry's photo path; if
            // loading fails, the error request shows the local profile drawable instead.
            Glide.with(context).load(context.getResources().getString(R.string.base_url)+data.getPhotoUrl()).error( Glide.with(holder.profile_image).load(R.drawable.profile)).into(holder.profile_image);
            // Status is matched exactly and case-sensitively; a status outside these four leaves
            // the icon as it was, and a null status throws, which the catch below logs.
            if (data.getStatus().equals("Pending")) {
                holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_pending));
            } else if (data.getStatus().equals("Process")) {
                holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_process));
            } else if (data.getStatus().equals("Cancel")) {
                holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_reject));
            } else if (data.getStatus().equals("Finish")) {
                holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_accept));
            }
        }catch (Exception e){
            Log.e("InsuranceAdapter","Error: "+e.getMessage());
        }
    }

    /**
     * Loading rows need no binding; the inflated loading layout is shown as is.
     */
    private void showLoadingView(InsuranceAdapter.LoadingViewHolder holder, int position) {

    }

}
