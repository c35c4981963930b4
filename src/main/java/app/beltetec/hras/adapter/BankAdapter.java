/*
 * Shows a list of banks, narrows it with a case-insensitive search on bank name, and reports the
 * tapped bank to a listener. The full list is never edited. Each filter run either builds a new
 * list of matches or reuses the full list, and publishResults swaps that result into
 * listDataBankFiltered. Binding and counting read only that shown list, so a search changes both
 * the rows and their number at once.
 */
package app.beltetec.hras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataBank;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> implements Filterable {

    /**
     * Full, unfiltered list that every filter run searches, whatever the current query is.
     */
    private List<DataBank> listDataBank;
    private OnItemClickListener onItemClickListener;
    /**
     * Rows currently shown. It starts as the same list object as listDataBank and is replaced, not
     * edited, by each filter run.
     */
    private List<DataBank> listDataBankFiltered;

    public BankAdapter(List<DataBank> listDataBank) {
        this.listDataBank = listDataBank;
        this.listDataBankFiltered = listDataBank;
    }

    public interface OnItemClickListener {
        void onDataBankNameClicked(DataBank dataBank);
    }

    /**
     * Must be called before any row is tapped, because the row click calls this listener without a
     * null check. It is read at click time, so replacing it also affects rows that are already
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        // Matches getItemCount, which reports no rows when the shown list is null.
        if (listDataBankFiltered != null) {
            DataBank dataBank = listDataBankFiltered.get(position);
            holder.bind(dataBank);
        }
    }

    @Override
    public int getItemCount() {
        return listDataBankFiltered != null ? listDataBankFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the list swap and the redraw happen where the views live.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the keyword and each bank name are lowercased with Locale.ROOT, which makes
                // this a case-insensitive substring match: query "Cent" becomes "cent" and matches
                // "Central Bank" through "central bank".
                String keyword = charSequence.toString().toLowerCase(Locale.ROOT);
                List<DataBank> filteredList = new ArrayList<>();
                List<DataBank> result;
                // An empty query restores the full list object itself, not a copy.
                if (keyword.isEmpty()) {
                    result = listDataBank;
                } else {
                    for (DataBank dataBank : listDataBank) {
                        if (dataBank.getBankName().toLowerCase(Locale.ROOT).contains(keyword)) {
                            filteredList.add(dataBank);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Replaces the shown list wholesale, then redraws every row.
                listDataBankFiltered = (List<DataBank>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Non-static, so each row's click can reach the adapter's listener field.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {

        TextView txtBankName;
        ConstraintLayout clBank;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            txtBankName = itemView.findViewById(R.id.txtBankName);
            clBank = itemView.findViewById(R.id.clBank);
        }

        private void bind(DataBank dataBank) {
            txtBankName.setText(dataBank.getBankName());
            // A new click listener is set on every bind, so a recycled row reports the bank it now
            // shows, not the one it showed before.
            clBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onDataBankNameClicked(dataBank);
                }
            });
        }
    }
}
