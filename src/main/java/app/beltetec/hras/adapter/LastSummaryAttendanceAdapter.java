/*
 * Binds each DataLastSummaryAttendance to a row inflated through the generated
 * ItemLastSummaryAttendanceBinding, which the holder keeps so views are reached without lookups.
 * The in/out text falls back to "-", and the time goes through DefaultFormatter.changeFormatDate
 * or shows "-" when missing. The corner label picks one of two string resources from
 * isIsMobileApp.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.databinding.ItemLastSummaryAttendanceBinding;
import app.beltetec.hras.model.DataLastSummaryAttendance;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * Rows of the attendance summary in the approve/reject sheet of DetailRequestAttendanceActivity:
 * each record's in/out, its time and whether it came from the app or a fingerprint machine.
 */
public class LastSummaryAttendanceAdapter extends RecyclerView.Adapter<LastSummaryAttendanceAdapter.ViewHolder> {
    private List<DataLastSummaryAttendance> mItemList;
    private Context context;

    public LastSummaryAttendanceAdapter(List<DataLastSummaryAttendance> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLastSummaryAttendanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataLastSummaryAttendance data = mItemList.get(position);
        holder.binding.txtName.setText(data.getInOut() != null ? data.getInOut() : "-");
        holder.binding.txtTanggal.setText(data.getDateTime() != null ? DefaultFormatter.changeFormatDate(data.getDateTime()) : "-");
        // A true flag selects title_aplikasi and false selects title_mesin_finger; both are
        // resolved through the context given to the constructor.
        holder.binding.labelCorner.setText(data.isIsMobileApp()
                ? context.getResources().getString(R.string.title_aplikasi)
                : context.getResources().getString(R.string.title_mesin_finger));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before data arrives and
        // onBindViewHolder is then never called.
        return mItemList == null ? 0 : mItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLastSummaryAttendanceBinding binding;

        ViewHolder(ItemLastSummaryAttendanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
