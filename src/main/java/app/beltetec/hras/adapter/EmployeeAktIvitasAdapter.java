/*
 * Chooses one of two layouts per position in getItemViewType: an employee entry is bound by
 * populateItemRows into item_employe, while a null entry inflates item_loading and is left
 * unbound. The adapter holds the caller's list, so the screen that appends employees or the null
 * loading row must notify the adapter itself. A tap on a card first stores a preference flag and
 * then starts the next screen, so the flag is already set when that screen reads it.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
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

import app.beltetec.hras.ListAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

/**
 * Paged list of the employees whose activities the user may browse (EmployeeAktivitasActivity).
 * A null element is the loading row. Tapping an employee opens their activities in
 * ListAktivitasActivity, which reads the employee as JSON under "detail".
 */
public class EmployeeAktIvitasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type values are only compared inside this adapter, between getItemViewType and
     * onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private List<DataEmployee> mItemList;
    private Context context;

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout mMainLayout;
        public TextView mTxtJudul, profil_role, txtCompany, txtOrganisasi, txtLevel, txtEmail, txtPhone;
        public ImageView profile_image;
        public LinearLayout llContact;

        public ItemViewHolder(View view) {
            super(view);
            mMainLayout = view.findViewById(R.id.mMainLayout);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            profil_role = view.findViewById(R.id.profil_role);
            txtCompany = view.findViewById(R.id.txtCompany);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtEmail = view.findViewById(R.id.txtEmail);
            txtPhone = view.findViewById(R.id.txtPhone);
            profile_image = view.findViewById(R.id.profile_image);
            llContact = view.findViewById(R.id.llContact);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public EmployeeAktIvitasAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employe, parent, false);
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
        // A null list gives zero rows, so getItemViewType and binding are never reached for it.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataEmployee data = mItemList.get(position);

        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        // A missing NIK shows a single space, not an empty string.
        holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
        holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // Both the organization and its name are null-checked, so either missing blanks the whole
        // line. For example, name "Finance" with position "Staff" gives "Finance  |  Staff".
        holder.txtOrganisasi.setText(data.getOrganization() != null && data.getOrganization().getName() != null
                ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");
        // The contact actions belong to the employee directory; this list only leads to activities.
        holder.llContact.setVisibility(View.GONE);

        // The photo is fetched only for a non-empty path that is not base_url itself. An empty
        // path, or one equal to base_url, takes the avatar branch. Any other path is appended to
        // base_url, and the profile drawable is used if loading fails.
        if (data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().isEmpty()
                && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Clearing cancels any Glide request still pending on this recycled view, so a late
            // photo cannot replace the avatar set next. The avatar is built from the employee ID
            // and the name split to two parts, at 200 by 200.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()),
                    GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        }

        // Both branches set the trailing drawable, so a recycled leader row does not keep its
        // star.
        if (data.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The listener is set again on each bind, replacing the previous one, so it always acts on
        // this position's employee.
        holder.mMainLayout.setOnClickListener(v -> {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next screen already sees "1".
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                    .apply();
            // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity for startActivity
            // to succeed.
            Intent intent = new Intent(context, ListAktivitasActivity.class);
            // Gson serializes the whole employee record, nested organization included.
            intent.putExtra("detail", new Gson().toJson(data));
            context.startActivity(intent);
        });
    }
}
