/*
 * Shows a list of transactions, each row built from one DataKiniTransactionItem. A row carries
 * employee details, the transaction date, amount and fee, a photo or generated avatar, a leader
 * star and a paid-status icon. A null element in mItemList stands for a loading row.
 * getItemViewType maps it to VIEW_TYPE_LOADING, onCreateViewHolder inflates the progress layout
 * for it, and onBindViewHolder leaves that row as inflated. mItemList is public, so a caller can
 * add or remove such a null entry and then notify the adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataKiniTransactionItem;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class AksesGajiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The two view-type values let one adapter hand out two holder classes; any type other than
     * VIEW_TYPE_ITEM gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Rows come straight from this list; a null entry is a loading placeholder rather than data.
     */
    public List<DataKiniTransactionItem> mItemList;


    public AksesGajiAdapter(List<DataKiniTransactionItem> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_akses_gaji, parent, false);
            vh = new ItemViewHolder(v1);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(v2);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed in onCreateViewHolder from getItemViewType, picks which
        // binding runs.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown before data is supplied.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is only asked about positions below getItemCount, so it is reached only with a
        // non-null list.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    /**
     * Every view is set on each bind, including removing the star drawable, because a recycled
     * holder still carries the previous row's content.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        DataKiniTransactionItem item = mItemList.get(position);

        // Joins organization and position with " | ", so an organization Finance and position
        // Staff give "Finance | Staff".
        String mOrganisasiDepartemen = item.getEmployeeOrganizationName() + " | " + item.getEmployeePosition();

        holder.txtLevel.setText(item.getEmployeeLevel());
        holder.txtEmployeeName.setText(item.getEmployeeName());
        holder.txtCompanyName.setText(item.getEmployeeCompanyName());
        holder.txtOrganisasi.setText(mOrganisasiDepartemen);

        // The date and both money values come from the nested KiniTransaction, which must
        // therefore be non-null for data rows; formatting is left to DefaultFormatter.
        holder.mTxtDate.setText(DefaultFormatter.changeFormatDate(item.getKiniTransaction().getDateCreated()));

        holder.txtTotalAmount.setText(DefaultFormatter.formatDefaultRupiah(item.getKiniTransaction().getAmount()));
        holder.txtBiayaAdmin.setText(DefaultFormatter.formatDefaultRupiah(item.getKiniTransaction().getFeeAmount()));

        // A photo path equal to base_url itself counts as no photo. Otherwise base_url is prefixed
        // to the stored path and loaded with Glide, falling back to the profile drawable if the
        // load fails.
        if ((item.getEmployeePhotoUrl() != null) && !item.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            RequestOptions options = new RequestOptions();
            String link = context.getResources().getString(R.string.base_url) + item.getEmployeePhotoUrl();
            Glide.with(context)
                    .load(link).error(
                            Glide.with(holder.profile_image)
                                    .load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Cancels any Glide load still bound to this recycled view so it cannot later
            // overwrite the avatar. It runs before setImageDrawable because clearing also resets
            // the view's image.
            Glide.with(context).clear(holder.profile_image);

            // The avatar is generated locally from the transaction ID and the name as split by
            // GeneralUtil.SplitName with 2, drawn at 200 by 200.
            String mImageName = String.valueOf(item.getKiniTransaction().getKiniTransactionID());
            String name = GeneralUtil.SplitName(item.getEmployeeName(), 2);
            int imageSize = 200;
            Drawable drawable = BitmapImage.AvatarImage(mImageName, name, imageSize, imageSize);
            holder.profile_image.setImageDrawable(drawable);
        }

        if (item.isEmployeeIsLeader()) {
            holder.txtEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.txtEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The paid flag chooses between the status_terpotong and ic_cairtrue icons, and one of
        // them is set on every bind.
        if (item.getKiniTransaction().isIsPaid()) {
            holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_terpotong));
        } else {
            holder.mIconStatus.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_cairtrue));
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Caches the views of one inflated item_akses_gaji layout so binding avoids repeated lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtLevel, txtEmployeeName, txtCompanyName, txtOrganisasi, mTxtDate, txtTotalAmount, txtBiayaAdmin;
        CircleImageView profile_image;
        ImageView mIconStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtEmployeeName = itemView.findViewById(R.id.txtEmployeeName);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            mTxtDate = itemView.findViewById(R.id.mTxtDate);
            txtTotalAmount = itemView.findViewById(R.id.txtTotalAmount);
            txtBiayaAdmin = itemView.findViewById(R.id.txtBiayaAdmin);
            profile_image = itemView.findViewById(R.id.profile_image);
            mIconStatus = itemView.findViewById(R.id.mIconStatus);
        }
    }

    /**
     * Holder for the item_loading layout used by null placeholder entries.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
