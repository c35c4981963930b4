/*
 * Lists employees with their name, their organization and company, and a count of years computed
 * from their getDob value. onCreateViewHolder inflates item_contract_expired_dashboard, the holder
 * finds three text views, and onBindViewHolder fills them from dataList for each position.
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
import app.beltetec.hras.model.EmployeeBirthdayDashboard;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ContractExpiredDashboardAdapter extends RecyclerView.Adapter<ContractExpiredDashboardAdapter.MyViewHolder> {

    private List<EmployeeBirthdayDashboard> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, mTxtStatus,txtCompany;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;

        public MyViewHolder(View view) {
            super(view);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);

        }
    }

    public ContractExpiredDashboardAdapter(List<EmployeeBirthdayDashboard> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contract_expired_dashboard, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DecimalFormat format = new DecimalFormat("#,###,###");

        final EmployeeBirthdayDashboard data = dataList.get(position);

        holder.mTxtJudul.setText(data.getEmployeeName() != null ? data.getEmployeeName() : "");
        // The company is appended only when the organization is non-null; a null organization
        // blanks the whole line.
        holder.txtCompany.setText(data.getOrganization() != null ? data.getOrganization()+" - "+data.getCompany() : "");
        // Cleared first so a reused holder shows no old value when the date is missing or fails to
        // parse.
        holder.mTxtStatus.setText("");
        if (data.getDob() != null){
            Calendar cal = Calendar.getInstance();
            // The source string must match this pattern, with no zone and no fractional seconds.
            // Anything else throws ParseException, which is printed and leaves the text empty.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat convertFormat = new SimpleDateFormat("dd MMM yyyy");
            try {
                Date date = simpleDateFormat.parse(data.getDob());
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date);

                // Only calendar years are subtracted and month and day are ignored. A date whose
                // year is five below the current one gives 5 even if its day of the year has not
                // yet come round.
                int yAkhir = cal2.get(Calendar.YEAR);
                int yNow = cal.get(Calendar.YEAR);
                int tot = yNow-yAkhir;
                holder.mTxtStatus.setText(String.valueOf(tot)+" "+context.getResources().getString(R.string.title_tahun));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, which must not be null.
        return dataList.size();
    }
}
