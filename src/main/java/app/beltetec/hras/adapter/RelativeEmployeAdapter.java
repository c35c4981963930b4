/*
 * Binds a list of DataRelativeEmploye entries to item_relative_employe rows: onCreateViewHolder
 * inflates a row, MyViewHolder looks up its views once, and onBindViewHolder fills them from the
 * entry at the bound position. Missing name, relation and job show "-", and the gender code shows
 * as a string resource or "-". The adapter keeps no state beyond the list and the context it was
 * given.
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
import app.beltetec.hras.model.DataRelativeEmploye;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

/**
 * An employee's relatives on the detail screen's tab. The row's change-request parts belong to
 * the profile update screens and stay hidden here.
 */
public class RelativeEmployeAdapter extends RecyclerView.Adapter<RelativeEmployeAdapter.MyViewHolder> {

    /**
     * Held by reference as passed, so the owner's later changes show only after it notifies this
     * adapter; it must not be null, since getItemCount reads its size directly.
     */
    private List<DataRelativeEmploye> dataList;
    private Context context;

    public RelativeEmployeAdapter(List<DataRelativeEmploye> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DataRelativeEmploye data = dataList.get(position);
        holder.tvNama.setText(data.getName() != null ? data.getName() : "-");
        holder.tvHub.setText(data.getRelation() != null ? data.getRelation() : "-");
        holder.tvUmur.setText(data.getAge() + " " + context.getResources().getString(R.string.title_tahun));
        // The profile forms store the gender as a code, "0" for male and "1" for female.
        holder.tvGender.setText("0".equals(data.getGender()) ? context.getResources().getString(R.string.pria)
                : "1".equals(data.getGender()) ? context.getResources().getString(R.string.wanita) : "-");
        holder.tvJob.setText(data.getJob() != null ? data.getJob() : "-");
        // Hidden on every bind, whatever the layout's default, so no row of this list shows them.
        holder.imgNotif.setVisibility(View.GONE);
        holder.cardView.setVisibility(View.GONE);
        // The avatar is keyed by the position, not by the relative, so it follows the row's place
        // in the list; the name goes through SplitName with 2 and "-" stands in when it is null.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(position),
                GeneralUtil.SplitName(data.getName() != null ? data.getName() : "-", 2), 200, 200));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds each view once per inflated row, so binding a recycled row does no further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgNotif;
        TextView tvNama, tvHub, tvUmur, tvGender, tvJob;
        View cardView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.itemImageRelative);
            imgNotif = view.findViewById(R.id.img_notif);
            tvNama = view.findViewById(R.id.txtNama);
            tvHub = view.findViewById(R.id.txtHubungan);
            tvUmur = view.findViewById(R.id.txtUmur);
            tvGender = view.findViewById(R.id.txtGender);
            tvJob = view.findViewById(R.id.txtPekerjaan);
            cardView = view.findViewById(R.id.cv_info);
        }
    }
}
