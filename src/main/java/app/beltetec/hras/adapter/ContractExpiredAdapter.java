/*
 * Binds a public, caller-owned list of DataEmployee to RecyclerView rows. getItemViewType sends
 * null entries to an anonymous holder on item_loading and other entries to an ItemViewHolder on
 * item_contract_expired, which populateItemRows fills. Each item row shows name, company,
 * organization and position, level and the contract end date, then wires its two buttons and sets
 * a photo or an avatar. Each button first writes the employee ID and flags to the default
 * SharedPreferences and only then starts its screen, so the values are in place before that screen
 * starts.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.BeriPenilaianActivity;
import app.beltetec.hras.DetailEmployeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

/**
 * Rows of ContractExpiredActivity: the employee, the day the contract ends, a button to the
 * employee's detail and one to evaluate the employee before the contract ends. A null entry is
 * the loading row while the next page comes.
 */
public class ContractExpiredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Context context;

    /**
     * Public and held by reference, so entries changed through it show once the adapter is
     * notified.
     */
    public List<DataEmployee> mItemList;

    public ContractExpiredAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_expired, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // The loading row needs no fields, so an empty anonymous holder is enough;
            // onBindViewHolder skips it because it is not an ItemViewHolder.
            return new RecyclerView.ViewHolder(view) {
            };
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
        // A null list counts as empty, so getItemViewType is not reached until a list is set.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null selects the loading layout and any other entry the contract row; onCreateViewHolder
        // branches on this code.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataEmployee data = mItemList.get(position);

        // Built from both names with one space, e.g. first name A and last name B give "A B".
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        holder.txtCompany.setText(data.getEmployeeCompanyName() != null ? data.getEmployeeCompanyName() : "");
        // Shown only when the organization and its name exist, e.g. Finance and position Staff
        // give "Finance  |  Staff"; otherwise the line is blank.
        holder.txtOrganisasi.setText(data.getOrganization() != null && data.getOrganization().getName() != null
                ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");
        holder.txtLevel.setText(data.getEmployeeLevel() != null ? data.getEmployeeLevel() : "");
        // The title_kontrak_berakhir text, " : " and the end date without the hour; blank when no
        // end date came.
        holder.txtTanggal.setText(data.getContractExpiredDate() != null
                ? context.getResources().getString(R.string.title_kontrak_berakhir) + " : " + DefaultFormatter.changeFormatDateWithOutHour(data.getContractExpiredDate()) : "");

        // Both buttons pass the employee the way the employee list does: through pref_employeeid_view,
        // and the check also as the "detail" extra that DetailEmployeActivity reads.
        holder.btnCek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // values are already readable when the started screen runs.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(context.getResources().getString(R.string.pref_employeeid_view), Long.toString(data.getEmployeeID()))
                        .apply();

                Intent intent = new Intent(context, DetailEmployeActivity.class);
                // NEW_TASK lets the start succeed when context is not an Activity, since the
                // adapter holds only a Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole row object is serialized with Gson, so the detail screen receives this
                // employee's data as a JSON string.
                intent.putExtra("detail", new Gson().toJson(data));
                context.startActivity(intent);
            }
        });

        holder.btnBeriPenilaian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "contract": the evaluation is the one made before the contract ends, not one
                // picked from the evaluation list ("direct").
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(context.getResources().getString(R.string.pref_method_evaluation), "contract")
                        .putString(context.getResources().getString(R.string.pref_employeeid_view), Long.toString(data.getEmployeeID()))
                        .apply();

                Intent intent = new Intent(context, BeriPenilaianActivity.class);
                // With CLEAR_TOP, if an evaluation screen is already in the task, the screens
                // above it are closed and it is reused instead of a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        // Only a null or empty path falls back to the avatar here; otherwise the path is appended
        // to base_url and a failed load shows the profile drawable.
        if (data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().equals("")) {
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profileImage).load(R.drawable.profile))
                    .into(holder.profileImage);
        } else {
            // Clearing cancels a Glide load still pending on this recycled view, so an earlier
            // photo cannot land over the avatar.
            Glide.with(context).clear(holder.profileImage);
            // The avatar gets the employee ID as a string and the full name passed through
            // SplitName with 2.
            holder.profileImage.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, txtTanggal;
        ImageView profileImage;
        Button btnCek, btnBeriPenilaian;

        ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtCompany = view.findViewById(R.id.txtCompany);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            profileImage = view.findViewById(R.id.profile_image);
            btnCek = view.findViewById(R.id.btnCek);
            btnBeriPenilaian = view.findViewById(R.id.btnBeriPenilaian);
        }
    }
}
