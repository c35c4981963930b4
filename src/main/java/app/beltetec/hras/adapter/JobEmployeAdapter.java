/*
 * Binds each DataJobEmploye to one item_job_employe row, one holder per row, with no view types or
 * click handling. onBindViewHolder fills the company, position, head boss, contact number and job
 * description texts, each falling back to "-" when null. It also builds a date range, hides the
 * edit icon and the cv_info card, and sets an image made from the company text. The list is kept
 * as passed, so changes to it appear only after the owner notifies the adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataJobEmploye;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

/**
 * An employee's work history on the detail screen's tab. The edit button and the change-request
 * card belong to the profile update screens and stay hidden.
 */
public class JobEmployeAdapter extends RecyclerView.Adapter<JobEmployeAdapter.MyViewHolder> {

    private List<DataJobEmploye> dataList;
    private Context context;

    public JobEmployeAdapter(List<DataJobEmploye> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; the
        // parent is still passed so the layout's size parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_employe, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every text is set on each bind, so a reused holder never keeps the previous row's
        // values. The date line shows the formatted start and end joined by " - ". With no end it
        // shows the start followed by " - " and nothing. With no start it shows "-", even if an
        // end exists.
        DataJobEmploye data = dataList.get(position);
        holder.txtPerusahaan.setText(data.getCompany() != null ? data.getCompany() : "-");
        holder.txtJabatan.setText(data.getPosition() != null ? data.getPosition() : "-");
        holder.txtNamaAtasan.setText(data.getHeadBoss() != null ? data.getHeadBoss() : "-");
        holder.txtPhoneAtasan.setText(data.getContactNumber() != null ? data.getContactNumber() : "-");
        holder.txtDesc.setText(data.getJobDescription() != null ? data.getJobDescription() : "-");
        // A job still held has no end date.
        holder.txtTanggal.setText(data.getDateStart() != null
                ? DefaultFormatter.changeFormatDateWithOutHour(data.getDateStart()) + " - "
                + (data.getDateEnd() != null ? DefaultFormatter.changeFormatDateWithOutHour(data.getDateEnd()) : "")
                : "-");
        // Both are hidden on every bind rather than once, so the rule holds for each holder the
        // RecyclerView reuses.
        holder.imgEdit.setVisibility(View.GONE);
        holder.cardView.setVisibility(View.GONE);
        // The drawable comes from BitmapImage.AvatarImage, given the row position as a string and
        // SplitName's result for the company, or for "-" when the company is null; no photo is
        // loaded here.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(position),
                GeneralUtil.SplitName(data.getCompany() != null ? data.getCompany() : "-", 2), 200, 200));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgEdit;
        TextView txtPerusahaan, txtJabatan, txtNamaAtasan, txtPhoneAtasan, txtDesc, txtTanggal;
        View cardView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgBgJobEmployee);
            imgEdit = view.findViewById(R.id.img_edit);
            txtPerusahaan = view.findViewById(R.id.txtPerusahaan);
            txtJabatan = view.findViewById(R.id.txtJabatan);
            txtNamaAtasan = view.findViewById(R.id.txtNamaAtasan);
            txtPhoneAtasan = view.findViewById(R.id.txtPhoneAtasan);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            cardView = view.findViewById(R.id.cv_info);
        }
    }
}
