/*
 * Lists day-count strings as plain text rows and passes the tapped string to the hosting Context,
 * which must implement OnItemClickListener. Unlike the radio-button adapters, it keeps no
 * selection state, and each tap just reports the value at the holder's current adapter position.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;

import java.util.List;

public class SelectJumlahHariAdapter extends RecyclerView.Adapter<SelectJumlahHariAdapter.MyViewHolder> {

    private OnItemClickListener onItemHariClickListener;
    Context context;
    List<String> listHari;

    public SelectJumlahHariAdapter(Context context, List<String> listHari) {
        this.context = context;
        this.listHari = listHari;
        // When the context lacks OnItemClickListener, the cast fails, the exception is printed and
        // no listener is stored.
        try {
            this.onItemHariClickListener = (OnItemClickListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hari, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.jumlahHari.setText(listHari.get(position));
    }

    @Override
    public int getItemCount() {
        return listHari.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView jumlahHari;

        public MyViewHolder(View itemView) {
            super(itemView);
            jumlahHari = itemView.findViewById(R.id.tvItemJumlahHari);
            itemView.setOnClickListener(view -> {
                // The string is read at click time from getAdapterPosition(), so it matches
                // whatever row the recycled holder shows now, not the row it was created for.
                onItemHariClickListener.onItemHariClickListener(listHari.get(getAdapterPosition()));
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The host receives the tapped string exactly as it appears in listHari.
         */
        void onItemHariClickListener(String jumlahHari);
    }
}
