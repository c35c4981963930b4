/*
 * Shows a list of provinces that can be narrowed by a text query and reports a tapped province to
 * a listener. The adapter keeps the full list and a filtered list; it always displays the filtered
 * one. getFilter matches names by lower-cased substring, and publishResults swaps in the result
 * and redraws the list. An empty query restores the full list. Each row's click handler reads the
 * listener at tap time, so setOnItemClickListener has to be called before a row is tapped.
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
import app.beltetec.hras.model.DataProvince;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> implements Filterable {

    private OnItemClickListener onItemClickListener;
    /**
     * The full list is never changed here; each filter pass reads from it.
     */
    private final List<DataProvince> listProvince;
    private List<DataProvince> listProvinceFiltered;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //data source
    public ProvinceAdapter(List<DataProvince> listProvince){
        this.listProvince = listProvince;
        // The filtered list starts as the same list object as the full one, so every province
        // shows until a query is applied.
        listProvinceFiltered = listProvince;
    }

    //this method is actually to map the xml and the java file
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem                 = layoutInflater.inflate(R.layout.item_list_company, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The null guard matches getItemCount, which reports zero rows for a null filtered list.
        if (listProvinceFiltered != null) {
            holder.bind(listProvinceFiltered.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listProvinceFiltered == null ? 0 : listProvinceFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread of the Filter, so it builds a new list
                // instead of touching the shown one.
                String charString = charSequence.toString();
                List<DataProvince> result;
                // An empty query returns the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = listProvince;
                } else {
                    List<DataProvince> filteredList = new ArrayList<>();
                    for (DataProvince model : listProvince) {
                        // The name and the query are both lower-cased, so "jawa" and "Jawa"
                        // both match "Jawa Barat".
                        if (model.getName().toLowerCase(Locale.ROOT).contains(charString.toLowerCase(Locale.ROOT))) {
                            filteredList.add(model);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread; the whole list is redrawn because the
                // filtered list may change in any position.
                listProvinceFiltered = (List<DataProvince>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView companyName;
        private ConstraintLayout clCompany;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            companyName = itemView.findViewById(R.id.txtCompanyName);
            clCompany = itemView.findViewById(R.id.clCompany);
        }

        private void bind(DataProvince dataProvince){
            companyName.setText(dataProvince.getName());
            // The province is captured when the row is bound, so a tap reports the item shown in
            // that row.
            clCompany.setOnClickListener(view -> onItemClickListener.onProvinceNameClicked(dataProvince));
        }
    }

    public interface OnItemClickListener{
        void onProvinceNameClicked(DataProvince dataProvince);
    }
}
