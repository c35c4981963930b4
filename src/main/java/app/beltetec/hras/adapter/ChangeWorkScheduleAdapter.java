/*
 * Shows work schedule change requests, with a null entry in the list rendered as a loading row.
 * getItemViewType maps each position to an item or loading type, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder passes each real record to
 * ChangeWorkScheduleViewHolder.bindData. bindData fills the requester's name, company and combined
 * organization/position line, and shows each original and new date/time row only when its value
 * exists. It also loads the profile photo with Glide and picks a status icon from the two approval
 * flags and a label from the request type.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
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
import app.beltetec.hras.model.DataChangeShift;
import app.beltetec.hras.util.DefaultFormatter;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeWorkScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and compared again in onCreateViewHolder to pick
     * the layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Context context;
    /**
     * Held by reference; a null element marks the position where a loading row is drawn.
     */
    private List<DataChangeShift> listDataChangeShift;

    public ChangeWorkScheduleAdapter(Context context, List<DataChangeShift> listDataChangeShift) {
        this.context = context;
        this.listDataChangeShift = listDataChangeShift;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_work_schedule, parent, false);
            return new ChangeWorkScheduleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class so that only real records reach bindData; loading
        // holders never read the list element.
        if (holder instanceof ChangeWorkScheduleViewHolder) {
            ((ChangeWorkScheduleViewHolder) holder).bindData(listDataChangeShift.get(position));
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no positions are requested.
        return listDataChangeShift != null ? listDataChangeShift.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list [a, b, null] yields types 0, 0, 1, so the trailing null becomes a
        // loading row.
        return listDataChangeShift.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Does nothing, so a loading row shows its layout exactly as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Holds the views for one request, with fields grouped as the original schedule (Awal) and the
     * new one (Baru).
     */
    private class ChangeWorkScheduleViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView profile_image;
        private ImageView mIconStatus;
        private TextView txtEmployeeName;
        private TextView txtCompany;
        private TextView txtOrganisasi;
        private TextView txtTipePengajuan;

        private TextView txtTanggalAwal;
        private TextView txtJamMasukAwal;
        private TextView txtJamPulangAwal;

        private TextView txtTanggalBaru;
        private TextView txtJamMasukBaru;
        private TextView txtJamPulangBaru;

        private LinearLayout llItemTipePengajuan;

        private LinearLayout llItemTanggalAwal;
        private LinearLayout llItemJamMasukAwal;
        private LinearLayout llItemJamPulangAwal;

        private LinearLayout llItemTanggalBaru;
        private LinearLayout llItemJamMasukBaru;
        private LinearLayout llItemJamPulangBaru;

        private TextView txtLevel;

        public ChangeWorkScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
            mIconStatus = (ImageView) itemView.findViewById(R.id.mIconStatus);
            txtEmployeeName = (TextView) itemView.findViewById(R.id.txtEmployeeName);
            txtCompany = (TextView) itemView.findViewById(R.id.txtCompany);
            txtOrganisasi = (TextView) itemView.findViewById(R.id.txtOrganisasi);
            txtTipePengajuan = (TextView) itemView.findViewById(R.id.txtTipePengajuan);

            txtTanggalAwal = (TextView) itemView.findViewById(R.id.txtTanggalAwal);
            txtJamMasukAwal = (TextView) itemView.findViewById(R.id.txtJamMasukAwal);
            txtJamPulangAwal = (TextView) itemView.findViewById(R.id.txtJamPulangAwal);

            txtTanggalBaru = (TextView) itemView.findViewById(R.id.txtTanggalBaru);
            txtJamMasukBaru = (TextView) itemView.findViewById(R.id.txtJamMasukBaru);
            txtJamPulangBaru = (TextView) itemView.findViewById(R.id.txtJamPulangBaru);

            llItemTipePengajuan = (LinearLayout) itemView.findViewById(R.id.llItemTipePengajuan);

            llItemTanggalAwal = (LinearLayout) itemView.findViewById(R.id.llItemTanggalAwal);
            llItemJamMasukAwal = (LinearLayout) itemView.findViewById(R.id.llItemJamMasukAwal);
            llItemJamPulangAwal = (LinearLayout) itemView.findViewById(R.id.llItemJamPulangAwal);

            llItemTanggalBaru = (LinearLayout) itemView.findViewById(R.id.llItemTanggalBaru);
            llItemJamMasukBaru = (LinearLayout) itemView.findViewById(R.id.llItemJamMasukBaru);
            llItemJamPulangBaru = (LinearLayout) itemView.findViewById(R.id.llItemJamPulangBaru);

            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
        }

        private void bindData(DataChangeShift d) {
            // Null name parts become empty strings, so the name never reads "null"; with both
            // missing the text is a single space.
            String firstName = d.getFirstNameFrom() != null ? d.getFirstNameFrom() : "";
            String lastName = d.getLastNameFrom() != null ? d.getLastNameFrom() : "";
            txtEmployeeName.setText(firstName + " " + lastName);
            txtCompany.setText(d.getCompany());

            String organization = d.getOrganization() != null ? d.getOrganization() : "";
            String position = d.getPosition() != null ? d.getPosition() : "";
            // Joins the two parts; for example, organization "HR" and position "Staff" give "HR |
            // Staff", only a position gives just the position, and neither gives "".
            if (!organization.isEmpty() && !position.isEmpty())
                organization += " | " + position;
            else if (!organization.isEmpty() && position.isEmpty())
                organization += "";
            else if (organization.isEmpty() && !position.isEmpty())
                organization = position;
            else
                organization = "";
            txtOrganisasi.setText(organization);

            // Each row is set to GONE when its value is null, so absent fields take no space.
            // Visibility is set on every bind because holders are reused.
            llItemTanggalAwal.setVisibility(d.getDateFrom() != null ? View.VISIBLE : View.GONE);
            llItemJamMasukAwal.setVisibility(d.getWorkStartFrom() != null ? View.VISIBLE : View.GONE);
            llItemJamPulangAwal.setVisibility(d.getWorkEndFrom() != null ? View.VISIBLE : View.GONE);

            llItemTanggalBaru.setVisibility(d.getDateTo() != null ? View.VISIBLE : View.GONE);
            llItemJamMasukBaru.setVisibility(d.getWorkStartTo() != null ? View.VISIBLE : View.GONE);
            llItemJamPulangBaru.setVisibility(d.getWorkEndTo() != null ? View.VISIBLE : View.GONE);

            // The "-" fallback is written even though its row is hidden, so a reused view never
            // keeps a previous request's value.
            txtTanggalAwal.setText(d.getDateFrom() != null ? DefaultFormatter.getDayMonthYear(d.getDateFrom()) : "-");
            txtJamMasukAwal.setText(d.getWorkStartFrom() != null ? DefaultFormatter.changeFormatTime(d.getWorkStartFrom()) : "-");
            txtJamPulangAwal.setText(d.getWorkEndFrom() != null ? DefaultFormatter.changeFormatTime(d.getWorkEndFrom()) : "-");

            txtTanggalBaru.setText(d.getDateTo() != null ? DefaultFormatter.getDayMonthYear(d.getDateTo()) : "-");
            txtJamMasukBaru.setText(d.getWorkStartTo() != null ? DefaultFormatter.changeFormatTime(d.getWorkStartTo()) : "-");
            txtJamPulangBaru.setText(d.getWorkEndTo() != null ? DefaultFormatter.changeFormatTime(d.getWorkEndTo()) : "-");

            // A null or empty level is shown as empty text.
            txtLevel.setText(d.getLevel() != null && !d.getLevel().isEmpty() ? d.getLevel() : "");

            // The URL is the base_url string followed by the photo path. The loading drawable is
            // shown as a thumbnail while the photo loads, and the profile drawable is used if the
            // load fails.
            Glide
                    .with(context)
                    .load(context.getResources().getString(R.string.base_url) + d.getPhotoUrlFrom())
                    .thumbnail(Glide.with(context).load(R.drawable.loooading_icon))
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);

            // A false flag outranks everything, so approved=true with approved2=false shows
            // reject. If no flag is false, any null shows pending, as with true and null. If both
            // are true, the request shows accept. These three branches cover every combination.
            if ((d.isIsApproved() != null && !d.isIsApproved())
                    || (d.isIsApproved2() != null && !d.isIsApproved2())) {
                mIconStatus.setImageResource(R.drawable.status_reject);
            } else if (d.isIsApproved() == null || d.isIsApproved2() == null) {
                mIconStatus.setImageResource(R.drawable.status_pending);
            } else if (d.isIsApproved() && d.isIsApproved2()) {
                mIconStatus.setImageResource(R.drawable.status_accept);
            }

            // Types 1, 2 and 3 map to the three schedule-change labels; any other value shows "-".
            if (d.getType() == 1)
                txtTipePengajuan.setText(context.getResources().getString(R.string.title_tukar_jadwal_teman));
            else if (d.getType() == 2)
                txtTipePengajuan.setText(context.getResources().getString(R.string.title_ubah_jadwal_pribadi));
            else if (d.getType() == 3)
                txtTipePengajuan.setText(context.getResources().getString(R.string.title_ubah_jadwal_pegawai));
            else
                txtTipePengajuan.setText("-");
        }
    }

    /**
     * Holder for placeholder rows; it only looks up the progress bar from item_loading.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
