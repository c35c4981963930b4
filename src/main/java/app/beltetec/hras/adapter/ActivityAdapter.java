/*
 * Binds a caller-owned list of DataAktivitas to RecyclerView rows. getItemViewType maps each entry
 * to an item or a loading code, onCreateViewHolder inflates item_aktivitas or item_loading to
 * match, and onBindViewHolder fills only item rows through populateItemRows, so the loading row
 * keeps its progress bar as inflated. Each item row shows name, company, organization and
 * position, level, description and formatted date, then a server photo or a generated avatar, then
 * a star for leaders. The list is kept by reference, so the caller's changes appear once it
 * notifies the adapter.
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
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Paged list of activity records (my own, my team's, or one employee's). A null element is the
 * loading row appended while the next page loads. Row taps are handled by the list screens.
 */
public class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type codes: getItemViewType returns them and onCreateViewHolder branches on
     * them, so they must stay distinct.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Held by reference from the constructor, so pages and loading markers the caller adds to this
     * same list show up after a notify call.
     */
    private List<DataAktivitas> mItemList;
    private Context context;

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, txtDesc, mTxtStatus;
        public ImageView profile_image;

        public ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtCompany = view.findViewById(R.id.txtCompany);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtDesc = view.findViewById(R.id.txtDesc);
            mTxtStatus = view.findViewById(R.id.mTxtStatus);
            profile_image = view.findViewById(R.id.profile_image);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public ActivityAdapter(List<DataAktivitas> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aktivitas, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the first page
        // arrives, and getItemViewType is not called while the count is zero.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry means the loading row and anything else an item row; onCreateViewHolder
        // picks the layout from this value.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataAktivitas mData = mItemList.get(position);

        holder.mTxtJudul.setText(mData.getEmployeeName());
        holder.txtCompany.setText(mData.getEmployeeCompanyName());
        // Joined with two spaces on each side of a bar, e.g. organization Finance and position
        // Staff give "Finance  |  Staff".
        holder.txtOrganisasi.setText(mData.getOrganization() + "  |  " + mData.getEmployeePosition());
        holder.txtLevel.setText(mData.getEmployeeLevel());
        holder.txtDesc.setText(mData.getDescription());
        // The status line shows when the activity was recorded.
        holder.mTxtStatus.setText(mData.getDate() != null ? DefaultFormatter.changeFormatDate(mData.getDate()) : "-");

        // A photo is loaded only when the path is non-null, non-empty and not just base_url
        // itself; the server path is appended to base_url, and a failed load shows the profile
        // drawable.
        if (mData.getEmployeePhotoUrl() != null && !mData.getEmployeePhotoUrl().isEmpty()
                && !mData.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + mData.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Clearing first cancels any Glide load still pending for this recycled view, so an
            // older photo cannot arrive later and cover the avatar.
            Glide.with(context).clear(holder.profile_image);
            // The fallback avatar gets the employee ID as a string and the name passed through
            // SplitName with 2; a null name is passed as an empty string.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mData.getEmployeeID()),
                    GeneralUtil.SplitName(mData.getEmployeeName() != null ? mData.getEmployeeName() : "", 2), 200, 200));
        }

        // Both branches set the drawables because rows are reused: without the else, a recycled
        // row would keep the star of an earlier leader.
        if (mData.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
