/*
 * Makes one item_holiday row per DataHoliday. onBindViewHolder formats the date, shows the note or
 * "-", and uses getIsHoliday to choose the status text, its colour and the hours shown. The list
 * is kept as given and must be non-null, because getItemCount reads its size directly.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataHoliday;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * The days of ListHolidayActivity's selected date or month: a day off in red, a changed working
 * day in green with its hours, each with its note.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.MyViewHolder> {

    private List<DataHoliday> dataList;
    private Context context;

    public HolidayAdapter(List<DataHoliday> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holiday, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataHoliday data = dataList.get(position);
        // The date is passed to the formatter without a null check and is shown without its hour
        // part.
        holder.txtHari.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getTanggal()));
        // A missing note shows "-" instead of an empty line.
        holder.mTxtNote.setText(data.getKeterangan() != null ? data.getKeterangan() : "-");
        // Both branches set text and colour, so a recycled row keeps nothing of the other kind.
        if (data.getIsHoliday()) {
            holder.mTxtStatus.setText(context.getResources().getString(R.string.title_libur_kerja));
            holder.mTxtStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
            // A day off has no hours, so "-" fills the hours field.
            holder.txtJam.setText("-");
        } else {
            holder.mTxtStatus.setText(context.getResources().getString(R.string.title_hari_kerja));
            holder.mTxtStatus.setTextColor(context.getResources().getColor(R.color.colorThemeGreenStatus));
            // The start and end times are joined as they come, so "08:00" and "17:00" show as
            // "08:00 - 17:00".
            holder.txtJam.setText(data.getJamMasuk() + " - " + data.getJamPulang());
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtHari, txtJam, mTxtStatus, mTxtNote;

        public MyViewHolder(View view) {
            super(view);
            txtHari = view.findViewById(R.id.txtHari);
            txtJam = view.findViewById(R.id.txtJam);
            mTxtStatus = view.findViewById(R.id.mTxtStatus);
            mTxtNote = view.findViewById(R.id.mTxtNote);
        }
    }
}
