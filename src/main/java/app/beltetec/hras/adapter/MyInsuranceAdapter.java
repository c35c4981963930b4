/*
 * Shows the user's insurance requests in a RecyclerView, where non-null elements become item rows
 * and null ones become a bare loading row. getItemViewType picks the row kind, and
 * onCreateViewHolder inflates item_my_insurance or item_loading to match. onBindViewHolder fills
 * item rows with the plan name, formatted date, rupiah amount, a photo loaded by Glide and a
 * status icon. Each item holder keeps the icon drawable its layout started with, so that an
 * unknown status can put it back after the view is recycled.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataGetInsuranceItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.Validation;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The user's own insurance requests: plan, date, sum insured and status of each. A null element
 * stands for the loading row ListMyInsuranceFragment adds while it fetches the next page.
 */
public class MyInsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is public and stored without copying. Null elements are loading rows, and a null
     * list counts as zero rows.
     */
    public List<DataGetInsuranceItem> mItemList;
    private Context context;

    /**
     * These codes tie getItemViewType to onCreateViewHolder. Anything other than VIEW_TYPE_ITEM
     * inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public MyInsuranceAdapter(List<DataGetInsuranceItem> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_insurance, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        // The loading row binds no views, so an empty anonymous subclass is enough;
        // RecyclerView.ViewHolder is abstract and cannot be created directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows return here, before any list access for their position.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder row = (ItemViewHolder) holder;
        DataGetInsuranceItem data = mItemList.get(position);
        row.mTxtSubProductName.setText(Validation.replaceNull(data.getSubProductName()));
        // A missing creation date shows a dash.
        row.txtTanggal.setText(data.getDateCreated() != null ? DefaultFormatter.changeFormatDate(data.getDateCreated()) : "-");
        row.mTxtAmount.setText(DefaultFormatter.formatDefaultRupiah(data.getSumInsured()));
        // The photo path is appended to the base_url string resource. If that load fails, Glide
        // loads the bundled profile drawable into the same view instead.
        Glide.with(context).load(context.getResources().getString(R.string.base_url) + data.getPhotoUrl())
                .error(Glide.with(row.profileImage).load(R.drawable.profile)).into(row.profileImage);
        // The same four states as the approvers' list; another value leaves the icon as laid out.
        String status = data.getStatus() != null ? data.getStatus() : "";
        // Matching is exact and case-sensitive, so for example "pending" falls through to the
        // default branch.
        if (status.equals("Pending")) {
            row.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_pending));
        } else if (status.equals("Process")) {
            row.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_process));
        } else if (status.equals("Cancel")) {
            row.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_reject));
        } else if (status.equals("Finish")) {
            row.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_accept));
        } else {
            // Puts back the icon the layout had at inflation, so a recycled row does not keep
            // another row's status icon.
            row.mIconStatus.setImageDrawable(row.mDefaultIconStatus);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount reach this method, so the list is non-null here.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtSubProductName, txtTanggal, mTxtAmount;
        public ImageView mIconStatus, profileImage;
        /**
         * This is the drawable the status icon had when the layout was inflated. It may be null if
         * the layout sets no image.
         */
        private final Drawable mDefaultIconStatus;

        public ItemViewHolder(View view) {
            super(view);
            mTxtSubProductName = view.findViewById(R.id.mTxtSubProductName);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            mTxtAmount = view.findViewById(R.id.mTxtAmount);
            mIconStatus = view.findViewById(R.id.mIconStatus);
            // It is read right after findViewById, before any bind has changed the icon.
            mDefaultIconStatus = mIconStatus.getDrawable();
            profileImage = view.findViewById(R.id.profile_image);
        }
    }
}
