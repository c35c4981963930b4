/*
 * Shows a list of education entries whose rows display only each entry's name, can be narrowed by
 * a text search, and report taps to a listener. Two lists are kept: the full list given to the
 * constructor, and a displayed list that starts as the same reference. Row count and binding
 * always read the displayed list. The filter scans the full list and hands its result back, and
 * publishResults makes that result the displayed list and redraws. A listener must be set through
 * setOnItemClickListener before any row is tapped, because each row's click handler calls it
 * directly.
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
import app.beltetec.hras.model.DataItemEducation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.MyViewHolder> implements Filterable {
    /**
     * Full source list. It is only read after construction, so every search starts from all
     * entries and not from the previous search's result.
     */
    private List<DataItemEducation> listEducation;
    /**
     * Rows currently shown. It is replaced wholesale by publishResults, and a null value counts as
     * zero rows.
     */
    private List<DataItemEducation> listEducationFiltered;
    private EducationAdapter.OnItemClickListener onItemClickListener;

    /**
     * Both fields receive the same reference, so all entries show until the first search runs.
     */
    public EducationAdapter(List<DataItemEducation> education) {
        this.listEducation = education;
        listEducationFiltered = education;
    }

    public void setOnItemClickListener(EducationAdapter.OnItemClickListener i) {
        this.onItemClickListener = i;
    }

    @NonNull
    @Override
    public EducationAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the company-list item layout, which is why the holder looks up company view
        // IDs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_company, parent, false);
        return new EducationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EducationAdapter.MyViewHolder holder, final int position) {
        if (listEducationFiltered != null){
            holder.bind(listEducationFiltered.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (listEducationFiltered != null) ? listEducationFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call. Android runs performFiltering on a worker thread
        // and publishResults on the main thread, so the displayed list only changes on the main
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String Key = charSequence.toString();
                List<DataItemEducation> result;
                // An empty key returns the full list reference itself, restoring every row without
                // copying.
                if (Key.isEmpty()) {
                    result = listEducation;
                } else {
                    List<DataItemEducation> lstFiltered = new ArrayList<>();
                    // Matching is a substring test on the name, ignoring case. For example, the
                    // key "ACH" keeps "Bachelor" because "bachelor" contains "ach".
                    for (DataItemEducation row : listEducation) {

                        // The name is lowercased with Locale.ROOT, so the result does not depend
                        // on the device language. The key is lowercased the same way.
                        if (row.getName().toLowerCase(Locale.ROOT).contains(Key.toLowerCase(Locale.ROOT))) {
                            lstFiltered.add(row);
                        }
                    }

                    result = lstFiltered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores a List<DataItemEducation>
                // in values.
                listEducationFiltered = (List<DataItemEducation>) filterResults.values;
                // The whole list is refreshed because a search can add or remove rows anywhere.
                notifyDataSetChanged();
            }
        };
    }


    public interface OnItemClickListener {
        void onEducationClicked(DataItemEducation p);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clCompany;
        private TextView companyName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.txtCompanyName);
            clCompany = itemView.findViewById(R.id.clCompany);
        }

        /**
         * The click handler is reattached on every bind and captures p, so a recycled holder
         * reports the entry it currently shows.
         */
        private void bind(final DataItemEducation p) {
            companyName.setText(p.getName());
            clCompany.setOnClickListener(v -> {
                onItemClickListener.onEducationClicked(p);
            });
        }
    }
}
