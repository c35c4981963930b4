/*
 * Lists companies and narrows them by a text query using Android's Filterable. The original list
 * stays as the source, and a separate filtered reference drives binding and the item count.
 * getFilter's worker-thread step builds the matching sublist and its UI-thread step swaps it in
 * and redraws. Tapping a row reports that company to the listener set through
 * setOnItemClickListener.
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
import app.beltetec.hras.model.DataListCompanies;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListCompaniesAdapter extends RecyclerView.Adapter<FilterListCompaniesAdapter.FilterAttendanceHolder> implements Filterable {

    /**
     * Source list that every filter pass starts from; held by reference.
     */
    private List<DataListCompanies> listCompanies;

    /**
     * The list that is bound and counted; it starts as the same object as the source.
     */
    private List<DataListCompanies> listCompaniesFiltered;

    private OnItemClickListener onItemClickListener;

    public  FilterListCompaniesAdapter(List<DataListCompanies> list) {
        this.listCompanies = list;
        this.listCompaniesFiltered = list;
    }

    /**
     * Needs to be set before rows are tapped, because bind calls the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public FilterAttendanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterAttendanceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_company, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAttendanceHolder holder, int position) {
        // A null filtered list binds nothing and the count becomes 0.
        if(listCompaniesFiltered != null){
            holder.bind(listCompaniesFiltered.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listCompaniesFiltered != null ? listCompaniesFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is created on each call; filtering runs off the UI thread and publishing
        // runs on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // toString is called on the query, so a null query throws here.
                String filterString = charSequence.toString();

                List<DataListCompanies> resultList;
                // An empty query restores the full source list object itself.
                if(filterString.isEmpty()){
                    resultList = listCompanies;
                }else{
                    List<DataListCompanies> tempFilteredList = new ArrayList<>();

                    for (DataListCompanies data : listCompanies) {
                        // The company name and the query are both lowercased.
                        // getCompanyName() must not be null.
                        if(data.getCompanyName().toLowerCase(Locale.ROOT).contains(filterString.toLowerCase(Locale.ROOT))){
                            tempFilteredList.add(data);
                        }
                    }

                    resultList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole dataset is redrawn, since the filtered list can change at any
                // position.
                listCompaniesFiltered = (List<DataListCompanies>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class FilterAttendanceHolder extends RecyclerView.ViewHolder {
        private TextView companyName;
        private ConstraintLayout clCompany;

        public FilterAttendanceHolder(View itemView) {
            super(itemView);

            companyName  = itemView.findViewById(R.id.txtCompanyName);
            clCompany   = itemView.findViewById(R.id.clCompany);
        }

        private void bind(final DataListCompanies dataListCompanies){
            companyName.setText(dataListCompanies.getCompanyName());

            clCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bound company object, so the callback gets the right item even
                    // while the list is filtered.
                    onItemClickListener.onCompanyNameClicked(dataListCompanies);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onCompanyNameClicked(DataListCompanies dataListCompanies);
    }
}
