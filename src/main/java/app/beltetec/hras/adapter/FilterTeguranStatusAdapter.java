/*
 * Shows a list of categories, each with a name and a radio-style icon that reflects the model's
 * checked flag. Binding reads the checked state from each DataKategori and picks the marked or
 * blank icon. This adapter adds no click handling, so the checked state is set on the models
 * elsewhere.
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
import app.beltetec.hras.model.DataKategori;

import java.util.List;

public class FilterTeguranStatusAdapter extends RecyclerView.Adapter<FilterTeguranStatusAdapter.MyViewHolder> {

    /**
     * The category models. Their checked flags decide which icon each row shows.
     */
    private List<DataKategori> dataList;
    private Context context;

    /**
     * Holds the name label and the icon view from item_filter_teguran_status_filter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtNama;
        public ImageView imgAllStatus;

        public MyViewHolder(View view) {
            super(view);
            imgAllStatus = view.findViewById(R.id.imgAllStatus);
            txtNama = view.findViewById(R.id.txtNama);

        }
    }

    public FilterTeguranStatusAdapter(List<DataKategori> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_teguran_status_filter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        DataKategori mapData = dataList.get(position);

        holder.txtNama.setText(mapData.getName());
        // A missing checked flag is written back to the model as false. Without this, the check
        // below would unbox a null Boolean, and the model now stays unchecked.
        if (mapData.getIsChecked() == null) {
            mapData.setIsChecked(false);
        }

        // Sets a background drawable, not the image source: the marked radio icon for checked
        // items and the blank one otherwise.
        if (mapData.getIsChecked()) {
            holder.imgAllStatus.setBackgroundResource(R.drawable.ic_radiobox_marked);
        } else {
            holder.imgAllStatus.setBackgroundResource(R.drawable.ic_radiobox_blank);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the model list, so every category gets one row.
        return dataList.size();
    }
}
