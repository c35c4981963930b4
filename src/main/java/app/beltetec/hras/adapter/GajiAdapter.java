/*
 * Binds payslip records to item_gaji rows through populateItemRows. A null entry gets the
 * item_loading layout with nothing bound, so its progress bar shows exactly as laid out. mItemList
 * is public and shared with the owning list, which adds or removes the null row and each new page
 * itself and must then notify this adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataSalary;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * Payslip rows: the month and the take-home pay. A null entry in mItemList is the loading row
 * that the lists append while the next page is on its way; row taps are handled by the list's
 * RecyclerTouchListener.
 */
public class GajiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * A null list counts as zero rows; any element may be null only as the loading placeholder.
     */
    public List<DataSalary> mItemList;
    private Context context;

    public GajiAdapter(List<DataSalary> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM falls through to the loading layout below.
        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gaji, parent, false);
            return new ItemViewHolder(v1);
        }
        View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        return new LoadingViewHolder(v2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders are skipped here, because their progress bar needs no per-row data.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so the list is non-null here.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtBulan;
        public TextView txtGaji;

        public ItemViewHolder(View view) {
            super(view);
            txtBulan = view.findViewById(R.id.txtBulan);
            txtGaji = view.findViewById(R.id.txtGaji);
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        final DataSalary data = mItemList.get(position);
        // The payroll month comes as "yyyy-MM-dd'T'HH:mm:ss"; only its date part is read.
        holder.txtBulan.setText(data.getDate() != null ? DefaultFormatter.getMonthAndYear(data.getDate()) : "-");
        // The take-home pay goes to formatDefaultRupiah with no null check, unlike the date above.
        holder.txtGaji.setText(DefaultFormatter.formatDefaultRupiah(data.getTakeHomePay()));
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            // The progress bar reference is kept but never changed, so the bar runs as the layout
            // defines it.
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
