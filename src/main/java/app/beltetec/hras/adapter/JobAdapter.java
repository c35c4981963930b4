/*
 * Lists employment-history entries and opens an edit screen for any entry that is not awaiting
 * approval. Each row shows the period, company, position, supervisor, contact number, description
 * and request status, plus an avatar built from the employment ID and company name. A status of
 * "Menunggu" shows the request card and disables the edit icon. Any other status hides the card
 * and sets the icon to start AddUpdateJobProfileActivity with the entry and an "edit" label.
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

import app.beltetec.hras.AddUpdateJobProfileActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataJobUpdateProfile;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.MyViewHolder> {

    private List<DataJobUpdateProfile> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imgNotif;
        TextView txtPerusahaan, txtJabatan, txtNamaAtasan, txtPhoneAtasan, txtTanggal, txtDesc;
        CardView cardView;
        TextView tvStatus,tvDate,tvResponder,tvNote;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgBgJobEmployee);
            imgNotif = view.findViewById(R.id.img_edit);
            txtPerusahaan = view.findViewById(R.id.txtPerusahaan);
            txtJabatan = view.findViewById(R.id.txtJabatan);
            txtNamaAtasan = view.findViewById(R.id.txtNamaAtasan);
            txtPhoneAtasan = view.findViewById(R.id.txtPhoneAtasan);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtDesc = view.findViewById(R.id.txtDesc);

            cardView = view.findViewById(R.id.cv_info);
            tvStatus = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
            tvDate = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
            tvResponder = view.findViewById(R.id.txtRiwayatPeresponRequestEditProfil);
            tvNote = view.findViewById(R.id.txtRiwayatCatatanRequestEditProfil);
        }
    }

    public JobAdapter(List<DataJobUpdateProfile> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_job_employe, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DataJobUpdateProfile data = dataList.get(position);

        // Each end of the period is formatted by getDayMonthYear and joined as "start - end".
        holder.txtTanggal.setText(DefaultFormatter.getDayMonthYear(data.getDateStart())
                + " - " + DefaultFormatter.getDayMonthYear(data.getDateEnd()));
        holder.txtPerusahaan.setText(data.getCompany());
        holder.txtPhoneAtasan.setText(data.getContactNumber());
        holder.txtDesc.setText(String.valueOf(data.getJobDescription()));
        holder.txtJabatan.setText(data.getPosition());
        holder.txtNamaAtasan.setText(data.getHeadBoss());
        holder.tvStatus.setText(data.getStatus());

        // Made visible on every bind, since the branches below only change its image and enabled
        // state.
        holder.imgNotif.setVisibility(View.VISIBLE);

        // Reads back the status text set just above, so this compares the entry's status; the
        // match is exact and case-sensitive.
        if (holder.tvStatus.getText().toString().equals("Menunggu")) {

            holder.cardView.setVisibility(View.VISIBLE);
            holder.imgNotif.setImageResource(R.drawable.status_pending);
            // Disabled views do not perform clicks, so a listener left on this reused holder from
            // an earlier bind cannot open the editor for a pending entry.
            holder.imgNotif.setEnabled(false);
            // Only pending rows fill in the request date; the other request fields on the card are
            // not set here.
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
        } else {

            holder.cardView.setVisibility(View.GONE);
            holder.imgNotif.setImageResource(R.drawable.ic_edit_blue);
            holder.imgNotif.setEnabled(true);

            // The listener captures the bind-time position and reads dataList at that index when
            // tapped; putting the entry into the intent requires it to be Serializable or
            // Parcelable.
            holder.imgNotif.setOnClickListener(v -> {
                Intent intent = new Intent(context, AddUpdateJobProfileActivity.class);
                intent.putExtra("job", dataList.get(position));
                intent.putExtra("label", "edit");
                context.startActivity(intent);
            });
        }

        // The avatar is drawn at 200 by 200 from the employment ID as text and SplitName applied
        // to the company name with 2.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeEmploymentID()),
                GeneralUtil.SplitName(data.getCompany(), 2),
                200, 200));
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must be given a non-null list.
        return dataList.size();
    }


}
