/*
 * Turns a list of profile-change requests into rows showing the employee, the kind of change, the
 * data section involved, the request date and an approval-status icon, and opens
 * DetailUpdateProfileActivity when a row is tapped. The login ID is read from default shared
 * preferences once in the constructor and reused by the two-level status check. The click handler
 * reads the same preference again on each bind to decide whether the viewer is the requester.
 * cekAction, cekType, cekStatus and cekStatus2Approval are helpers called from onBindViewHolder to
 * turn codes into strings and icons.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.DetailUpdateProfileActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataChangeRequestProfile;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ListRequestChangeProfileAdapter extends RecyclerView.Adapter<ListRequestChangeProfileAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Public, and read directly by getItemCount and on each bind; the adapter keeps the caller's
     * list reference, so the caller must notify the adapter after changing it.
     */
    public List<DataChangeRequestProfile> mItemList;
    /**
     * Read once at construction and empty when no ID is stored, so a login change after the
     * adapter is created is not seen by cekStatus2Approval.
     */
    private final String userLoginID;

    public ListRequestChangeProfileAdapter(List<DataChangeRequestProfile> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        userLoginID = sf.getString(context.getResources().getString(R.string.pref_id), "");
    }

    @NonNull
    @Override
    public ListRequestChangeProfileAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_profile_approval, parent, false);
        return new ListRequestChangeProfileAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListRequestChangeProfileAdapter.MyViewHolder holder, int position) {
        // Any exception while binding a row is printed and swallowed, and the row's views and
        // click listener are cleared so nothing from the recycled holder remains.
        try {
            final DataChangeRequestProfile request = mItemList.get(position);

            holder.tvName.setText(request.getEmployeeName());
            holder.tvType.setText(cekAction(request.getAction()));
            holder.tvCompany.setText(request.getEmployeeCompanyName());
            holder.tvLevel.setText(request.getEmployeeLevelName());
            // Joins position and level with a separator, e.g. position Staff and level III give
            // "Staff | III"; the level also appears alone in tvLevel.
            holder.tvPosisi.setText(request.getEmployeePositionName() + " | " + request.getEmployeeLevelName());
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(request.getDateRequest()));

            // Only a layer value of exactly "2" uses the two-approver rule; null or any other
            // value falls back to the single approved flag.
            if (request.getLayerApproval() != null && request.getLayerApproval().equals("2")){
                cekStatus2Approval(holder.mIconStatus, request.getApproved(), request.getApproved2(), request.getApproveeAspNetUserID());
            } else {
                cekStatus(holder.mIconStatus, request.getApproved());
            }

            // The photo value is a path appended to base_url; a null path, or one equal to
            // base_url itself, gets a generated avatar instead of a network load.
            if (request.getEmployeePhotoUrl() != null && !request.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {

                RequestOptions requestOptions = new RequestOptions();
                Glide.with(context)
                        .load(context.getResources().getString(R.string.base_url) + request.getEmployeePhotoUrl())
                        .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                        .into(holder.profile_image);
            } else {
                // Clearing cancels any load still pending from the holder's previous item, so it
                // cannot overwrite the avatar set next, which is built from the request ID and
                // SplitName of the employee name at 200 by 200.
                Glide.with(context).clear(holder.profile_image);
                holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(request.getRequestChangeProfileDataID()), GeneralUtil.SplitName(request.getEmployeeName(), 2), 200, 200));
            }

            Log.i("cekLeader", "onBindViewHolder: " + request.getEmployeeIsLeader());
            // The null check comes first because unboxing a null Boolean would throw; the else
            // branch removes a star left over on a recycled row.
            if (request.getEmployeeIsLeader() != null && request.getEmployeeIsLeader()) {
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else {
                holder.tvName.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null);
            }

            holder.tvCategory.setText(cekType(request.getType()));

            SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);

            // The viewer is labelled "employee" when the stored login ID equals the requester's ID
            // and "admin" otherwise; the label goes to the detail screen with the request ID as a
            // string and the request object itself.
            String label = sf.getString(context.getResources().getString(R.string.pref_id), "").equals(request.getRequesterAspNetUserID()) ? "employee" : "admin";

            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DetailUpdateProfileActivity.class);
                intent.putExtra("label", label);
                intent.putExtra("id", String.valueOf(request.getRequestChangeProfileDataID()));
                intent.putExtra("detil", mItemList.get(position));
                context.startActivity(intent);
            });

        } catch (Exception e) {
            e.printStackTrace();
            holder.tvName.setText("");
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvType.setText("");
            holder.tvCompany.setText("");
            holder.tvLevel.setText("");
            holder.tvPosisi.setText("");
            holder.tvDate.setText("");
            holder.tvCategory.setText("");
            holder.mIconStatus.setImageDrawable(null);
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds the row views, found once at creation, so each bind only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvPosisi, tvName, tvCompany, tvDate, tvCategory, tvLevel, tvType;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus, profile_image;

        public MyViewHolder(View view) {
            super(view);

            tvPosisi = (TextView) view.findViewById(R.id.txtOrganisasi);
            tvName = (TextView) view.findViewById(R.id.txtEmployeeName);
            mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
            mIconStatus = (ImageView) view.findViewById(R.id.iconStatus);
            profile_image = view.findViewById(R.id.profile_image);
            tvCompany = view.findViewById(R.id.txtCompanyName);
            tvDate = view.findViewById(R.id.txtDate);
            tvCategory = view.findViewById(R.id.txtCategory);
            tvLevel = view.findViewById(R.id.txtLevel);
            tvType = view.findViewById(R.id.txtType);
        }
    }

    /**
     * Maps a single approval flag to an icon: null means pending, true accepted, false rejected.
     */
    private void cekStatus(ImageView iconStatus, Boolean approved) {
        if (approved == null) {
            iconStatus.setImageResource(R.drawable.status_pending);
        } else if (approved) {

            iconStatus.setImageResource(R.drawable.status_accept);
        } else {
            iconStatus.setImageResource(R.drawable.status_reject);
        }
    }

    /**
     * First level null gives pending; first true with second null gives accepted only when the
     * logged-in user is the approvee, otherwise pending; both true gives accepted; false at either
     * level gives rejected. For example, approved=true, approved2=null and an approvee equal to
     * userLoginID show the accept icon.
     */
    private void cekStatus2Approval(ImageView iconStatus, Boolean approved, Boolean approved2,String approveeUserID) {
        if (approved == null || (approved && approved2 == null)) {

            if (approved != null && approved && userLoginID.equals(approveeUserID)) {

                iconStatus.setImageResource(R.drawable.status_accept);
            } else {
                iconStatus.setImageResource(R.drawable.status_pending);
            }

        } else if (approved && approved2) {
            iconStatus.setImageResource(R.drawable.status_accept);
        } else {

            iconStatus.setImageResource(R.drawable.status_reject);
        }
    }

    /**
     * Action code 0 gives title_buat, 1 gives title_edit_data, and every other value, negatives
     * included, gives title_hapus.
     */
    private String cekAction(int action){
        return action == 0 ? context.getResources().getString(R.string.title_buat) : action == 1 ? context.getResources().getString(R.string.title_edit_data) : context.getResources().getString(R.string.title_hapus);
    }

    /**
     * Maps section codes 0, 1, 2 and 4 through 9 to their string resources; any code not listed
     * yields null, which the TextView shows as empty text.
     */
    private String cekType(int type){
        return type == 0 ? context.getResources().getString(R.string.basic_info):
                type == 1 ? context.getResources().getString(R.string.detail_info):
                        type == 2 ? context.getResources().getString(R.string.other) :
                                type == 4 ? context.getResources().getString(R.string.txt_relation):
                                        type == 5 ? context.getResources().getString(R.string.title_pendidikan):
                                                type == 6 ? context.getResources().getString(R.string.title_sertifikat):
                                                        type == 7 ? context.getResources().getString(R.string.title_pekerjaan):
                                                                type == 8 ? context.getResources().getString(R.string.title_pengalaman_organisasi):
                                                                        type == 9 ? context.getResources().getString(R.string.title_document): null;
    }
}
