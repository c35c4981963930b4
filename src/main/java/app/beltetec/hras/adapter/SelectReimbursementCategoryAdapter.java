/*
 * Offers DataReimbursCategoryItem names as a single-choice radio list and notifies the Context,
 * cast to OnItemReimbursementCategoryClickListener, of each pick. The click handler in each holder
 * updates the shared lastCheckedPosition, and this drives which row onBindViewHolder marks
 * checked. It then triggers rebinds of the previous and new rows and forwards the chosen item.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataReimbursCategoryItem;

import java.util.ArrayList;

public class SelectReimbursementCategoryAdapter extends RecyclerView.Adapter<SelectReimbursementCategoryAdapter.MyViewHolder> {
    private OnItemReimbursementCategoryClickListener onItemReimbursementCategoryClickListener;
    Context context;
    ArrayList<DataReimbursCategoryItem> listCategoryReimburse;

    /**
     * -1 means no category chosen yet; the first tap replaces it with a real index.
     */
    private int lastCheckedPosition = -1;

    public SelectReimbursementCategoryAdapter(Context context, ArrayList<DataReimbursCategoryItem> listCategoryReimburse) {
        this.context = context;
        this.listCategoryReimburse = listCategoryReimburse;
        try {
            // A host without this interface leaves the listener null after the printed
            // ClassCastException.
            this.onItemReimbursementCategoryClickListener = (OnItemReimbursementCategoryClickListener) context;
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
        holder.rb.setText(listCategoryReimburse.get(position).getName());
        // Explicit true or false here keeps a recycled holder from showing the check of its
        // previous row.
        holder.rb.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return listCategoryReimburse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyViewHolder(View itemView) {
            super(itemView);
            rb = itemView.findViewById(R.id.rbConstansta);
            rb.setOnClickListener(view -> {
                // The previous index is saved before overwriting so that row can be redrawn
                // unchecked; with row 1 checked and row 4 tapped, rows 1 and 4 rebind.
                int copyOfLastCheckedPosition = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                notifyItemChanged(copyOfLastCheckedPosition);
                notifyItemChanged(lastCheckedPosition);
                // getAdapterPosition() is read again here, and at this moment it equals the value
                // just stored in lastCheckedPosition.
                onItemReimbursementCategoryClickListener.onItemReimbursementCategoryClickListener(listCategoryReimburse.get(getAdapterPosition()));
            });
        }
    }

    public interface OnItemReimbursementCategoryClickListener {
        void onItemReimbursementCategoryClickListener(DataReimbursCategoryItem dataReimbursCategoryItem);
    }
}
