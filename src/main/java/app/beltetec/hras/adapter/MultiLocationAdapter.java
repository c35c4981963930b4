/*
 * Binds each DataMultiLocationDefault to an ItemMultiLocationBinding row showing its name,
 * company, default radio and an arrow. The expanded field holds the one row whose address is
 * shown, or -1 for none. Tapping an arrow updates expanded and rebinds the affected rows.
 * onBindViewHolder then derives the text and arrow rotation from that field.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.databinding.ItemMultiLocationBinding;
import app.beltetec.hras.model.DataMultiLocationDefault;

import java.util.List;

/**
 * The employee's work locations (ListLokasiKerjaActivity). The radio marks the default location,
 * the one check-ins are measured from. With mode 1 the list is only shown; the arrow opens a
 * row's address.
 */
public class MultiLocationAdapter extends RecyclerView.Adapter<MultiLocationAdapter.ViewHolder> {
    private final List<DataMultiLocationDefault> mItemList;
    private final Context context;
    private final int mode;
    /**
     * Adapter position of the open row, -1 when none; at most one row is open at a time.
     */
    private int expanded = -1;

    public MultiLocationAdapter(List<DataMultiLocationDefault> mItemList, Context context, int mode) {
        this.mItemList = mItemList;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMultiLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataMultiLocationDefault data = mItemList.get(position);
        holder.binding.txtLokasi.setText(data.getName());
        boolean open = position == expanded;
        // The address line is added only when the row is open and has an address. An open row
        // without one shows the same text as a closed row; only its arrow differs.
        holder.binding.txtPerusahaan.setText(open && data.getAddress() != null
                ? data.getCompanyName() + "\n" + data.getAddress() : data.getCompanyName());
        holder.binding.rbLokasi.setChecked(data.getIsDefault());
        // The radio mirrors getIsDefault on each bind, and in mode 1 it is disabled so it cannot
        // be toggled.
        holder.binding.rbLokasi.setEnabled(mode != 1);
        holder.binding.imgArrow.setRotation(open ? 180 : 0);
        holder.binding.imgArrow.setOnClickListener(v -> {
            // The holder's current position is read at click time, since the position captured at
            // bind can be stale after rows move.
            int at = holder.getAdapterPosition();
            int before = expanded;
            // Example: with row 2 open, tapping row 5 sets expanded to 5 and rebinds rows 2 and 5.
            // Tapping row 5 again sets it to -1 and rebinds row 5.
            expanded = at == expanded ? -1 : at;
            if (before >= 0) {
                notifyItemChanged(before);
            }
            notifyItemChanged(at);
        });
        // The divider is hidden only on the last row.
        holder.binding.view.setVisibility(position == mItemList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemMultiLocationBinding binding;

        ViewHolder(ItemMultiLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
