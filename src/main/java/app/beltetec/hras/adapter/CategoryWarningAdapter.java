/*
 * Shows warning categories as a single-choice radio list, each labelled name - note, and passes
 * the chosen category to the hosting context. The checked row is kept in lastCheckedPosition, and
 * a tap moves it and refreshes only the old and new rows.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataKategori;

import java.util.List;

public class CategoryWarningAdapter extends RecyclerView.Adapter<CategoryWarningAdapter.MyViewHolder> {
    private Context context;
    private OnItemCategoryWarningClickListener onItemCategoryWarningClickListener;
    private List<DataKategori> listCategoryWarning;


    public CategoryWarningAdapter(List<DataKategori> listCategoryWarning, Context context) {
        this.listCategoryWarning = listCategoryWarning;
        this.context = context;
        try {
            // The context must implement OnItemCategoryWarningClickListener; if the cast fails,
            // the stack trace is printed and the listener stays null.
            this.onItemCategoryWarningClickListener = (OnItemCategoryWarningClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value -1 means no row has been chosen yet.
     */
    private int lastCheckedPosition = -1;

    @Override
    public CategoryWarningAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_constanta, parent, false);
        return new CategoryWarningAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final CategoryWarningAdapter.MyViewHolder holder,
                                 final int position) {
        holder.rb.setText(listCategoryWarning.get(position).getName() + " - " + listCategoryWarning.get(position).getNote());
        // Each bind works out the check again from lastCheckedPosition, so a recycled button never
        // keeps a stale state.
        holder.rb.setChecked(position == lastCheckedPosition);

    }

    @Override
    public int getItemCount() {
        return listCategoryWarning.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyViewHolder(View view) {
            super(view);
            rb = (RadioButton) view.findViewById(R.id.rbConstansta);
            // This listener is set once per holder, so it reads getAdapterPosition at tap time
            // rather than using a bound position. For example, with row 2 checked, tapping row 5
            // sets the index to 5 and rebinds rows 2 and 5, which unchecks 2 and checks 5, and
            // then item 5 is reported.
            rb.setOnClickListener(v -> {
                int copyOfLastCheckedPosition = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                notifyItemChanged(copyOfLastCheckedPosition);
                notifyItemChanged(lastCheckedPosition);
                onItemCategoryWarningClickListener.onItemCategoryWarningClickListener(listCategoryWarning.get(lastCheckedPosition));
            });
        }
    }

    public interface OnItemCategoryWarningClickListener {
        void onItemCategoryWarningClickListener(DataKategori categoryWarning);
    }
}
