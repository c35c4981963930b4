/*
 * Renders an employee's organizations read-only, reusing the row layout of the profile editing
 * list. Each bind fills the name, the start-to-end period and an avatar, and it empties the
 * description line. It also hides the edit icon and the request card, so there is a single row
 * kind and no click handling.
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
import app.beltetec.hras.model.DataOrganizationEmploye;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

/**
 * The organizations an employee took part in, on the detail screen's tab: name and period. The
 * edit button and the change-request card belong to the profile update screens and stay hidden.
 */
public class OrganizationEmployeAdapter extends RecyclerView.Adapter<OrganizationEmployeAdapter.MyViewHolder> {

    /**
     * The list must be non-null, because getItemCount reads its size directly.
     */
    private List<DataOrganizationEmploye> dataList;
    private Context context;

    public OrganizationEmployeAdapter(List<DataOrganizationEmploye> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_employe, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DataOrganizationEmploye data = dataList.get(position);
        // A missing name shows a dash, and the same dash feeds the avatar below.
        holder.txtPerusahaan.setText(data.getName() != null ? data.getName() : "-");
        // A period still running has no end date.
        holder.txtTanggal.setText(data.getDateStart() != null
                ? DefaultFormatter.changeFormatDateWithOutHour(data.getDateStart()) + " - "
                + (data.getDateEnd() != null ? DefaultFormatter.changeFormatDateWithOutHour(data.getDateEnd()) : "")
                : "-");
        // The model carries no description, so its line is emptied rather than left at "Date".
        holder.txtDate.setText("");
        // The edit icon and the request card are hidden on every bind, because nothing in this
        // adapter ever shows them.
        holder.imgEdit.setVisibility(View.GONE);
        holder.cardView.setVisibility(View.GONE);
        // The avatar is keyed by list position because no ID is read from the model here. For
        // example, the third row passes "2", so the key changes if the order changes.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(position),
                GeneralUtil.SplitName(data.getName() != null ? data.getName() : "-", 2), 200, 200));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgEdit;
        TextView txtPerusahaan, txtTanggal, txtDate;
        /**
         * This is held as a plain View because it is only ever hidden.
         */
        View cardView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.itemImageOrganization);
            imgEdit = view.findViewById(R.id.img_edit);
            txtPerusahaan = view.findViewById(R.id.txtPerusahaan);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtDate = view.findViewById(R.id.txtDate);
            cardView = view.findViewById(R.id.cv_info);
        }
    }
}
