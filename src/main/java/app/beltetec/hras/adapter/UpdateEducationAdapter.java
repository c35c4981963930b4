/*
 * Fills one card per DataUpdateProfileEducation entry with institute, address, score, major,
 * level, date range, an avatar and a graduated badge. Rows whose status text is "Menunggu" show
 * the request card with the formatted request date and a disabled pending icon. Every other row
 * hides that card and turns the icon into an edit button. The edit button opens
 * AddUpdateEducationProfileActivity with the entry under "education" and the label "edit".
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.AddUpdateEducationProfileActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataUpdateProfileEducation;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

public class UpdateEducationAdapter extends RecyclerView.Adapter<UpdateEducationAdapter.MyViewHolder> {


    private Context context;
    private List<DataUpdateProfileEducation> dataList;

    public UpdateEducationAdapter(List<DataUpdateProfileEducation> originalList, Context context) {
        this.dataList = originalList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_employe, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataUpdateProfileEducation data = dataList.get(position);
        holder.tvNama.setText(data.getInstituteName());
        holder.txtAlamat.setText(data.getAddress());
        holder.txtIPK.setText(String.valueOf(data.getScore()));
        // Major names are shown in sentence case through capitalize.
        holder.txtJurusan.setText(capitalize(data.getMajorName()));
        holder.txtTingkat.setText(data.getEducationLevelName());
        holder.imgNotif.setVisibility(View.VISIBLE);
        // Start and end dates are each formatted by DefaultFormatter.getDayMonthYear and joined as
        // "start - end".
        holder.txtTanggal.setText(DefaultFormatter.getDayMonthYear(data.getDateStart()) + " - " + DefaultFormatter.getDayMonthYear(data.getDateEnd()));
        // Avatar drawn by BitmapImage.AvatarImage at 200 by 200 from the education ID and
        // GeneralUtil.SplitName of the institute name with 2.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeEducationID()), GeneralUtil.SplitName(data.getInstituteName(), 2), 200, 200));
        cekLulus(holder.tvLulus, data.getGraduate());
        // A null status becomes "", so the comparison below can read the shown text without a null
        // check.
        holder.tvStatus.setText(data.getStatus() != null ? data.getStatus() : "");
        // The match is exact and case-sensitive; any other status, including an empty one, takes
        // the edit branch.
        if (holder.tvStatus.getText().toString().equals("Menunggu")){
            holder.cardView.setVisibility(View.VISIBLE);
            holder.imgNotif.setImageResource(R.drawable.status_pending);
            holder.imgNotif.setEnabled(false);
            holder.tvStatus.setText(data.getStatus());
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
        } else {
            // Both branches set the card visibility, icon and enabled state because holders are
            // recycled; without this, a row bound after a pending one would keep the pending card
            // and the disabled icon.
            holder.cardView.setVisibility(View.GONE);
            holder.imgNotif.setImageResource(R.drawable.ic_edit_blue);
            holder.imgNotif.setEnabled(true);
            // The lambda captures the bind-time position and reads the list only when clicked;
            // putExtra requires the entry to be Serializable or Parcelable.
            holder.imgNotif.setOnClickListener(view -> {
                Intent intent = new Intent(context, AddUpdateEducationProfileActivity.class);
                intent.putExtra("education", dataList.get(position));
                intent.putExtra("label", "edit");
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Sets label, background and text color together as one badge: true gives the graduated text
     * in green, false the not-graduated text in red. The if unboxes lulus, so it must not be null.
     */
    private void cekLulus(TextView txt, Boolean lulus) {
        if (lulus) {//status lulus true
            txt.setText(context.getResources().getString(R.string.title_lulus));
            txt.setBackgroundResource(R.drawable.rounded_green_light);
            txt.setTextColor(ContextCompat.getColor(context, R.color.colorGreenDark));
        } else {
            txt.setText(context.getResources().getString(R.string.title_tidak_lulus));
            txt.setBackgroundResource(R.drawable.rounded_red_light);
            txt.setTextColor(ContextCompat.getColor(context, R.color.colorRedNew));
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest: "teknik INFORMATIKA" becomes
     * "Teknik informatika". Null or empty input is returned unchanged.
     */
    private static String capitalize(String myText) {
        if (myText == null || myText.isEmpty()) {
            return myText;
        } else {
            return myText.substring(0, 1).toUpperCase() + myText.substring(1).toLowerCase();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNama, txtAlamat, tvLulus, txtIPK, txtTingkat, txtJurusan, txtTanggal,tvStatus, tvDate, tvResponder, tvNote;
        ImageView imgNotif, imageView;
        CardView cardView;

        /**
         * Views are looked up once, when the holder is created, and reused on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.itemBgImageEducation);
            imgNotif = view.findViewById(R.id.img_edit);
            tvNama = view.findViewById(R.id.txtPerusahaan);
            tvLulus = view.findViewById(R.id.mTxtStatus);
            txtIPK = view.findViewById(R.id.txtIPK);
            txtTingkat = view.findViewById(R.id.txtTingkat);
            txtJurusan = view.findViewById(R.id.txtJurusan);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtAlamat = view.findViewById(R.id.txtAlamat);
            cardView = view.findViewById(R.id.cv_info);
            tvStatus = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
            tvDate = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
            tvResponder = view.findViewById(R.id.txtRiwayatPeresponRequestEditProfil);
            tvNote = view.findViewById(R.id.txtRiwayatCatatanRequestEditProfil);
        }
    }
}
