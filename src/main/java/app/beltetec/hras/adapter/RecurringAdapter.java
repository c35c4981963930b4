/*
 * Feeds a RecyclerView with rows built from DataListRecurringItem objects. onCreateViewHolder
 * inflates item_recurring, and MyViewHolder caches its three TextViews. onBindViewHolder fills
 * those views from the item at the row's position, passing the transaction date, the premiKe value
 * and the premi value through DefaultFormatter's date, number and currency helpers.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataListRecurringItem;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

public class RecurringAdapter extends RecyclerView.Adapter<RecurringAdapter.MyViewHolder> {

    private String TAG = RecurringAdapter.class.getSimpleName();
    private List<DataListRecurringItem> dataList;
    private Context context;

    public RecurringAdapter(List<DataListRecurringItem> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recurring, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DataListRecurringItem data = dataList.get(position);
        // Holders are recycled, so all three fields are blanked first. If a formatter throws
        // inside the try, the fields it had not reached stay empty instead of keeping the previous
        // row's text, and the exception is dropped.
        holder.mTitleWaktu.setText("");
        holder.mTxtPremiKe.setText("");
        holder.mTitleJumlah.setText("");
        try {
            holder.mTitleWaktu.setText(DefaultFormatter.changeFormatDate(data.getTransactionDate()));
            holder.mTxtPremiKe.setText(DefaultFormatter.formatDefaultDouble(data.getPremiKe()));
            holder.mTitleJumlah.setText(DefaultFormatter.formatDefaultCurrencyRupiah(data.getPremi()));

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because its size is read directly to give the row count.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleWaktu;
        private TextView mTxtPremiKe;
        private TextView mTitleJumlah;

        /**
         * Looks up the three TextViews once per inflated row, so binding does not repeat
         * findViewById on every scroll.
         */
        public MyViewHolder(View view) {
            super(view);
            mTitleWaktu = view.findViewById(R.id.mTitleWaktu);
            mTxtPremiKe = view.findViewById(R.id.mTxtPremiKe);
            mTitleJumlah = view.findViewById(R.id.mTitleJumlah);
        }
    }
}
