/*
 * Shows evaluation history with paging, where null elements become loading rows and the others go
 * through populateItemRows. Each row shows the evaluated employee's name, company, organization
 * with position, level, date, score out of five, evaluator and note. Missing values become dashes
 * or empty text. The photo is loaded from the server through Glide when a URL is present;
 * otherwise a generated avatar is set.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataRiwayatPenilaian;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Evaluation history rows (EvaluasiActivity, RiwayatPenilaianActivity): the employee evaluated,
 * the date, the score out of five, the evaluator and the note. A null element is the loading row
 * while the next page comes.
 */
public class PenilaianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than VIEW_TYPE_ITEM makes onCreateViewHolder inflate the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private Context context;
    /**
     * The list is public and stored as given. Null elements are loading rows, and a null list
     * counts as zero rows.
     */
    public List<DataRiwayatPenilaian> mItemList;

    public PenilaianAdapter(List<DataRiwayatPenilaian> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_penilaian, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // The loading row binds nothing, so an empty anonymous subclass of the abstract
            // ViewHolder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows are skipped, so populateItemRows sees only non-null elements.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DataRiwayatPenilaian item = mItemList.get(position);

        holder.mTxtJudul.setText(item.getEmployeeFullName());
        holder.txtCompany.setText(item.getEmployeeCompanyName() != null ? item.getEmployeeCompanyName() : "");
        // The position is appended only when an organization name exists. For example, "Finance"
        // and "Staff" give "Finance  |  Staff", with two spaces on each side of the bar.
        holder.txtOrganisasi.setText(item.getOrganizationName() != null ? item.getOrganizationName() + "  |  " + item.getEmployeePosition() : "");
        holder.txtLevel.setText(item.getEmployeeLevel() != null ? item.getEmployeeLevel() : "");
        holder.txtTanggal.setText(item.getDateCreated() != null ? DefaultFormatter.changeFormatDateWithOutHour(item.getDateCreated()) : "-");
        // The score is shown as it is held, so 4 gives "4 / 5".
        holder.mTxtReason.setText(item.getScore() + " / 5");
        holder.txtCreator.setText(item.getCreatorFullName() != null ? item.getCreatorFullName() : "-");
        // A null note and an empty note both show a dash.
        holder.txtCatatan.setText(item.getNote() != null && !item.getNote().isEmpty() ? item.getNote() : "-");

        // The URL is used only when it is non-null and non-empty; it is appended to the base_url
        // resource, and the bundled profile drawable is the fallback on error.
        if (item.getEmployeePhotoUrl() != null && !item.getEmployeePhotoUrl().isEmpty()) {
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + item.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profileImage).load(R.drawable.profile))
                    .into(holder.profileImage);
        } else {
            // Clearing Glide first cancels any load still running for this recycled view, so a
            // late server image cannot overwrite the avatar set next.
            Glide.with(context).clear(holder.profileImage);
            // The avatar is keyed by employee ID, and a missing name becomes a dash before it is
            // split.
            holder.profileImage.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(item.getEmployeeID()),
                    GeneralUtil.SplitName(item.getEmployeeFullName() != null ? item.getEmployeeFullName() : "-", 2), 200, 200));
        }
    }

    /**
     * Looks up all of the row's views once, at creation.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, txtTanggal, mTxtReason, txtCreator, txtCatatan;
        ImageView profileImage;

        public ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtCompany = view.findViewById(R.id.txtCompany);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            mTxtReason = view.findViewById(R.id.mTxtReason);
            txtCreator = view.findViewById(R.id.txtCreator);
            txtCatatan = view.findViewById(R.id.txtCatatan);
            profileImage = view.findViewById(R.id.profile_image);
        }
    }
}
