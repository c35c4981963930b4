/*
 * Shows a list of organizations by name and filters it as the user types. The constructor keeps
 * the full list and uses it as the on-screen list too. getFilter later replaces the on-screen list
 * with the matches for a query and redraws. RecyclerView counts and binds only from the on-screen
 * list. Tapping a row sends its organization to onOrgClicked on the listener set with
 * setOnItemClicked.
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
import app.beltetec.hras.model.DataListOrgz;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListOrgAdapter extends RecyclerView.Adapter<FilterListOrgAdapter.FilterAttendanceOrgViewHolder> implements Filterable {

    /**
     * The full list given to the constructor. The filter reads it on each run, so earlier queries
     * do not narrow later ones.
     */
    private List<DataListOrgz> listOrgzs;
    /**
     * The list on screen. It is either listOrgzs itself or a new list built by the filter.
     */
    private List<DataListOrgz> listOrgzsFiltered;
    private FilterListOrgAdapter.OnItemClickListener onItemClickListener;

    public FilterListOrgAdapter(List<DataListOrgz> listOrgzs) {
        this.listOrgzs = listOrgzs;
        this.listOrgzsFiltered = listOrgzs;
    }

    public void setOnItemClicked(FilterListOrgAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onOrgClicked(DataListOrgz dataOrgz);
    }

    @NonNull
    @Override
    public FilterListOrgAdapter.FilterAttendanceOrgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_org, parent, false);
        return new FilterListOrgAdapter.FilterAttendanceOrgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListOrgAdapter.FilterAttendanceOrgViewHolder holder, int position) {
        // The position indexes into the filtered list, which is the same list getItemCount
        // measures.
        holder.bind(listOrgzsFiltered.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the on-screen list is null.
        return listOrgzsFiltered != null ? listOrgzsFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread under android.widget.Filter. publishResults
        // then runs on the UI thread and applies the result.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<DataListOrgz> result;
                // With an empty query the full list is shown again as the same reference, so all
                // organizations come back.
                if (charString.isEmpty()) {
                    result = listOrgzs;
                } else {
                    List<DataListOrgz> filtered = new ArrayList<>();
                    // A scan over every organization. The query is lowercased again for each row,
                    // and matches keep their original order.
                    for (DataListOrgz row : listOrgzs) {
                        // The name and the query are lowercased with Locale.ROOT and compared
                        // as a substring match; "org" matches "Main Org".
                        if (row.getName().toLowerCase(Locale.ROOT).contains(charString.toLowerCase(Locale.ROOT))) {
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
                // The new list replaces the old one, and notifyDataSetChanged redraws all rows,
                // because the change is not worked out per item.
                listOrgzsFiltered = (List<DataListOrgz>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Binds one item_list_org row: the name text and the container that takes taps.
     */
    class FilterAttendanceOrgViewHolder extends RecyclerView.ViewHolder{
        TextView txtOrgName;
        ConstraintLayout clOrg;

        public FilterAttendanceOrgViewHolder(@NonNull View itemView) {
            super(itemView);
            txtOrgName = itemView.findViewById(R.id.txtOrgName);
            clOrg = itemView.findViewById(R.id.clOrg);
        }

        private void bind(final DataListOrgz dataOrgz){
            txtOrgName.setText(dataOrgz.getName());
            // The listener is set again on every bind, so a reused view reports the organization
            // bound last, not the one it was first made for.
            clOrg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onOrgClicked(dataOrgz);
                }
            });

        }
    }
}
