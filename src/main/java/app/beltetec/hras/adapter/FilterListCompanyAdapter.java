/*
 * Shows a list of companies by name and narrows it as the user types. The adapter keeps two lists:
 * the full list it was given and the list on screen, and RecyclerView reads only the on-screen one
 * for counts and binding. The Filter from getFilter builds a new on-screen list from the full
 * list, then swaps it in and redraws every row. Each row passes its company to the listener set
 * through setOnItemCompanyClicked when tapped.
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
import app.beltetec.hras.model.DataListCompany;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListCompanyAdapter extends RecyclerView.Adapter<FilterListCompanyAdapter.FilterListCompanyViewHolder> implements Filterable {
    /**
     * The full source list. Filtering only reads it and never changes it, so clearing the query
     * can bring back every company.
     */
    private List<DataListCompany> listCompany;
    /**
     * The list RecyclerView shows. Positions given to onBindViewHolder index into this list, not
     * into listCompany.
     */
    private List<DataListCompany> listCompanyFiltered;
    private FilterListCompanyAdapter.OnItemClickListener onItemClickListener;

    public FilterListCompanyAdapter(List<DataListCompany> listCompany) {
        this.listCompany = listCompany;
        // Both fields start as the same list reference, so every company shows before any filter
        // runs.
        this.listCompanyFiltered = listCompany;
    }

    public void setOnItemCompanyClicked(FilterListCompanyAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClicked(DataListCompany dataListCompany);
    }

    @NonNull
    @Override
    public FilterListCompanyAdapter.FilterListCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_company, parent, false);
        return new FilterListCompanyAdapter.FilterListCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListCompanyAdapter.FilterListCompanyViewHolder holder, int position) {
        // When the on-screen list is null, getItemCount returns 0, so RecyclerView asks for no
        // rows to bind.
        if (listCompanyFiltered != null){
            holder.bind(listCompanyFiltered.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listCompanyFiltered != null ? listCompanyFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. android.widget.Filter runs performFiltering on a worker
        // thread and publishResults on the UI thread, so the on-screen list only changes on the UI
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<DataListCompany> result;
                // An empty query returns the full list itself, not a copy. That puts all companies
                // back on screen.
                if (charString.isEmpty()) {
                    result = listCompany;
                } else {
                    // The query is lowercased once, before the loop. For example, with the
                    // companies "Abadi" and "Bumi", the query "BU" becomes "bu", only "bumi"
                    // contains it, and one row remains.
                    String query = charString.toLowerCase(Locale.ROOT);
                    List<DataListCompany> filtered = new ArrayList<>();
                    for (DataListCompany row : listCompany) {
                        // The name and the query are both lowercased, with Locale.ROOT so the
                        // result does not depend on the device language. For example,
                        // the query "ab" matches "Abadi" anywhere in the name.
                        final String text = row.getName().toLowerCase(Locale.ROOT);
                        if (text.contains(query)) {
                            filtered.add(row);
                        }
                    }
                    // Matches keep the order they have in the full list.
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The whole list is replaced and every row is redrawn, because the old and new
                // lists are not compared item by item.
                listCompanyFiltered = (List<DataListCompany>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the name label and the tappable row container from item_list_company.
     */
    class FilterListCompanyViewHolder extends RecyclerView.ViewHolder{
        TextView txtCompanyName;
        ConstraintLayout clCompany;

        public FilterListCompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            clCompany = itemView.findViewById(R.id.clCompany);
        }

        private void bind(final DataListCompany data){
            txtCompanyName.setText(data.getName());
            // The click listener is set again on each bind, so a recycled row always reports the
            // company it shows now.
            clCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClicked(data);
                }
            });

        }
    }
}
