/*
 * Shows the budget lines of an official travel record, one row per detail item. Each row holds the
 * item's category name and its amount formatted by DefaultFormatter.formatMoneyID.
 */
package app.beltetec.hras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

public class DetailItemAnggaranAdapter extends RecyclerView.Adapter<DetailItemAnggaranAdapter.DetailItemAnggaranViewHolder> {

    private List<OfficialTravelDetailsItem> dataDetailAnggaran;


    public DetailItemAnggaranAdapter(List<OfficialTravelDetailsItem> dataDetailAnggaran) {
        this.dataDetailAnggaran = dataDetailAnggaran;
    }

    @NonNull
    @Override
    public DetailItemAnggaranViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailItemAnggaranViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_anggaran, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailItemAnggaranViewHolder holder, int position) {
        holder.bindData(dataDetailAnggaran.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return dataDetailAnggaran != null ? dataDetailAnggaran.size() : 0;
    }


    public static class DetailItemAnggaranViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTypeAnggaran, txtNominal;

        public DetailItemAnggaranViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTypeAnggaran = itemView.findViewById(R.id.txtTypeAnggaran);
            txtNominal = itemView.findViewById(R.id.txtNominal);
        }
        /**
         * Called from onBindViewHolder for each position. It sets both texts every time, so a
         * recycled holder never keeps the previous item's values.
         */
        private void bindData(OfficialTravelDetailsItem officialTravelDetailsItem) {
            txtTypeAnggaran.setText(officialTravelDetailsItem.getCategoryName());
            txtNominal.setText(DefaultFormatter.formatMoneyID(officialTravelDetailsItem.getAmount()));
        }
    }
}
