/*
 * Lists attendance records, binding each DataAttendance to an item_attendance row. A row shows the
 * event type, name, grouped ID, a source label, the date with its GMT offset and, for late
 * arrivals, the lateness in hours and minutes. Nullable Boolean flags are handled as three-way
 * values, with null hiding the related view. viaLabel turns the approval fields into the source
 * text shown in txtVia.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.MyViewHolder> {

    private List<DataAttendance> dataList;
    private Context context;

    public AttendanceAdapter(List<DataAttendance> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        DataAttendance item = dataList.get(position);

        // Null event and name become empty strings, so setText never receives null.
        String IOevent = item.getInOut() != null ? item.getInOut() : "";
        String nama = item.getNama() != null ? item.getNama() : "";
        // The ID is grouped with the "#,###,###" pattern using the default locale's separator, so
        // 1234567 shows as 1,234,567 where that separator is a comma.
        String ID = String.valueOf(formatter.format(item.getAttendanceID()));
        holder.txtAbsen.setText(IOevent);
        holder.mTxtJudul.setText(nama);
        holder.txtID.setText(ID);

        // mTxtStatus appears only when the photo approval flag is explicitly false; null and true
        // both hide it.
        if (item.getIsPhotoApproved() == null) {
            holder.mTxtStatus.setVisibility(View.GONE);
        } else {
            if (item.getIsPhotoApproved()) {
                holder.mTxtStatus.setVisibility(View.GONE);
            } else {
                holder.mTxtStatus.setVisibility(View.VISIBLE);
            }
        }

        String via = viaLabel(item.getIsApproved(), item.getApprover(), item.getIsMobileApp());
        holder.txtVia.setText(via);

        // A non-negative offset gets a "+" prefix, so 7 reads "GMT+7"; a negative value keeps its
        // own sign and gets no prefix.
        String prefixGMT = DefaultFormatter.isNegative(item.getDateGMT()) ? "" : "+";
        // Without a timestamp the date is blanked, which also clears text left by a recycled row.
        if (item.getDateTime() != null) {
            String tanggal = DefaultFormatter.changeFormatDateWithDayName(item.getDateTime()) + " GMT" + prefixGMT + item.getDateGMT();
            holder.txtTanggal.setText(tanggal);
        } else {
            holder.txtTanggal.setText("");
        }

        // When isLate is null, the lateness row is hidden and the status icon is left as it was.
        if (item.getIsLate() == null) {
            holder.llTerlambat.setVisibility(View.GONE);
        } else {
            if (item.getIsLate()) {
                //Terlambat
                holder.llTerlambat.setVisibility(View.VISIBLE);
                // Any exception while building the text is swallowed, and txtTerlambat is then
                // cleared.
                try {
                    //convert to hour
                    Double totalHours = item.getLateTimeInMinute() / 60;
                    // Worked case: 135 minutes gives 135 / 60 = 2.25, truncated to 2 hours, and
                    // 135 % 60 = 15 minutes. The text is then 2, title_jam, 15, title_menit,
                    // followed by the 135 total in brackets.
                    Double totalMinutes = item.getLateTimeInMinute() % 60;
                    Double totalMinutesAnother = item.getLateTimeInMinute();

                    int totalH = totalHours.intValue();
                    int totalM = totalMinutes.intValue();
                    int totalMAnother = totalMinutesAnother.intValue();


                    String late = totalH + " " + context.getResources().getString(R.string.title_jam) + " " + totalM
                            + " " + context.getResources().getString(R.string.title_menit) + " " + "( " +
                            context.getResources().getString(R.string.title_total) + " " +
                            totalMAnother + " " + context.getResources().getString(R.string.title_menit) + " " + ")";


                    holder.txtTerlambat.setText(late);
                } catch (Exception e) {
                    holder.txtTerlambat.setText("");

                }

                // Late rows get the status_reject background and on-time rows get status_accept.
                holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);

            } else {
                //tepat waktu
                holder.llTerlambat.setVisibility(View.GONE);
                holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
            }

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public view references, looked up once in the constructor and reused on every bind of
         * this holder.
         */
        public TextView txtAbsen, txtVia, txtID, mTxtStatus, mTxtJudul, txtTanggal, txtTerlambat;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;
        public LinearLayout llTerlambat;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtAbsen = itemView.findViewById(R.id.txtAbsen);
            txtVia = itemView.findViewById(R.id.txtVia);
            txtID = itemView.findViewById(R.id.txtID);
            mTxtStatus = itemView.findViewById(R.id.mTxtStatus);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            mMainLayout = (ConstraintLayout) itemView.findViewById(R.id.mMainLayout);
            mIconStatus = (ImageView) itemView.findViewById(R.id.mIconStatus);
            txtTerlambat = itemView.findViewById(R.id.txtTerlambat);
            llTerlambat = itemView.findViewById(R.id.llTerlambat);
        }
    }

    /**
     * Returns title_pengajuan_kehadiran unless isApproved equals "true" ignoring case and approver
     * is null. Only then does isMobileApp choose between title_aplikasi and title_mesin_finger; it
     * must be non-null on that path because it is unboxed. For example, isApproved "TRUE",
     * approver null and isMobileApp true give title_aplikasi.
     */
    private String viaLabel(String isApproved, String approver, Boolean isMobileApp) {
        String label = "";

        if (isApproved == null) {
            label = context.getResources().getString(R.string.title_pengajuan_kehadiran);
        } else {
            if (isApproved.toLowerCase().equals("true")) {
                if(approver==null){
                    Resources resources = context.getResources();
                    if (isMobileApp)
                        label = resources.getString(R.string.title_aplikasi);
                    else
                        label = resources.getString(R.string.title_mesin_finger);
                }else{
                    label = context.getResources().getString(R.string.title_pengajuan_kehadiran);
                }
            } else {
                label = context.getResources().getString(R.string.title_pengajuan_kehadiran);
            }
        }

        return label;
    }
}
