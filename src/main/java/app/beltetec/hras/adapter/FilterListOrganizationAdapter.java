/*
 * Lists organizations by name from item_list_org rows and supports live text filtering. The
 * adapter holds the full list and a filtered list. Both start as the same reference, and the
 * filtered one drives getItemCount and binding. getFilter rebuilds the filtered list from the full
 * list for each query, then applies it on the UI thread and redraws. A tapped row hands its
 * organization to onItemClicked on the listener set through setOnItemClickListener.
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
import app.beltetec.hras.model.DataListOrganization;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListOrganizationAdapter extends RecyclerView.Adapter<FilterListOrganizationAdapter.FilterListOrganizationViewHolder> implements Filterable {
    /**
     * The full list. It is the source for every filter run and is never changed here.
     */
    private List<DataListOrganization> listOrganization;
    /**
     * The list on screen. It may be the full list or a new list of matches, and adapter positions
     * index into it.
     */
    private List<DataListOrganization> listOrganizationFiltered;
    private FilterListOrganizationAdapter.OnItemClickListener onItemClickListener;

    public FilterListOrganizationAdapter(List<DataListOrganization> listOrganization) {
        // Giving both fields the same list means every organization is shown until a filter result
        // is published.
        this.listOrganization = listOrganization;
        this.listOrganizationFiltered = listOrganization;
    }

    public void setOnItemClickListener(FilterListOrganizationAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClicked(DataListOrganization dataListOrganization);
    }

    @NonNull
    @Override
    public FilterListOrganizationAdapter.FilterListOrganizationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_org, parent, false);
        return new FilterListOrganizationAdapter.FilterListOrganizationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListOrganizationAdapter.FilterListOrganizationViewHolder holder, int position) {
        // With a null on-screen list, getItemCount reports 0, so this bind is skipped entirely.
        if (listOrganizationFiltered != null){
            holder.bind(listOrganizationFiltered.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listOrganizationFiltered != null ? listOrganizationFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // android.widget.Filter calls performFiltering on a worker thread and publishResults on
        // the UI thread. Only the second step touches adapter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<DataListOrganization> result;
                // An empty query reuses the full list as the result, which restores all rows.
                if (charString.isEmpty()) {
                    result = listOrganization;
                } else {
                    List<DataListOrganization> filtered = new ArrayList<>();
                    // Each name is checked in list order, so the matches keep the order of the
                    // full list. For example, the query "maju" against "PT Maju" and "CV Jaya"
                    // leaves one row.
                    for (DataListOrganization row : listOrganization) {
                        // Names are lowercased with Locale.ROOT so matching does not change with
                        // the device language; the query is lowercased the same way. "Pt" matches
                        // "PT Maju" because both become lowercase.
                        final String text = row.getName().toLowerCase(Locale.ROOT);
                        // The query is lowercased here for every row, not once before the loop.
                        if (text.contains(charString.toLowerCase(Locale.ROOT))) {
                            filtered.add(row);
                        }
                    }
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The matches replace the on-screen list. The full redraw follows because no
                // per-item change events are sent.
                listOrganizationFiltered = (List<DataListOrganization>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the name label and the clickable container found in each inflated row.
     */
    class FilterListOrganizationViewHolder extends RecyclerView.ViewHolder{
        TextView txtOrgName;
        ConstraintLayout clOrg;

        public FilterListOrganizationViewHolder(@NonNull View itemView) {
            super(itemView);
            clOrg = itemView.findViewById(R.id.clOrg);
            txtOrgName = itemView.findViewById(R.id.txtOrgName);
        }

        private void bind(final DataListOrganization dataListOrganization){
            txtOrgName.setText(dataListOrganization.getName());
            // The click listener is set again on each bind, so a recycled row forwards the
            // organization it currently shows.
            clOrg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(dataListOrganization);
                }
            });

        }
    }
}
