/*
 * Lists official-travel entries as selectable cards showing name, start date and summary amount,
 * with null list entries drawn as loading rows. Selection is read from each item's isChecked flag
 * and shown as an icon and a card stroke color. The adapter never changes that flag itself; it
 * only forwards card taps to OnItemClickListener with the current position. The detail link opens
 * DetailPerjalananDinasActivity with the item's header ID.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.DetailPerjalananDinasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.PerjalananDinasItem;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class RealisasiPerjalananDinasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null entry selects the loading layout, and any other entry the card layout.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private List<PerjalananDinasItem> listPerjalananDinasItems;
    private Context context;
    private OnItemClickListener onItemClickListener;


    public RealisasiPerjalananDinasAdapter(List<PerjalananDinasItem> listPerjalananDinasItems, Context context) {
        this.listPerjalananDinasItems = listPerjalananDinasItems;
        this.context = context;
    }

    /**
     * The listener is called unchecked from card taps, so it must be set before any card can be
     * clicked.
     */
    public void setOnItemClicked(OnItemClickListener onItemClicked) {
        this.onItemClickListener = onItemClicked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_perjalanan_dinas, parent, false);
            viewHolder = new RealisasiPerjalananDinasViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class; the loading holder needs no data.
        if (holder instanceof RealisasiPerjalananDinasViewHolder) {
            ((RealisasiPerjalananDinasViewHolder) holder).bindData(listPerjalananDinasItems.get(position));
        } else if (holder instanceof LoadingViewHolder){
            //a.k.a LoadingViewHolder
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return listPerjalananDinasItems != null ? listPerjalananDinasItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return listPerjalananDinasItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    public class RealisasiPerjalananDinasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtOfficialTravelName, txtTanggal, txtAnggaran, txtLihatDetail;
        private ImageView imgSelectedRealisasi;
        private MaterialCardView cvRealisasiPerjalanDinas;

        public RealisasiPerjalananDinasViewHolder(@NonNull View itemView) {
            super(itemView);
            cvRealisasiPerjalanDinas = itemView.findViewById(R.id.cvRealisasiPerjalanDinas);
            txtOfficialTravelName = itemView.findViewById(R.id.txtOfficialTravelName);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            txtAnggaran = itemView.findViewById(R.id.txtAnggaran);
            txtLihatDetail = itemView.findViewById(R.id.txtLihatDetail);
            imgSelectedRealisasi = itemView.findViewById(R.id.imgSelectedRealisasi);
        }

        private void bindData(PerjalananDinasItem item){
            // Both branches set the icon and the stroke color, so a recycled card never keeps the
            // previous item's selection look.
            if (item.isChecked()){
                imgSelectedRealisasi.setBackgroundResource(R.drawable.ic_checked_primary);
                cvRealisasiPerjalanDinas.setStrokeColor(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }else {
                imgSelectedRealisasi.setBackgroundResource(R.drawable.ic_radiobox_blank);
                cvRealisasiPerjalanDinas.setStrokeColor(ContextCompat.getColorStateList(context, android.R.color.transparent));
            }

            txtOfficialTravelName.setText(item.getName());
            // Only the start date is shown, formatted by getDayMonthYear.
            txtTanggal.setText(DefaultFormatter.getDayMonthYear(item.getDateStart()));
            // Same display formatting as the budget rows: the amount is formatted, then every
            // comma is stripped.
            txtAnggaran.setText(DefaultFormatter.formatMoney(item.getSummary(), '.', ',').replace(",", ""));
            cvRealisasiPerjalanDinas.setOnClickListener(v -> {
                // The position is read at tap time. NO_POSITION means the card is being removed or
                // awaits layout, and the tap is ignored.
                if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
                onItemClickListener.onItemClicked(getAbsoluteAdapterPosition());
            });
            txtLihatDetail.setOnClickListener(v -> {
                // The header ID travels under the extra key "detail", so the receiving screen has
                // to read it with that same key.
                Intent intent = new Intent(context, DetailPerjalananDinasActivity.class);
                intent.putExtra("detail", item.getOfficialTravelHeaderID());
                context.startActivity(intent);
            });

        }


    }

    /**
     * Holder for loading rows; it only looks up the progress bar.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Left empty, so the loading layout shows its progress bar as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }

    /**
     * Receives the absolute adapter position of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }



}
