/*
 * Shows recent reprimands (date, category, issuer and note) and reports taps on a row to the
 * hosting context. The constructor casts the context to OnItemLastReprimandClickListener. Each
 * holder's click handler looks up the row's current adapter position and passes that entry and
 * position to the listener.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataLastReprimand;
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class LastReprimandAdapter extends RecyclerView.Adapter<LastReprimandAdapter.MyViewHolder> {

    private List<DataLastReprimand> dataList;
    private Context context;
    /**
     * The context given to the constructor must implement this interface for row taps to work; if
     * the cast fails, the exception is only printed and this field stays null.
     */
    private LastReprimandAdapter.OnItemLastReprimandClickListener onItemLastReprimandClickListener;

    public interface OnItemLastReprimandClickListener {
        public void onItemLastReprimandClickListener(DataLastReprimand item, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTanggalLast, txtKategoriLast, txtCreatorLast, txtCatatanLast;
        public LinearLayout llTerlambat;
        public ConstraintLayout mMainLayout;

        public MyViewHolder(View view) {
            super(view);
            txtTanggalLast = (TextView) view.findViewById(R.id.txtTanggalLast);
            txtKategoriLast = (TextView) view.findViewById(R.id.txtKategoriLast);
            txtCreatorLast = (TextView) view.findViewById(R.id.txtCreatorLast);
            txtCatatanLast = (TextView) view.findViewById(R.id.txtCatatanLast);

            view.setOnClickListener(v -> {
                // The position is read at tap time, so a row that has moved since binding reports
                // its current index; NO_POSITION during layout changes means the tap is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                onItemLastReprimandClickListener.onItemLastReprimandClickListener(dataList.get(pos), pos);
            });
        }
    }

    public LastReprimandAdapter(List<DataLastReprimand> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;

        try {
            onItemLastReprimandClickListener = (LastReprimandAdapter.OnItemLastReprimandClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_last_reprimand, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DecimalFormat decim = new DecimalFormat("#,###,###");

        final DataLastReprimand data = dataList.get(position);

        // The date text is set only when a date is present; there is no branch that clears it.
        if (data.getDate() != null) {
            holder.txtTanggalLast.setText(DefaultFormatter.changeFormatDate(data.getDate()));
        }

        holder.txtKategoriLast.setText(data.getCategory());
        // The issuer is shown as its ID value, not resolved to a name.
        holder.txtCreatorLast.setText(data.getIssuerID());
        holder.txtCatatanLast.setText(data.getNote());

    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must be given a non-null list.
        return dataList.size();
    }
}
