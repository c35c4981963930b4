/*
 * Shows the employee's organization history in the profile, with one layout per row.
 * onBindViewHolder fills the name, the start-to-end period and the description, then branches on
 * the status text. A pending change request shows the request card with its date and a disabled
 * pending icon. Any other status shows an edit icon that opens AddUpdateOrganizationActivity with
 * the row's data and the "edit" label. Every row also gets a generated avatar built from the
 * organization ID and name.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.AddUpdateOrganizationActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataItemUpdateProfilOrganisasi;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

/**
 * Organization history rows, as the other profile sections show theirs: a row whose change
 * request is still pending ("Menunggu") shows the request card and no edit action.
 */
public class OrganisasiAdapter extends RecyclerView.Adapter<OrganisasiAdapter.MyViewHolder> {

    /**
     * The list must be non-null, because getItemCount reads its size directly.
     */
    private List<DataItemUpdateProfilOrganisasi> dataList;
    private Context context;

    /**
     * imgNotif holds the img_edit view, which serves as the edit button and also as the pending
     * marker.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imgNotif;
        TextView txtPerusahaan, txtTanggal, txtDate;
        CardView cardView;
        TextView tvStatus, tvDate;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.itemImageOrganization);
            imgNotif = view.findViewById(R.id.img_edit);
            txtPerusahaan = view.findViewById(R.id.txtPerusahaan);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtDate = view.findViewById(R.id.txtDate);
            cardView = view.findViewById(R.id.cv_info);
            tvStatus = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
            tvDate = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
        }
    }

    public OrganisasiAdapter(List<DataItemUpdateProfilOrganisasi> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_organization_employe, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DataItemUpdateProfilOrganisasi data = dataList.get(position);

        holder.txtPerusahaan.setText(data.getName());
        // Start and end are each formatted by getDayMonthYear and joined with " - ".
        holder.txtTanggal.setText(DefaultFormatter.getDayMonthYear(data.getDateStart())
                + " - " + DefaultFormatter.getDayMonthYear(data.getDateEnd()));
        holder.txtDate.setText(data.getDescription());
        // A null status becomes empty text, which then takes the editable branch below.
        holder.tvStatus.setText(data.getStatus() != null ? data.getStatus() : "");
        // This is reset on every bind, so a recycled holder always starts with the icon shown.
        holder.imgNotif.setVisibility(View.VISIBLE);

        // Set on both branches: a recycled holder keeps the previous row's state.
        if (holder.tvStatus.getText().toString().equals("Menunggu")) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.imgNotif.setImageResource(R.drawable.status_pending);
            holder.imgNotif.setEnabled(false);
            // The request date is set only for pending rows, because the card that holds it is
            // hidden otherwise.
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
        } else {
            holder.cardView.setVisibility(View.GONE);
            holder.imgNotif.setImageResource(R.drawable.ic_edit_blue);
            holder.imgNotif.setEnabled(true);
            // The tap reads dataList at the position captured in this bind and sends that element
            // as the ORGANISASI extra, with the "edit" label.
            holder.imgNotif.setOnClickListener(v -> {
                Intent intent = new Intent(context, AddUpdateOrganizationActivity.class);
                intent.putExtra(AddUpdateOrganizationActivity.ORGANISASI, dataList.get(position));
                intent.putExtra("label", "edit");
                context.startActivity(intent);
            });
        }

        // The first argument is the record's ID rather than the list position, so the avatar input
        // for a record stays the same wherever it appears.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeOrganizationID()),
                GeneralUtil.SplitName(data.getName(), 2), 200, 200));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return dataList.size();
    }
}
