/*
 * Shows a list of attendance records. Each row gives the name, the in/out label, a source label,
 * the attendance ID and the formatted date-time, plus the lateness in hours and minutes when the
 * record is late. onCreateViewHolder inflates item_attendance_late, the holder looks up its views
 * once, and onBindViewHolder fills them from dataList at each position. Tapping a row writes "1"
 * under pref_dayoff_flag in the default shared preferences and then opens
 * DetailAttendancesActivity with the whole record passed as JSON. The adapter keeps the list it
 * was given, so changes the caller makes show only after the adapter is notified.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.DetailAttendancesActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class AttandanceLateAdapter extends RecyclerView.Adapter<AttandanceLateAdapter.MyViewHolder> {

    /**
     * Every bind reads rows from this list and getItemCount returns its size, so it must not be
     * null.
     */
    private List<DataAttendance> dataList;
    /**
     * Used for string resources, the default preferences and startActivity when a row is tapped.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, mTxtStatus,txtID,txtAbsen,txtVia,txtTanggal,txtTerlambat;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;
        public LinearLayout llTerlambat;

        /**
         * Each child view is found once here, so later binds only set values and skip repeated
         * lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            txtAbsen = (TextView) view.findViewById(R.id.txtAbsen);
            txtVia = (TextView) view.findViewById(R.id.txtVia);
            txtID = (TextView) view.findViewById(R.id.txtID);
            mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
            mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
            mIconStatus = (ImageView) view.findViewById(R.id.mIconStatus);
            txtTerlambat = (TextView) view.findViewById(R.id.txtTerlambat);
            llTerlambat = (LinearLayout) view.findViewById(R.id.llTerlambat);

        }


    }

    public AttandanceLateAdapter(List<DataAttendance> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance_late, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DecimalFormat format = new DecimalFormat("#,###,###");

        final DataAttendance data = dataList.get(position);
        // A null or true approval hides the status text, and only false shows it. Every branch
        // sets visibility because RecyclerView reuses holders for other rows.
        if (data.getIsPhotoApproved() == null){
            holder.mTxtStatus.setVisibility(View.GONE);
        }else{
            if (data.getIsPhotoApproved()){
                holder.mTxtStatus.setVisibility(View.GONE);
            }else{
                holder.mTxtStatus.setVisibility(View.VISIBLE);
            }

        }
        holder.txtAbsen.setText(data.getInOut() != null ? data.getInOut() : "");
        // Uses the title_aplikasi label when getIsMobileApp is true, otherwise the
        // title_mesin_finger label.
        holder.txtVia.setText(data.getIsMobileApp() ? context.getResources().getString(R.string.title_aplikasi) : context.getResources().getString(R.string.title_mesin_finger));
        holder.mTxtJudul.setText(data.getNama() != null ? data.getNama() : "");
        holder.txtID.setText(data.getAttendanceID().toString());
        // A missing date-time clears the text so a reused holder does not keep the previous row's
        // date.
        if (data.getDateTime() != null){
            holder.txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayNameWithSecond(data.getDateTime()));
        }else{
            holder.txtTanggal.setText("");
        }

        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the activity starts. ApproveAssetFragment sets this
                // same key back to "0" after a successful request.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(context.getResources().getString(R.string.pref_dayoff_flag),"1").apply();
                Intent i = new Intent(context, DetailAttendancesActivity.class);
                // The record goes as a Gson JSON string under the "detail" key, so the receiving
                // screen must parse it with a matching model.
                i.putExtra("detail", new Gson().toJson(data));
                context.startActivity(i);
            }
        });

        // Same three-way handling as the photo status: null hides the late row, true shows it with
        // the reject icon, and false hides it with the accept icon.
        if (data.getIsLate() == null){
            holder.llTerlambat.setVisibility(View.GONE);
        }else{
            if (data.getIsLate()){
                holder.llTerlambat.setVisibility(View.VISIBLE);
                // If any exception is thrown while building the lateness text, the text is left
                // empty and the bind carries on.
                try {
                    // Example: 135 late minutes gives 135/60.0 = 2.25 and 135 % 60.0 = 15, shown
                    // as 2 title_jam 15 title_menit with a total of 135. intValue truncates, so
                    // 59.9 minutes shows as 0 hours 59 minutes.
                    Double hour = data.getLateTimeInMinute()/60.0;
                    Double minute = data.getLateTimeInMinute()%60.0;
                    Double totalMinutes = data.getLateTimeInMinute();
                    holder.txtTerlambat.setText(hour.intValue()+" "+context.getResources().getString(R.string.title_jam)+" "+minute.intValue()+" "+context.getResources().getString(R.string.title_menit)+" ( "+context.getResources().getString(R.string.title_total)+" "+totalMinutes.intValue()+" "+context.getResources().getString(R.string.title_menit)+" )");
                }catch (Exception e){ holder.txtTerlambat.setText(""); }
                holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
            }else{
                holder.llTerlambat.setVisibility(View.GONE);
                holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
            }
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
