/*
 * Turns each tracking record into one item_flow row. onCreateViewHolder inflates the layout, and
 * MyViewHolder looks up its views once per holder. onBindViewHolder then fills the names, date,
 * note, status badge and step icon for the record at that position. The adapter keeps the list it
 * was given and never copies or changes it, so whoever changes that list must notify the adapter.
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
import app.beltetec.hras.model.DataDetailAssetsAssetTracking;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * The tracking of one asset (the asset detail screens): who handed it to whom, when, with the
 * receiver's answer as a badge.
 */
public class DetailAsetAdapter extends RecyclerView.Adapter<DetailAsetAdapter.MyViewHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it with no check.
     */
    private List<DataDetailAssetsAssetTracking> dataList;
    /**
     * Used for the badge strings and text colour while binding; the inflater takes the parent's
     * context instead.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtStage, txtTanggal, txtNote;
        public ImageView profile_image;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtStage = view.findViewById(R.id.txtStage);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtNote = view.findViewById(R.id.txtNote);
            profile_image = view.findViewById(R.id.profile_image);
        }
    }

    public DetailAsetAdapter(List<DataDetailAssetsAssetTracking> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataDetailAssetsAssetTracking tracking = dataList.get(position);
        // A missing holder gives an empty string. If both holders are missing, both strings are ""
        // and equal, so the name line is left empty. With different holders the line reads origin,
        // an arrow, then destination.
        String origin = tracking.getOriginHolder() != null
                ? tracking.getOriginHolder().getFirstName() + " " + tracking.getOriginHolder().getLastName() : "";
        String destination = tracking.getDestinationHolder() != null
                ? tracking.getDestinationHolder().getFirstName() + " " + tracking.getDestinationHolder().getLastName() : "";
        // The first tracking of an asset is its registration, from the holder to himself.
        holder.txtName.setText(origin.equals(destination) ? destination : origin + " \u2192 " + destination);
        // A null date leaves the field blank instead of reaching the formatter.
        holder.txtTanggal.setText(tracking.getDate() != null ? DefaultFormatter.changeFormatDate(tracking.getDate()) : "");
        holder.txtNote.setText(tracking.getNote() != null ? tracking.getNote() : "");

        // Not accepted yet means the receiver has still to answer, unless he rejected it.
        if (Boolean.TRUE.equals(tracking.getIsAccepted())) {
            holder.txtStage.setText(context.getResources().getString(R.string.title_disetujui));
            holder.txtStage.setBackgroundResource(R.drawable.rounded_green);
        } else if (Boolean.TRUE.equals(tracking.getIsRejected())) {
            holder.txtStage.setText(context.getResources().getString(R.string.title_ditolak));
            holder.txtStage.setBackgroundResource(R.drawable.rounded_red);
        } else {
            holder.txtStage.setText(context.getResources().getString(R.string.title_menunggu));
            holder.txtStage.setBackgroundResource(R.drawable.rounded_gray);
        }
        // The white text colour is set on every bind, whichever badge background was chosen above.
        holder.txtStage.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        // Only the first position gets ic_flow_1, and every later step gets ic_flow_2.
        holder.profile_image.setBackgroundResource(position == 0 ? R.drawable.ic_flow_1 : R.drawable.ic_flow_2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
