/*
 * Binds a caller-owned list of DataCuti to RecyclerView rows: getItemViewType maps null to the
 * loading layout and any request to item_cuti, and populateItemRows fills item rows only. Each row
 * shows the employee, the date range, the number of days, the reason from the constanta's name, a
 * status icon, a photo or an avatar, and a star for leaders. The status icon depends on
 * layerApproval: "2" combines two approval flags, and any other value, null included, reads the
 * first flag alone.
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
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Paged day-off list (my days off, the list to approve, one employee's days off). A null element
 * in mItemList is drawn as the loading row.
 */
public class CutiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Public and held by reference, so the caller's changes to it show once the adapter is
     * notified.
     */
    public List<DataCuti> mItemList;
    private final Context context;

    public CutiAdapter(List<DataCuti> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, mTxtStart, txtJumlahHari, mTxtReason;
        public ImageView mIconStatus, profile_image;

        public ItemViewHolder(View view) {
            super(view);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
            txtLevel = (TextView) view.findViewById(R.id.txtLevel);
            mTxtStart = (TextView) view.findViewById(R.id.mTxtStart);
            txtJumlahHari = (TextView) view.findViewById(R.id.txtJumlahHari);
            mTxtReason = (TextView) view.findViewById(R.id.mTxtReason);
            mIconStatus = (ImageView) view.findViewById(R.id.mIconStatus);
            profile_image = (ImageView) view.findViewById(R.id.profile_image);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuti, parent, false);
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
        // A null list counts as empty, so getItemViewType is not reached before a list is set.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The lists append a null while the next page loads.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        // Item rows need getEmployee() to be non-null, since its first and last names feed both
        // the title and the avatar.
        DataCuti m = mItemList.get(position);

        holder.mTxtJudul.setText(m.getEmployee().getFirstName() + " " + m.getEmployee().getLastName());
        holder.txtCompany.setText(m.getEmployeeCompanyName());
        holder.txtOrganisasi.setText(m.getOrganization() != null && m.getOrganization().getName() != null ? m.getOrganization().getName() + "  |  " + m.getEmployeePosition() : "");
        holder.txtLevel.setText(m.getEmployeeLevel());
        // A range needs both ends: each is formatted without the hour and joined with " - "; if
        // either end is missing the line shows "-".
        if (m.getStart() != null && m.getEnd() != null) {
            holder.mTxtStart.setText(DefaultFormatter.changeFormatDateWithOutHour(m.getStart()) + " - " + DefaultFormatter.changeFormatDateWithOutHour(m.getEnd()));
        } else {
            holder.mTxtStart.setText("-");
        }
        // The count is followed by a space and the title_hari text, e.g. 3 gives "3 " plus that
        // text; a null count shows "-".
        holder.txtJumlahHari.setText(m.getHowManyDays() != null ? m.getHowManyDays() + " " + context.getResources().getString(R.string.title_hari) : "-");
        holder.mTxtReason.setText(m.getConstanta() != null ? m.getConstanta().getName() : "-");

        // Two layers: pending until both have decided, unless one of them rejected it.
        if (m.getLayerApproval() != null && m.getLayerApproval().equals("2")) {
            // Boolean.FALSE.equals is null-safe, so an undecided layer (null) never counts as a
            // rejection. Worked case: first TRUE and second null fail both tests and show pending;
            // first TRUE and second FALSE show reject.
            if (Boolean.FALSE.equals(m.getIsApproved()) || Boolean.FALSE.equals(m.getIsApproved2())) {
                holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
            } else if (Boolean.TRUE.equals(m.getIsApproved()) && Boolean.TRUE.equals(m.getIsApproved2())) {
                holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
            } else {
                holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }
        } else if (m.getIsApproved() == null) {
            // With one layer a null flag is pending; this test must come before the next branch,
            // which unboxes the flag.
            holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
        } else if (m.getIsApproved()) {
            holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
        } else {
            holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
        }

        // The avatar is used only for a null path or one equal to base_url; any other path is
        // appended to base_url, and a failed load shows the profile drawable.
        if (m.getEmployeePhotoUrl() != null && !m.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + m.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Clearing cancels a Glide load still pending on this recycled view, so an earlier
            // photo cannot arrive over the avatar.
            Glide.with(context).clear(holder.profile_image);
            // This avatar is seeded with the day-off ID, not the employee ID, and with the name
            // passed through SplitName with 2.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(m.getDayOffID()),
                    GeneralUtil.SplitName(m.getEmployee().getFirstName() + " " + m.getEmployee().getLastName(), 2), 200, 200));
        }

        // Both branches set the drawables because rows are recycled; without the else a reused row
        // would keep an earlier leader's star.
        if (m.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
