/*
 * Shows a searchable list of cities using the item_list_company row layout and reports taps
 * through OnItemClickListener. The adapter keeps the full list and a filtered list that starts as
 * the same object; binding and counting read only the filtered one. getFilter returns a Filter
 * that does a case-insensitive substring match over the full list, and publishResults swaps in the
 * result and refreshes every row. setOnItemClickListener must be called before any row is tapped,
 * since the click handler in bind calls the listener without a null check.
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
import app.beltetec.hras.model.DataCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> implements Filterable {

    /**
     * The source list; filtering reads it and never changes it.
     */
    private List<DataCity> listCity;
    /**
     * Points to listCity itself at construction and after an empty query; otherwise it points to a
     * new list built by the filter.
     */
    private List<DataCity> listCityFiltered;
    private OnItemClickListener onItemClickListener;

    public CityAdapter(List<DataCity> listCity) {
        this.listCity = listCity;
        this.listCityFiltered = listCity;
    }

    public interface OnItemClickListener {
        void onCityClicked(DataCity city);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView companyName;
        private ConstraintLayout clCompany;

        public MyViewHolder(View view) {
            super(view);
            companyName = (TextView) view.findViewById(R.id.txtCompanyName);
            clCompany = (ConstraintLayout) view.findViewById(R.id.clCompany);
        }

        private void bind(DataCity city) {
            companyName.setText(city.getName());
            // The listener field is read when the row is tapped, not when it is bound, so a
            // listener set after binding still takes effect.
            clCompany.setOnClickListener(view -> {
                onItemClickListener.onCityClicked(city);
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_company, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Skips binding when there is no filtered list; getItemCount returns 0 in that case
        // anyway.
        if (listCityFiltered != null) {
            DataCity city = listCityFiltered.get(position);
            holder.bind(city);
        }
    }

    @Override
    public int getItemCount() {
        return listCityFiltered != null ? listCityFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Expects a non-null query, since it is converted with toString before any check.
                String query = charSequence.toString().toLowerCase(Locale.ROOT);
                List<DataCity> filtered;
                // An empty query restores the full list itself rather than a copy.
                if (query.isEmpty()) {
                    filtered = listCity;
                } else {
                    List<DataCity> tempList = new ArrayList<>();
                    // For example, the query "Jak" becomes "jak" and matches a city named
                    // "Jakarta" anywhere in its lowercased name.
                    for (DataCity c : listCity) {
                        // Names are lowercased with Locale.ROOT so matching does not depend on the
                        // device locale. The query is lowercased the same way.
                        if (c.getName().toLowerCase(Locale.ROOT).contains(query)) {
                            tempList.add(c);
                        }
                    }
                    filtered = tempList;
                }

                // Filter runs performFiltering off the main thread and publishResults on it, so
                // the adapter's list is replaced only in publishResults.
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only ever stores a List<DataCity> in
                // values.
                listCityFiltered = (List<DataCity>) filterResults.values;
                // Refreshes all rows because both the size and the order of the visible items may
                // change with each query.
                notifyDataSetChanged();
            }
        };
    }
}
