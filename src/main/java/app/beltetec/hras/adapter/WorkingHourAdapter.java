/*
 * Lists working hours per day as a day name and a start-to-end time range, using the item_holiday
 * row layout. onCreateViewHolder inflates that layout, the holder finds its two text views, and
 * onBindViewHolder fills them from dataList.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.EmployeeInfoWorkingHour;

import java.text.DecimalFormat;
import java.util.List;

public class WorkingHourAdapter extends RecyclerView.Adapter<WorkingHourAdapter.MyViewHolder> {

    private List<EmployeeInfoWorkingHour> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHari,txtJam;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;

        public MyViewHolder(View view) {
            super(view);
            txtHari = (TextView) view.findViewById(R.id.txtHari);
            txtJam = (TextView) view.findViewById(R.id.txtJam);

        }
    }

    /**
     * Keeps the given list and context. The context supplies the title_sampai_dengan string for
     * each bound row.
     */
    public WorkingHourAdapter(List<EmployeeInfoWorkingHour> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_holiday, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DecimalFormat format = new DecimalFormat("#,###,###");

        final EmployeeInfoWorkingHour data = dataList.get(position);

        holder.txtHari.setText(data.getHari() != null ? data.getHari() : "");
        // The range is built only when getJamMasuk is non-null, and a null start blanks the field.
        // The start and end are joined by the title_sampai_dengan string, so 08:00 and 17:00 show
        // as 08:00, that string, then 17:00.
        holder.txtJam.setText(data.getJamMasuk() != null ? data.getJamMasuk()+" "+context.getResources().getString(R.string.title_sampai_dengan)+" "+data.getJamPulang() : "");

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, which must not be null.
        return dataList.size();
    }
}
