/*
 * Shows business-trip records as rows, each with an employee photo or generated avatar, text
 * details and two status icons, and draws a null list entry as a loading row. getItemViewType
 * picks the row kind from whether the entry is null, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder sends real entries to PerjalananDinasViewHolder.bindData. The
 * constructor reads the logged-in user's ID from default shared preferences once. bindData
 * compares that ID with each record's approver ID when choosing the status icon.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.PerjalananDinasItem;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PerjalananDinasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType: 0 for a record and 1 for a null placeholder that gets
     * the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private final Context context;
    private final List<PerjalananDinasItem> perjalananDinasItems;
    /**
     * Read once at construction, so this adapter does not see later changes to the preference.
     * When the key is missing it falls back to an empty string, which matches only an empty
     * approver ID.
     */
    private final String userLoginID;

    public PerjalananDinasAdapter(Context context, List<PerjalananDinasItem> perjalananDinasItems) {
        this.context = context;
        this.perjalananDinasItems = perjalananDinasItems;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.userLoginID = prefs.getString(context.getString(R.string.pref_id), "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_perjalanan_dinas, viewGroup, false);
            return new PerjalananDinasViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new PerjalananDinasAdapter.LoadingViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's class; the loading holder takes no data from the list.
        if (viewHolder instanceof PerjalananDinasViewHolder) {
            ((PerjalananDinasViewHolder) viewHolder).bindData(perjalananDinasItems.get(position));
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder)viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks this adapter for a position's
        // view type or binding.
        return (this.perjalananDinasItems != null ? perjalananDinasItems.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The element at the position decides the row kind: null gives the loading row and
        // anything else gives a record row.
        return perjalananDinasItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    // Loading ViewHolder
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);

        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }



    public class PerjalananDinasViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView profile_image;
        private TextView txtEmployeeName, txtCompany, txtLevel, txtOrganisasi, txtTanggalDibuat, txtPembuat, txtTotalAnggaran;
        private ImageView mIconStatus,mIconStatusRealization;
        private LinearLayout llItemPembuat;

        public PerjalananDinasViewHolder(@NonNull View itemView) {
            super(itemView);

            profile_image = itemView.findViewById(R.id.profile_image);
            txtEmployeeName = itemView.findViewById(R.id.txtEmployeeName);
            txtCompany = itemView.findViewById(R.id.txtCompany);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            txtTanggalDibuat = itemView.findViewById(R.id.txtTanggalDibuat);
            txtPembuat = itemView.findViewById(R.id.txtPembuat);
            txtTotalAnggaran = itemView.findViewById(R.id.txtTotalAnggaran);
            mIconStatus = itemView.findViewById(R.id.mIconStatus);
            llItemPembuat = itemView.findViewById(R.id.llItemPembuat);
            mIconStatusRealization = itemView.findViewById(R.id.mIconStatusRealization);
        }

        private void bindData(PerjalananDinasItem data) {

            // A photo path is used only when it is non-null and differs from the base_url resource
            // itself; otherwise an avatar is drawn.
            boolean isValid = data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url));
            if (!isValid) {
                // Cancels any Glide load still pending on this recycled ImageView, so that load
                // cannot replace the avatar set on the next line.
                Glide.with(context).clear(profile_image);
                // The avatar is built from the employee ID and the first and last name passed
                // through SplitName with 2, at 200 by 200. When the employee object is null, "-"
                // stands in for the name.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getEmployee() != null ? data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName() : "-", 2), 200, 200));
            } else {
                String photo_url = context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl();
                // If the load fails, Glide shows the bundled profile drawable instead.
                Glide.with(context).load(photo_url).error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
            }


            // Hidden first because the view is recycled; only branches that reach a realization
            // state make it visible again.
            mIconStatusRealization.setVisibility(View.GONE);
            //perjalanan dinas
            if (data.getLayerApproval() != null && data.getLayerApproval().equals("2")){


                // For layer "2" records, two approval flags are checked. Records created by
                // someone else skip the approval icons and instead show a star plus the
                // realization state.
                if (data.getCreateByOther()) {
                    mIconStatus.setBackgroundResource(R.drawable.ic_task_star);
                    mIconStatusRealization.setVisibility(View.VISIBLE);
                    // The Boolean is null-checked before unboxing, so an unknown finish state
                    // counts as not closed and shows the waiting icon.
                    if (data.isIsFinish() != null && data.isIsFinish()) {
                        mIconStatusRealization.setBackgroundResource(R.drawable.ic_realization_closed);
                    } else {
                        mIconStatusRealization.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                    }
                } else {

                    // Pending covers two cases: no decision yet, or the first approval granted
                    // with the second still null. Example: isApproved true, isApproved2 null and
                    // an approverID equal to userLoginID gives status_accept. The same record with
                    // another approver ID gives status_pending.
                    if ((data.getIsApproved() ==null && data.getIsApproved2() ==null) || (data.getIsApproved() && data.getIsApproved2() == null)){

                        // the logged-in user is the approver
                        if (data.getApproverID() != null && data.getApproverID().equals(userLoginID)) {
                            mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        } else {
                            mIconStatus.setBackgroundResource(R.drawable.status_pending);
                        }

                    }else if (data.getIsApproved() && data.getIsApproved2()){
                        // When both approvals are true, the record shows accepted and the
                        // realization icon appears as closed or waiting. Any other combination,
                        // such as first true and second false, falls through to status_reject.
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        mIconStatusRealization.setVisibility(View.VISIBLE);
                        if (data.isIsFinish() != null && data.isIsFinish()) {
                            mIconStatusRealization.setBackgroundResource(R.drawable.ic_realization_closed);
                        } else {
                            mIconStatusRealization.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                        }
                    }else
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                }
            }else{
                if (data.getCreateByOther()) {
                    mIconStatus.setBackgroundResource(R.drawable.ic_task_star);
                    mIconStatusRealization.setVisibility(View.VISIBLE);

                    if (data.isIsFinish() != null && data.isIsFinish()) {
                        mIconStatusRealization.setBackgroundResource(R.drawable.ic_realization_closed);
                    } else {
                        mIconStatusRealization.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                    }
                } else {
                    // For single-layer records, a null approval shows pending, true shows accepted
                    // plus the realization state, and false shows rejected.
                    if (data.getIsApproved() == null)
                        mIconStatus.setBackgroundResource(R.drawable.status_pending);
                    else if (data.getIsApproved()) {
                        mIconStatusRealization.setVisibility(View.VISIBLE);
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);

                        //cek realization sudahhh di closing atau belum
                        if (data.isIsFinish() != null && data.isIsFinish()) {
                            mIconStatusRealization.setBackgroundResource(R.drawable.ic_realization_closed);
                        } else {
                            mIconStatusRealization.setBackgroundResource(R.drawable.ic_waiting_approve_realization);
                        }

                    }
                    else
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                }
            }


            // The creator row appears only when getCreateByOther is true, matching the star-icon
            // branches above.
            llItemPembuat.setVisibility(data.getCreateByOther() ? View.VISIBLE : View.GONE);

            // String concatenation writes "null" for a missing position or organization.
            String organisasi = data.getEmployeePosition() + " | " + data.getOrganization();

            txtEmployeeName.setText(data.getEmployee() != null ? data.getEmployee().getFullName() : "-");
            txtCompany.setText(data.getEmployeeCompanyName());
            txtOrganisasi.setText(organisasi);
            txtLevel.setText(data.getEmployeeLevel());
            txtTanggalDibuat.setText(DefaultFormatter.changeFormatDate(data.getDateCreated()));
            // An empty or null creator name shows as "-".
            txtPembuat.setText(data.getCreatorName() != null && !data.getCreatorName().isEmpty() ? data.getCreatorName() : "-");
            txtTotalAnggaran.setText(DefaultFormatter.formatMoneyID(data.getSummary()));
        }
    }
}
