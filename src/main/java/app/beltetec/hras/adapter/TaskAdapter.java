/*
 * Binds a paged list of DataTask entries with two view types: getItemViewType returns the loading
 * type for a null element, onCreateViewHolder inflates item_task or item_loading to match, and
 * onBindViewHolder fills only item holders through populateItemRows. populateItemRows turns the
 * raw fields into display text: formatted dates, the schedule type and status mapped to string
 * resources and icons, a Glide photo or a generated avatar, and a leader star. Every branch there
 * sets its view, so a recycled holder keeps nothing from the row it showed before.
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
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Paged list of tasks for ListTaskFragmet and MyTaskFragment. A null element is the loading row
 * the fragments append while the next page loads. Rows flagged "daily" are recurring tasks.
 */
public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two values getItemViewType returns; onCreateViewHolder treats any value other than
     * VIEW_TYPE_ITEM as a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Shared by reference with the fragment that appends pages and the null loading row, so the
     * fragment must notify the adapter after each change.
     */
    private List<DataTask> mItemList;
    private Context context;

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, txtTgl, txtType, txtStatus, txtExpired, txtCreator, txtDesc;
        public ImageView profile_image, mIconStatus;

        public ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtCompany = view.findViewById(R.id.txtCompany);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtTgl = view.findViewById(R.id.txtTgl);
            txtType = view.findViewById(R.id.txtType);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtExpired = view.findViewById(R.id.txtExpired);
            txtCreator = view.findViewById(R.id.txtCreator);
            txtDesc = view.findViewById(R.id.txtDesc);
            profile_image = view.findViewById(R.id.profile_image);
            mIconStatus = view.findViewById(R.id.mIconStatus);
        }
    }

    /**
     * Nothing is bound to this holder; onBindViewHolder skips it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public TaskAdapter(List<DataTask> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders get no data, so the null element is never read in populateItemRows.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so a null list never reaches
        // this get.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataTask mData = mItemList.get(position);

        holder.mTxtJudul.setText(mData.getEmployeeName());
        holder.txtCompany.setText(mData.getEmployeeCompanyName());
        // Joined without null checks, so a missing value shows as the text null, for example
        // "Finance  |  null".
        holder.txtOrganisasi.setText(mData.getOrganization() + "  |  " + mData.getEmployeePosition());
        holder.txtLevel.setText(mData.getEmployeeLevel());
        holder.txtDesc.setText(mData.getTaskName());
        holder.txtCreator.setText(mData.getCreatorName() != null ? mData.getCreatorName() : "-");
        // A null creation date shows "-" instead of being formatted.
        holder.txtTgl.setText(mData.getDateCreated() != null ? DefaultFormatter.changeFormatDate(mData.getDateCreated()) : "-");

        // The server writes a year-0001 date for a task without expiry, as the create screen sends it.
        if (mData.getDueDate() != null && !mData.getDueDate().contains("0001")) {
            // The due date is formatted without the hour, unlike the creation date above.
            holder.txtExpired.setText(DefaultFormatter.changeFormatDateWithOutHour(mData.getDueDate()));
        } else {
            holder.txtExpired.setText("-");
        }

        // The schedule types are those of the create screen: 0 once, 1 daily, 2 weekly, 3 monthly.
        Integer type = mData.getTaskScheduleType();
        // A null type is checked before the comparisons unbox it, and it counts as once; any value
        // above 2, such as 5, falls to the monthly text.
        if (type == null || type == 0) {
            holder.txtType.setText(context.getResources().getString(R.string.title_sekali));
        } else if (type == 1) {
            holder.txtType.setText(context.getResources().getString(R.string.title_setiap_hari));
        } else if (type == 2) {
            holder.txtType.setText(context.getResources().getString(R.string.title_setiap_minggu));
        } else {
            holder.txtType.setText(context.getResources().getString(R.string.title_setiap_bulan));
        }

        // Status as the list filter names it: finish, expired, process, and daily for the
        // recurring task itself.
        String status = mData.getStatus() != null ? mData.getStatus() : "";
        // A null status becomes empty, so it lands in the last branch with the unfinished text and
        // the pending icon, as does "process" or any other unknown value.
        if (status.equals("finish")) {
            holder.txtStatus.setText(context.getResources().getString(R.string.txt_selesai_status));
            holder.mIconStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_success));
        } else if (status.equals("expired")) {
            holder.txtStatus.setText(context.getResources().getString(R.string.txt_expired_status));
            holder.mIconStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_expired));
        } else if (status.equals("daily")) {
            holder.txtStatus.setText(context.getResources().getString(R.string.txt_schedule_status));
            holder.mIconStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_pending));
        } else {
            holder.txtStatus.setText(context.getResources().getString(R.string.txt_belumselesai_status));
            holder.mIconStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_pending));
        }

        // A path that is empty or equal to base_url alone counts as no photo; any other path p
        // loads base_url followed by p.
        if (mData.getEmployeePhotoUrl() != null && !mData.getEmployeePhotoUrl().isEmpty()
                && !mData.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + mData.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so a late load
            // from an earlier row cannot replace the avatar set next.
            Glide.with(context).clear(holder.profile_image);
            // The avatar is keyed by the employee ID, and a null name is passed as empty text.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mData.getEmployeeID()),
                    GeneralUtil.SplitName(mData.getEmployeeName() != null ? mData.getEmployeeName() : "", 2), 200, 200));
        }

        // Both branches set the drawables, so a recycled holder loses a previous leader row's
        // star.
        if (mData.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
