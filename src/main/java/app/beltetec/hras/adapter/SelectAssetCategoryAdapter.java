/*
 * Shows DataKategoriAset entries as a single-choice list of radio buttons and reports each tapped
 * entry to the hosting Context, which the constructor casts to OnItemCategoryAssetClickListener.
 * The selection lives only in lastCheckedPosition. onBindViewHolder checks the one row whose
 * position matches it, and each row's click handler moves it and asks the adapter to rebind the
 * old and new rows.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataKategoriAset;

import java.util.List;

public class SelectAssetCategoryAdapter extends RecyclerView.Adapter<SelectAssetCategoryAdapter.MyViewHolder> {
    private OnItemCategoryAssetClickListener onItemCategoryAssetClickListener;
    Context context;
    List<DataKategoriAset> listCategoryAsset;

    /**
     * Index of the checked row, or -1 before anything is picked, so every row binds unchecked at
     * first.
     */
    private int lastCheckedPosition = -1;

    public SelectAssetCategoryAdapter(Context context, List<DataKategoriAset> listCategoryAsset) {
        this.context = context;
        this.listCategoryAsset = listCategoryAsset;
        // If the context does not implement the listener interface, the cast throws, the exception
        // is printed and the listener field stays null.
        try {
            this.onItemCategoryAssetClickListener = (OnItemCategoryAssetClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_constanta, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.rb.setText(listCategoryAsset.get(position).getName());
        // The checked state is set in both directions because holders are recycled and would
        // otherwise keep the state of the row they last showed.
        holder.rb.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return listCategoryAsset.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyViewHolder(View itemView) {
            super(itemView);
            rb = itemView.findViewById(R.id.rbConstansta);
            rb.setOnClickListener(view -> {
                // The old index is kept so both rows can be rebound. For example, with row 2
                // checked, tapping row 5 rebinds row 2 as unchecked and row 5 as checked, then
                // passes item 5 to the listener.
                int copyOfLastCheckedPosition = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                notifyItemChanged(copyOfLastCheckedPosition);
                notifyItemChanged(lastCheckedPosition);
                onItemCategoryAssetClickListener.onItemCategoryAssetClickListener(listCategoryAsset.get(lastCheckedPosition));
            });
        }
    }

    public interface OnItemCategoryAssetClickListener {
        void onItemCategoryAssetClickListener(DataKategoriAset dataKategoriAset);
    }
}
