/*
 * Binds an employee's education records into item_education_employe rows. Each row gets institute,
 * level, major, score and address text, a generated circular avatar, a formatted start-to-end date
 * range and a graduated or not-graduated status badge. The constructor stores the list and a
 * context, and the context supplies string, color and drawable resources on every bind.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEducationEmploye;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EducationEmployeAdapter extends RecyclerView.Adapter<EducationEmployeAdapter.MyViewHolder> {

    private Context context;
    private List<DataEducationEmploye> dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPerusahaan, txtTingkat, txtJurusan, txtIPK, txtTanggal, txtAlamat,mTxtStatus;
        public CircleImageView itemBgImageEducation;
        public ImageView imageCarDisplay,lineSharp,imageDetail;


        public MyViewHolder(View view) {
            super(view);
            txtPerusahaan           = (TextView) view.findViewById(R.id.txtPerusahaan);
            mTxtStatus              = (TextView) view.findViewById(R.id.mTxtStatus);
            txtTingkat              = (TextView) view.findViewById(R.id.txtTingkat);
            txtJurusan              = (TextView) view.findViewById(R.id.txtJurusan);
            txtIPK                  = (TextView) view.findViewById(R.id.txtIPK);
            txtTanggal              = (TextView) view.findViewById(R.id.txtTanggal);
            txtAlamat               = (TextView) view.findViewById(R.id.txtAlamat);
            itemBgImageEducation    = (CircleImageView) view.findViewById(R.id.itemBgImageEducation);

        }
    }


    public EducationEmployeAdapter(List<DataEducationEmploye> dataList, Context context) {
        this.dataList = dataList;
        this.context  = context;
    }

    @Override
    public EducationEmployeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_education_employe, parent, false);

        return new EducationEmployeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EducationEmployeAdapter.MyViewHolder holder, int position) {

        final DecimalFormat formatter = new DecimalFormat("#,###,###");
        DataEducationEmploye data = dataList.get(position);

        // Each text field shows "-" when its value is null; for level and major only the name is
        // checked, so getEducationLevel() and getMajor() must return objects, because getName() is
        // called on them before any check.
        holder.txtPerusahaan.setText(String.valueOf(  data.getInstituteName() != null ? data.getInstituteName()  : "-"));
        holder.txtTingkat.setText(String.valueOf( data.getEducationLevel().getName() != null ? data.getEducationLevel().getName()  : "-"));
        holder.txtJurusan.setText(String.valueOf( data.getMajor().getName() != null ? data.getMajor().getName()  : "-"));
        // String.valueOf renders whatever getScore returns, or the "-" fallback when it is null.
        holder.txtIPK.setText(String.valueOf( data.getScore()!= null ?  data.getScore()  : "-"));
        holder.txtAlamat.setText(String.valueOf( data.getAddress() != null ? data.getAddress()  : "-"));

        // The avatar is drawn by BitmapImage.AvatarImage at 200 by 200 from the start date string
        // and the result of GeneralUtil.SplitName on the institute name with 2 as its second
        // argument.
        holder.itemBgImageEducation.setImageDrawable(BitmapImage.AvatarImage(data.getDateStart(),GeneralUtil.SplitName(data.getInstituteName(),2), 200, 200));

        // Input dates are parsed as timestamps with a literal T and no zone or fraction, then
        // shown as two-digit day, abbreviated month and two-digit year; both formatters use the
        // device default locale and time zone and are created anew on each bind.
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        String pattern1 = "dd MMM yy";
        SimpleDateFormat format1 = new SimpleDateFormat(pattern);
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern1);

        // A range is shown only when both start and end dates exist, otherwise "-". A
        // ParseException is logged and also shows "-".
        try {
            Date awalKerja = null, akhirKerja= null;
            if (data.getDateStart() != null){
                awalKerja = format1.parse(data.getDateStart());

                if (data.getDateEnd() != null){

                    akhirKerja = format1.parse(data.getDateEnd());
                    // The range text is the formatted start, the title_sampai_dengan string, then
                    // the formatted end, joined by single spaces.
                    holder.txtTanggal.setText(dateFormat.format(awalKerja)+" "+context.getResources().getString(R.string.title_sampai_dengan)+" "+dateFormat.format(akhirKerja));
                }else{
                    holder.txtTanggal.setText("-");
                }

            }else{
                holder.txtTanggal.setText("-");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtTanggal.setText("-");
        }

        // getIsGraduate chooses between the green title_lulus badge and the red title_tidak_lulus
        // badge; both branches set text, background and text color, so a recycled row shows only
        // its own status.
        if (data.getIsGraduate()){
            holder.mTxtStatus.setText(context.getResources().getString(R.string.title_lulus));
            holder.mTxtStatus.setBackgroundResource(R.drawable.rounded_green_light);
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(context,R.color.colorGreenDark));
        }else{
            holder.mTxtStatus.setText(context.getResources().getString(R.string.title_tidak_lulus));
            holder.mTxtStatus.setBackgroundResource(R.drawable.rounded_red_light);
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(context,R.color.colorRedNew));
        }


    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
