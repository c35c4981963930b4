/*
 * Lists DataItemMajor names as tappable rows, narrows them with a case-insensitive substring
 * search, and reports a tapped item through OnItemClickListener. Two references share the data:
 * listMajor is the full source and listMajorFiltered is what the adapter shows. Both start as the
 * same list, and the filter's results replace only the shown one. A listener must be set before
 * any row is tapped, since bind calls it without a check.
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
import app.beltetec.hras.model.DataItemMajor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.MyViewHolder> implements Filterable {

    private List<DataItemMajor> listMajor;
    private List<DataItemMajor> listMajorFiltered;
    /**
     * Fired from a row's container with the item bound to that row.
     */
    public interface OnItemClickListener {
        // item recyclerview onclick
        void onMajorClicked(DataItemMajor department);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) { this.onItemClickListener = onItemClickListener;}

    public MajorAdapter(List<DataItemMajor> listMajor) {
        this.listMajor = listMajor;
        this.listMajorFiltered = listMajor;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView companyName;
        private ConstraintLayout clCompany;

        public MyViewHolder(View view) {
            super(view);
            companyName = view.findViewById(R.id.txtCompanyName);
            clCompany = view.findViewById(R.id.clCompany);
        }

        /**
         * The click listener is set again on every bind so a recycled row reports its current
         * item.
         */
        private void bind(DataItemMajor department) {
            companyName.setText(department.getName());
            clCompany.setOnClickListener(v -> {
                onItemClickListener.onMajorClicked(department);
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_company, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // A null shown list binds nothing, and getItemCount then reports zero rows.
        if (listMajorFiltered != null) {
            myViewHolder.bind(listMajorFiltered.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return listMajorFiltered != null ? listMajorFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list; otherwise both sides are lowercased with
                // Locale.ROOT before matching, so "ENG" matches "Engineering".
                String strSearch = charSequence.toString();
                List<DataItemMajor> resultList;
                if (strSearch.isEmpty()) {
                    resultList = listMajor;
                } else {
                    List<DataItemMajor> filteredList = new ArrayList<>();
                    for (DataItemMajor department : listMajor) {
                        if (department.getName().toLowerCase(Locale.ROOT).contains(strSearch.toLowerCase(Locale.ROOT))) {
                            filteredList.add(department);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and delivers here on the main
                // thread, where the shown list is swapped and the whole list redrawn.
                listMajorFiltered = (List<DataItemMajor>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
