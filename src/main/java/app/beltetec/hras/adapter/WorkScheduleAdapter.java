/*
 * Shows a list of work-schedule days in a RecyclerView, one row per DataWorkingPattern, and holds
 * form-checking helpers for editing a day's times. Each row is filled by the view holder's
 * bindData, which picks one of three looks (no schedule, holiday, working day), shows break times
 * only when present and passes edit-icon taps to the registered listener. The onlyView flag given
 * at construction hides the edit icon on every row. The validation helper checks the entry, exit
 * and break fields in a fixed order and stops at the first failure, marking that field and showing
 * a toast.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataWorkingPattern;
import app.beltetec.hras.util.DefaultFormatter;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Keeps the list it was given, so changes to that list show on screen only after the caller
 * notifies the adapter.
 */
public class WorkScheduleAdapter extends RecyclerView.Adapter<WorkScheduleAdapter.WorkScheduleViewHolder> {

    private Context context;
    private List<DataWorkingPattern> dataWorkingPatterns;
    /**
     * When true, bindData hides the edit icon on each row it binds.
     */
    private Boolean onlyView;

    /**
     * Receives the row's DataWorkingPattern when its edit icon is tapped; bindData calls it
     * without a check, so it must be set before any icon can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public WorkScheduleAdapter(Context context, List<DataWorkingPattern> dataWorkingPatterns, Boolean onlyView) {
        this.context = context;
        this.dataWorkingPatterns = dataWorkingPatterns;
        this.onlyView = onlyView;
    }

    @NonNull
    @Override
    public WorkScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_work_schedule, parent, false);
        return new WorkScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkScheduleViewHolder holder, int position) {
        holder.bindData(dataWorkingPatterns.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return dataWorkingPatterns != null ? dataWorkingPatterns.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClicked(DataWorkingPattern workingPattern);
    }

    public class WorkScheduleViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTanggal;
        private TextView txtNama;
        private View vwdot;
        private ImageView imgEditJadwal;
        private TextView txtBreakStart, txtBreakEnd;

        public WorkScheduleViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            txtNama = itemView.findViewById(R.id.txtNama);
            vwdot = itemView.findViewById(R.id.vwdot);
            txtBreakStart = itemView.findViewById(R.id.txtBreakStart);
            txtBreakEnd = itemView.findViewById(R.id.txtBreakEnd);
            imgEditJadwal = itemView.findViewById(R.id.imgEditJadwal);

        }


        /**
         * Runs on every bind, including recycled holders, so each branch below sets text, colour
         * and dot again; the edit icon is only ever hidden here, never made visible again.
         */
        private void bindData(DataWorkingPattern data) {
            if (onlyView) {
                imgEditJadwal.setVisibility(View.GONE);
            }
            //Date
            if (data.getTanggal() != null) {
                txtTanggal.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(data.getTanggal()));
            } else {
                txtTanggal.setText("");
            }

            // A weekly ID of exactly 0 is checked first, so it wins over the holiday flag; a null
            // ID skips this branch and falls through to the holiday or working-day checks.
            if (data.getWorkingPatternWeeklyID() != null && data.getWorkingPatternWeeklyID() == 0) {
                //Tidak Ada Jadwal
                txtNama.setText(context.getResources().getString(R.string.title_tidak_ada_jadwal));
                txtNama.setTextColor(context.getResources().getColor(R.color.color_black_white));
                txtTanggal.setTextColor(context.getResources().getColor(R.color.color_black_white));
                vwdot.setBackgroundResource(R.drawable.circle_calendar_black);
            } else if (data.isIsHoliday()) {
                //Hari Libur
                txtTanggal.setTextColor(context.getResources().getColor(R.color.colorRed));
                txtNama.setTextColor(context.getResources().getColor(R.color.colorRed));
                txtNama.setText(data.getKeterangan());
                vwdot.setBackgroundResource(R.drawable.circle_calendar_red);

            } else {
                //Hari Kerja
                txtTanggal.setTextColor(context.getResources().getColor(R.color.color_black));
                txtNama.setTextColor(context.getResources().getColor(R.color.color_black));
                //Status Hari Kerja
                txtNama.setText(data.getKeterangan() + " " + data.getJamMasuk() + " - " + data.getJamPulang());
                vwdot.setBackgroundResource(R.drawable.circle_calendar_green);

            }

            // Each break label is shown only when its own value is non-null, so a row can show a
            // break start without a break end.
            if (data.getBreakStart() != null) {
                txtBreakStart.setVisibility(View.VISIBLE);
                txtBreakStart.setText(context.getResources().getString(R.string.title_break_start) + " " + data.getBreakStart());
            } else {
                txtBreakStart.setVisibility(View.GONE);
            }

            if (data.getBreakEnd() != null) {
                txtBreakEnd.setVisibility(View.VISIBLE);
                txtBreakEnd.setText(context.getResources().getString(R.string.title_break_end) + " " + data.getBreakEnd());
            } else {
                txtBreakEnd.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so a tap reports the item bound now, not one
            // from an earlier use of this recycled holder.
            imgEditJadwal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(data);

                }
            });

        }

        /**
         * Clears old errors first, then checks in order: entry time, exit time, entry before exit,
         * then the breaks. The first failure marks its field, shows a toast and returns, so only
         * one error shows at a time. When every check passes it only shows the working-day
         * checkbox state in a toast.
         */
        private void validationChangeWorkSchedule(EditText editJamMasuk, EditText editJamPulang,
                                                  EditText editBreakStart, EditText editBreakEnd,
                                                  CheckBox cbHariKerja) {
            //set error default null
            editJamMasuk.setError(null);
            editJamPulang.setError(null);
            editBreakStart.setError(null);
            editBreakEnd.setError(null);

            //Get Text
            String jamMasuk = editJamMasuk.getText().toString().trim();
            String jamPulang = editJamPulang.getText().toString().trim();
            String breakStart = editBreakStart.getText().toString().trim();
            String breakEnd = editBreakEnd.getText().toString().trim();
            boolean hariKerja = cbHariKerja.isChecked();


            if (jamMasuk.isEmpty()) {
                MDToast.makeText(context, "Jam masuk tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                editJamMasuk.setError("Jam masuk tidak boleh kosong!");
                return;
            }

            if (jamPulang.isEmpty()) {
                MDToast.makeText(context, "Jam pulang tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                editJamPulang.setError("Jam pulang tidak boleh kosong!");
                return;
            }

            // compareTimeIsValid reads the two fields again itself and sets its own error on the
            // exit field.
            if (!compareTimeIsValid(editJamMasuk, editJamPulang)) {
                return;
            }

            //Break Start & Break End boleh kosong tapi salah satu isi berarti harus isi yg lain nya juga
            if (!breakStart.isEmpty() || !breakEnd.isEmpty()) {
                // Break times are optional as a pair: both empty skips this block, but if one is
                // filled the other is required, and then the start must be before the end.
                if (breakStart.isEmpty()) {
                    MDToast.makeText(context, "Jam istirahat mulai tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    editBreakStart.setError("Jam istirahat mulai tidak boleh kosong!");
                    return;
                }
                if (breakEnd.isEmpty()) {
                    MDToast.makeText(context, "Jam istirahat selesai tidak boleh kosong!", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    editBreakEnd.setError("Jam istirahat selesai tidak boleh kosong!");
                    return;
                }
                if (!compareTimeIsValid(editBreakStart, editBreakEnd)) {
                    return;
                }
            }

            MDToast.makeText(context, "Hari kerja is active: " + hariKerja, MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();

        }

        /**
         * Parses both fields as 24-hour "HH:mm" and returns true only when the start is strictly
         * earlier. On false it has already shown a toast and set an error on endTime. A parse
         * failure, such as empty text, lands in the catch with a generic error toast.
         */
        private boolean compareTimeIsValid(@NonNull EditText startTime, @NonNull EditText endTime) {
            try {
                String getStartTime = startTime.getText().toString().trim();
                String getEndTime = endTime.getText().toString().trim();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                Date date1 = sdf.parse(getStartTime);
                Date date2 = sdf.parse(getEndTime);
                int status = date1.compareTo(date2);
                Log.v("Compare Time", "status: " + date1.compareTo(date2));
                // status > -1 means equal or later: "08:00" against "17:00" gives a negative value
                // and passes, while "17:00" against "17:00" gives 0 and fails.
                if (status > -1) {
                    MDToast.makeText(context, context.getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    endTime.setError(context.getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar));
                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                MDToast.makeText(context, "error compare time", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                return false;
            }
        }
    }
}
