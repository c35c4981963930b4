/*
 * Binds a list of attendance requests into a RecyclerView in which a null list entry stands for a
 * loading row and any other entry becomes a request card. The constructor reads the logged-in
 * user's id from default shared preferences once, and populateItemRows later compares it with each
 * item's approver id to pick the status icon. getItemViewType picks the row kind from the list,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder to the
 * item or loading binder. Each item bind sets background, status icon, date, photo and title
 * drawable on every branch, so a recycled row keeps none of these from an earlier item.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class RequestAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly on every bind, so whoever adds or removes entries,
     * including null loading placeholders, must notify the adapter afterwards.
     */
    public List<DataRequestAttendance> mItemList;
    private Context context;
    /**
     * Read once at construction with an empty-string default, so a change to the stored id later
     * is not seen by an existing adapter.
     */
    private String userLoginID;

    public RequestAttendanceAdapter(List<DataRequestAttendance> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        userLoginID = sharedPref.getString(context.getResources().getString(R.string.pref_id), "");
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the two must
     * stay different.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            //inflate your layout and pass it to view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_attendance, parent, false);
            vh = new ItemViewHolder(view);
        } else {
            //inflate your layout and pass it to view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks getItemViewType for a position
        // in that case.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row; for example, the list [a, b, null] gives the types 0,
        // 0, 1.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    //Create sub view cause of 2 type of view in recycler view
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem;
        public TextView txtAbsen, txtOrganisasi, mTxtStatus, txtCompany, txtLevel,
                mTxtJudul, txtTanggal, mTxtNote, txtJumlah;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus, profile_image;
        public ItemViewHolder(View v) {
            super(v);

            llItem = v.findViewById(R.id.llItem);
            txtAbsen = v.findViewById(R.id.txtAbsen);
            txtOrganisasi = v.findViewById(R.id.txtOrganisasi);
            mTxtStatus = v.findViewById(R.id.mTxtStatus);
            mTxtJudul = v.findViewById(R.id.mTxtJudul);
            txtTanggal = v.findViewById(R.id.txtTanggal);
            mTxtNote = v.findViewById(R.id.mTxtNote);
            txtJumlah = v.findViewById(R.id.txtJumlah);
            mMainLayout = v.findViewById(R.id.mMainLayout);
            mIconStatus = v.findViewById(R.id.mIconStatus);
            profile_image = v.findViewById(R.id.profile_image);
            txtCompany = v.findViewById(R.id.txtCompany);
            txtLevel = v.findViewById(R.id.txtLevel);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat formatter2 = new DecimalFormat("#,###,###");
        DataRequestAttendance item = mItemList.get(position);

        // The row is blue unless photo approval is explicitly false; an undecided (null) flag
        // shares the colour of an approved one.
        if (item.getIsPhotoApproved() == null){
            holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
        } else if(item.getIsPhotoApproved()){
            holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
        } else{
            holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.redPastelBackground));
        }

        holder.txtLevel.setText(item.getEmployeeLevel());
        holder.txtCompany.setText(item.getEmployeeCompanyName());
        holder.mTxtJudul.setText(item.getEmployee().getFirstName() + " " + item.getEmployee().getLastName());
        String gmt = "";
        // A negative offset already prints its own minus sign, so only a non-negative one gets
        // "+": offset 7 shows "+7" and offset -3 shows "-3", after the GMT title text.
        if(DefaultFormatter.isNegative(item.getDateGMT())){
            gmt = "";
        } else {
            gmt = "+";
        }
        // The date text is cleared when the date is null.
        if (item.getDateTime() != null) {
            holder.txtTanggal.setText(DefaultFormatter.changeFormatDate(item.getDateTime()) + " " + this.context.getResources().getString(R.string.title_gmt) + "" + gmt + String.valueOf(item.getDateGMT()));
        } else {
            holder.txtTanggal.setText("");
        }
        holder.txtOrganisasi.setText(item.getOrganization()+"  |  "+item.getEmployeePosition());
        holder.txtAbsen.setText(item.getInOut() != null ? item.getInOut() : "");
        // Two-layer approval: the icon depends on both isApproved and isApproved2, and on whether
        // the current user is the first approver.
        if (item.getLayerApproval() != null && item.getLayerApproval().equals("2")){
            // Still in progress: neither layer has decided, or the first approved while the second
            // has not decided yet.
            if ((item.getIsApproved() == null && item.getIsApproved2() == null) || (Boolean.TRUE.equals(item.getIsApproved()) && item.getIsApproved2() == null)){
                // While in progress, the accept icon appears only to the first approver who
                // already approved; for example isApproved true, isApproved2 null and approverID
                // equal to userLoginID shows accept, while anyone else sees pending.
                if (item.getIsApproved() != null && item.getIsApproved() && item.getApproverID().equals(userLoginID)){
                    //SETUJU
                    holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
                } else {
                    holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
                }
            } else if (Boolean.TRUE.equals(item.getIsApproved()) && Boolean.TRUE.equals(item.getIsApproved2())){
                //SETUJU
                holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
            } else {
                // Every other combination, such as either layer false, or the first layer null
                // while the second is set, shows the reject icon.
                holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
            }
        } else {
            // Single-layer approval, used when layerApproval is null or anything but "2": null
            // means pending, true accepted, false rejected.
            if (item.getIsApproved() == null) {
                //PENDING
                holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
            } else if (item.getIsApproved() == true) {
                //SETUJU
                holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
            } else {
                //TIDAK SETUJU
                holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
            }
        }

        // The stored photo path is relative and is appended to base_url; a null path or one equal
        // to base_url itself falls through to the generated avatar, and a failed load shows the
        // profile drawable.
        if(item.getEmployeePhotoUrl() != null && !item.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).load(context.getResources().getString(R.string.base_url) +item.getEmployeePhotoUrl()).error(Glide.with(holder.profile_image).load(R.drawable.profile)).into(holder.profile_image);
        } else {
            // Cancels any Glide request still running for this recycled view, so a late load for
            // an earlier item cannot overwrite the avatar set next.
            Glide.with(context).clear(holder.profile_image);
            // A 200 by 200 avatar drawable built from the attendance id and the result of
            // GeneralUtil.SplitName on the full name with 2.
            Drawable drawable = BitmapImage.AvatarImage(String.valueOf(item.getAttendanceID()), GeneralUtil.SplitName(item.getEmployee().getFirstName() + " " + item.getEmployee().getLastName(),2), 200, 200);
            holder.profile_image.setImageDrawable(drawable);
        }

        // A null leader flag counts as not a leader; the else branch clears the star so a recycled
        // row does not keep it.
        if (item.getEmployeeIsLeader() != null && item.getEmployeeIsLeader()){
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        }
    }

    /**
     * Nothing to bind; the loading layout shows its progress bar as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }
}
