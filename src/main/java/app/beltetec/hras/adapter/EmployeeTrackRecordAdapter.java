/*
 * Shows employee track-record entries in a RecyclerView. Each non-null list entry becomes a full
 * row and each null entry becomes a loading row. getItemViewType picks the type from the entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes item rows to
 * populateItemRows. populateItemRows fills the texts, the type icon, the profile picture and the
 * leader star. The list is held by reference in the public mItemList, so whoever changes it must
 * then notify the adapter.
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
import app.beltetec.hras.model.DataEmployeeTrackRecordFilter;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class EmployeeTrackRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder checks; a code other
     * than VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Held by reference, not copied; a null element is the marker for a loading row.
     */
    public List<DataEmployeeTrackRecordFilter> mItemList;
    /**
     * Used to read string resources and drawables and to start Glide loads while binding.
     */
    private Context context;

    public EmployeeTrackRecordAdapter(List<DataEmployeeTrackRecordFilter> mData, Context context) {
        this.mItemList = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //check what type of view our position is
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_record, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //What holder are we dealing with?
        if (holder instanceof ItemViewHolder) {
            //Item view
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            //Loading ViewHolder
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a view type or binding.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, for example one appended at the end of the list, makes that position a
        // loading row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");
        DataEmployeeTrackRecordFilter item = mItemList.get(position);
        // Joins organization and position with " | ", so "Finance" and "Staff" give "Finance |
        // Staff".
        String jabatan_dan_org = item.getOrganizationName() + " | " + item.getEmployeePosition();
        // The creation date is reformatted through DefaultFormatter before it is shown.
        String date = DefaultFormatter.changeFormatDate(item.getDateCreated());

        holder.txtEmployeeName.setText(item.getEmployeeFullName());
        holder.txtCompanyName.setText(item.getEmployeeCompanyName());
        holder.txtOrganisasi.setText(jabatan_dan_org);
        holder.txtPembuat.setText(item.getCreatorFullName());
        holder.txtDate.setText(date);
        // getType() must not be null, because equals is called on it; only the exact string
        // "Positif" picks title_positive, and any other value shows title_negative.
        holder.txtNilai.setText(item.getType().equals("Positif") ? context.getResources().getString(R.string.title_positive) : context.getResources().getString(R.string.title_negative));
        holder.txtNote.setText(item.getNote());
        holder.txtLevel.setText(item.getEmployeeLevel());
        // Only "Negatif" and "Positif" set an icon; any other type sets no image here.
        if (item.getType().equals("Negatif")) {
            holder.imgTrackRecord.setImageResource(R.drawable.ic_minus_track_record);
        } else if (item.getType().equals("Positif")) {
            holder.imgTrackRecord.setImageResource(R.drawable.ic_plus_track_record);
        }


        // A photo is loaded only when the path is non-null and is not just the base URL itself;
        // otherwise an avatar is built.
        if (item.getEmployeePhotoUrl() != null && !item.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            RequestOptions requestOptions = new RequestOptions();
            // The stored photo path is relative, so base_url is prefixed; if the load fails, the
            // profile drawable is shown instead.
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + item.getEmployeePhotoUrl())
                    .error(
                            Glide.with(holder.profile_image)
                                    .load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Clears any Glide request still pending on this recycled view, so a late photo load
            // cannot overwrite the avatar set next.
            Glide.with(context).clear(holder.profile_image);
            // The avatar is built at 200 by 200 from the track-record ID and the result of
            // SplitName on the full name with 2.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(
                            String.valueOf(item.getEmployeeTrackRecordID()),
                            GeneralUtil.SplitName(item.getEmployeeFullName(), 2),
                            200,
                            200)
            );
        }

        // Both branches set the compound drawables, so a recycled row never keeps a star from a
        // leader shown earlier.
        if (item.isEmployeeIsLeader()) {
            holder.txtEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.txtEmployeeName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Holds the progress bar of the loading layout; binding changes nothing in it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up every child view once per inflated row, so populateItemRows only sets values.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView txtEmployeeName, txtCompanyName, txtOrganisasi, txtDate, txtPembuat, txtNilai, txtNote, txtLevel;
        private CircleImageView profile_image;
        private ImageView imgTrackRecord;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtEmployeeName = itemView.findViewById(R.id.txtEmployeeName);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtPembuat = itemView.findViewById(R.id.txtPembuat);
            txtNilai = itemView.findViewById(R.id.txtNilai);
            imgTrackRecord = itemView.findViewById(R.id.imgTrackRecord);
            profile_image = itemView.findViewById(R.id.profile_image);
            txtNote = itemView.findViewById(R.id.txtNote);
            txtLevel = itemView.findViewById(R.id.txtLevel);
        }
    }
}
