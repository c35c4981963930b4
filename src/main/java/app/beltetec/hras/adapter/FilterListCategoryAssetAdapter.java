/*
 * Lists asset categories and narrows them by a text query through Android's Filterable. The full
 * list is kept unchanged, and only the filtered list is shown and counted. getFilter builds a
 * filter whose background step matches names against the query and whose UI step swaps in the
 * result and redraws. Taps on a row pass its category to the listener set through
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
import app.beltetec.hras.model.DataKategoriAset;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterListCategoryAssetAdapter extends RecyclerView.Adapter<FilterListCategoryAssetAdapter.FilterListCategoryViewHolder> implements Filterable {
    /**
     * The source list that filtering always starts from; it is held by reference and never changed
     * here.
     */
    private List<DataKategoriAset> listDataCategory;

    /**
     * What the RecyclerView shows; it starts as the same list object as the source.
     */
    private List<DataKategoriAset> listDataCategoryFiltered;

    private OnItemClickListener onItemClickListener;

    public FilterListCategoryAssetAdapter(List<DataKategoriAset> list){
        this.listDataCategory = list;
        this.listDataCategoryFiltered = list;

    }

    /**
     * Must be called before any row is tapped, because bind calls the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public FilterListCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterListCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListCategoryViewHolder holder, int position) {
        // A null filtered list binds nothing and getItemCount reports 0.
        if(listDataCategoryFiltered != null){
            holder.bind(listDataCategoryFiltered.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return listDataCategoryFiltered != null ? listDataCategoryFiltered.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call; its performFiltering runs on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query must not be null, since toString is called on it.
                String filterString = charSequence.toString();

                List<DataKategoriAset> resultList;
                // An empty query returns the source list itself, not a copy.
                if(filterString.isEmpty()){
                    resultList = listDataCategory;
                }else{
                    List<DataKategoriAset> tempFilteredList = new ArrayList<>();

                    for (DataKategoriAset data : listDataCategory){
                        // The item name and the query are both lowercased. getName() must not
                        // be null.
                        if(data.getName().toLowerCase(Locale.ROOT).contains(filterString.toLowerCase(Locale.ROOT))){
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
                // Replaces the shown list and redraws every row, because the result can differ in
                // any position.
                listDataCategoryFiltered = (List<DataKategoriAset>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class FilterListCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategoryName;
        ConstraintLayout clCategory;

        public FilterListCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
            clCategory      = itemView.findViewById(R.id.clCategory);

        }

        void bind(final DataKategoriAset data){
            txtCategoryName.setText(data.getName());
            clCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bound category object, not its position, so the listener gets the
                    // right item in a filtered list.
                    onItemClickListener.setOnItemClicked(data);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void setOnItemClicked(DataKategoriAset data);
    }
}
