/*
 * Shows work-schedule entries, each row either a holiday or a working day with its hours, plus
 * optional break-start and break-end lines. The adapter keeps the list by reference and binds each
 * row from the entry at the same position, using a single view type and holder.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.JadwalKerjaOrganisasi;

import java.text.DecimalFormat;
import java.util.List;

public class JadwalKerjaAdapter extends RecyclerView.Adapter<JadwalKerjaAdapter.MyViewHolder> {

    private List<JadwalKerjaOrganisasi> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTanggal, txtNama, txtBreakStart, txtBreakEnd;
        public View vwdot;

        public MyViewHolder(View view) {
            super(view);
            txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
            txtNama = (TextView) view.findViewById(R.id.txtNama);
            vwdot = view.findViewById(R.id.vwdot);
            txtBreakStart = (TextView) view.findViewById(R.id.txtBreakStart);
            txtBreakEnd = (TextView) view.findViewById(R.id.txtBreakEnd);

        }
    }

    public JadwalKerjaAdapter(List<JadwalKerjaOrganisasi> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jadwal_kerja, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DecimalFormat decim = new DecimalFormat("#,###,###");

        final JadwalKerjaOrganisasi data = dataList.get(position);

        // Holiday rows show the holiday title in red with the entry's note; working rows show the
        // employee name in dark gray. Both branches set colour and text, so a recycled row never
        // keeps the other branch's styling.
        if (data.isIsHoliday()) {
            holder.txtTanggal.setText(context.getResources().getString(R.string.title_libur_kerja));
            holder.txtTanggal.setTextColor(context.getResources().getColor(R.color.colorRed));
            holder.txtNama.setTextColor(context.getResources().getColor(R.color.colorRed));
            holder.txtNama.setText(data.getNote());
            holder.vwdot.setBackgroundResource(R.drawable.circle_calendar_red);
        } else {
            holder.txtTanggal.setText(data.getEmployeeName());
            holder.txtTanggal.setTextColor(context.getResources().getColor(R.color.colorGrayDark));
            holder.txtNama.setTextColor(context.getResources().getColor(R.color.colorGrayDark));
            // For note "Shift A", start "08:00" and end "17:00" this reads "Shift A 08:00 -
            // 17:00".
            holder.txtNama.setText(data.getNote()+" "+data.getJamMasuk()+" - "+data.getJamPulang());
            holder.vwdot.setBackgroundResource(R.drawable.circle_calendar_green);
        }

        // A missing break time hides its line with GONE so it takes no space; each branch sets
        // visibility again because holders are reused.
        if (data.getBreakStart() != null) {
            holder.txtBreakStart.setVisibility(View.VISIBLE);
            holder.txtBreakStart.setText(context.getResources().getString(R.string.title_break_start)+" "+data.getBreakStart());
        } else {
            holder.txtBreakStart.setVisibility(View.GONE);
        }

        if (data.getBreakEnd() != null) {
            holder.txtBreakEnd.setVisibility(View.VISIBLE);
            // The text is the break-end label from resources, a space, then the raw break-end
            // value.
            holder.txtBreakEnd.setText(context.getResources().getString(R.string.title_break_end)+" "+data.getBreakEnd());
        } else {
            holder.txtBreakEnd.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must be given a non-null list.
        return dataList.size();
    }

}
