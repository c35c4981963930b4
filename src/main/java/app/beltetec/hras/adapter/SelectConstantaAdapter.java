/*
 * Presents DataConstantaItem names as a radio-button list where at most one row is checked, and
 * hands each picked item to the Context. The constructor casts that Context to
 * OnItemClickListener. The adapter-wide lastCheckedPosition is written by the holders' click
 * handlers and read by onBindViewHolder, which is how a tap on one row clears the check on
 * another.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataConstantaItem;

import java.util.List;

public class SelectConstantaAdapter extends RecyclerView.Adapter<SelectConstantaAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    Context context;
    List<DataConstantaItem> listConstanta;

    /**
     * Holds -1 until the first tap; no list position equals it, so nothing starts checked.
     */
    private int lastCheckedPosition = -1;

    public SelectConstantaAdapter(Context context, List<DataConstantaItem> listConstanta) {
        this.context = context;
        this.listConstanta = listConstanta;
        try {
            // A Context that is not an OnItemClickListener makes this cast fail; the failure is
            // only printed.
            this.onItemClickListener = (OnItemClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_constanta, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.rb.setText(listConstanta.get(position).getName());
        // The row is checked only when its position is the stored one, so rebinding clears stale
        // checks left on recycled holders.
        holder.rb.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return listConstanta.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyViewHolder(View itemView) {
            super(itemView);
            rb = itemView.findViewById(R.id.rbConstansta);
            rb.setOnClickListener(view -> {
                // Both the previous and the new index are notified, so onBindViewHolder redraws
                // exactly those two rows; for example, moving from 0 to 3 refreshes rows 0 and 3.
                int copyOfLastCheckedPosition = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                notifyItemChanged(copyOfLastCheckedPosition);
                notifyItemChanged(lastCheckedPosition);
                onItemClickListener.onItemClickListener(listConstanta.get(lastCheckedPosition));
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(DataConstantaItem dataConstantaItem);
    }
}
