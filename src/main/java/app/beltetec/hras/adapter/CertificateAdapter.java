/*
 * Binds a list of certificate records into RecyclerView rows built from item_certificate_employe,
 * where each row shows the name, a formatted date range, the description, a pass/fail badge and a
 * generated avatar. onBindViewHolder reads the record at the position and calls cekLulus to style
 * the badge. It then uses the status text to choose between two states. In the pending state the
 * info card is shown and the edit icon is disabled. Otherwise the icon opens
 * AddUpdateCertificateActivity with the record as the "CERTIFICATE" extra and "label" set to
 * "edit".
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.AddUpdateCertificateActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataItemUpdateProfileCertificate;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in; getItemCount, binding and the edit click all read this same
     * list, so it must be non-null.
     */
    private List<DataItemUpdateProfileCertificate> dataList;
    /**
     * Used for string and color resources in cekLulus and to start the edit screen from a row's
     * icon.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtPerusahaan;
        TextView txtJabatan;
        TextView txtTanggal;
        TextView txtDesc;
        TextView txtStatus;
        ImageView imgNotif;
        ImageView imageView;
        TextView tvResponder;
        TextView tvNote;
        TextView tvStatus;
        TextView tvDate;
        TextView txtPhoneAtasan;
        TextView txtNamaAtasan;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imgBgItemCertificate);
            imgNotif = (ImageView) view.findViewById(R.id.img_edit);
            txtPerusahaan = (TextView) view.findViewById(R.id.txtPerusahaan);
            txtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
            txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
            txtDesc = (TextView) view.findViewById(R.id.txtDesc);
            cardView = view.findViewById(R.id.cvInfoRiwayatRequestEditProfil);
            tvStatus = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
            tvDate = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
            tvResponder = view.findViewById(R.id.txtRiwayatPeresponRequestEditProfil);
            tvNote = view.findViewById(R.id.txtRiwayatCatatanRequestEditProfil);
        }
    }

    public CertificateAdapter(List<DataItemUpdateProfileCertificate> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_certificate_employe, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DataItemUpdateProfileCertificate data = dataList.get(position);
        // Shows the range as "from - to", with each end formatted separately by getDayMonthYear.
        holder.txtTanggal.setText(DefaultFormatter.getDayMonthYear(data.getDateFrom()) + " - " + DefaultFormatter.getDayMonthYear(data.getDateTo()));
        holder.txtPerusahaan.setText(data.getName());
        holder.txtDesc.setText(String.valueOf(data.getDescription()));

        // getGraduate must not be null, because cekLulus takes it as a Boolean and tests it
        // directly.
        cekLulus(holder.txtStatus, data.getGraduate());
        // A null status is shown as empty text, so the status read back from the view below is
        // never null.
        holder.tvStatus.setText(data.getStatus() != null ? data.getStatus() : "");
        String status = holder.tvStatus.getText().toString();
        // The icon is made visible on every bind because holders are reused across rows.
        holder.imgNotif.setVisibility(View.VISIBLE);
        // Only the exact text "Menunggu" takes the pending branch; any other status, including
        // empty, makes the row editable.
        if (status.equals("Menunggu")) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.imgNotif.setImageResource(R.drawable.status_pending);
            // Disabling the icon stops it from dispatching taps while the request is pending.
            holder.imgNotif.setEnabled(false);
            holder.tvStatus.setText(data.getStatus());
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
        } else {
            // Hiding the card hides the request date, responder and note views, so their old text
            // from a reused holder is not seen.
            holder.cardView.setVisibility(View.GONE);
            holder.imgNotif.setImageResource(R.drawable.ic_edit_blue);
            holder.imgNotif.setEnabled(true);
            // The listener captures the bound position and looks the record up in dataList when
            // tapped; the record must be a type that Intent.putExtra accepts.
            holder.imgNotif.setOnClickListener(view -> {
                Intent intent = new Intent(context, AddUpdateCertificateActivity.class);
                intent.putExtra("CERTIFICATE", dataList.get(position));
                intent.putExtra("label", "edit");
                context.startActivity(intent);
            });
        }

        // Avatar built from the certificate name's initials
        Drawable drawable = BitmapImage.AvatarImage(String.valueOf(data.getEmployeeCertificateID()),
                GeneralUtil.SplitName(data.getName(), 2),
                200, 200);
        holder.imageView.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Sets text, background and text color in both branches, so a reused view never keeps the
     * other outcome's styling.
     */
    private void cekLulus(TextView mTxtStatus, Boolean isLulus) {
        if (isLulus) {
            mTxtStatus.setText(context.getResources().getString(R.string.title_lulus));
            mTxtStatus.setBackgroundResource(R.drawable.rounded_green_light);
            mTxtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGreenDark));
        } else {
            mTxtStatus.setText(context.getResources().getString(R.string.title_tidak_lulus));
            mTxtStatus.setBackgroundResource(R.drawable.rounded_red_light);
            mTxtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorRedNew));
        }
    }

}
