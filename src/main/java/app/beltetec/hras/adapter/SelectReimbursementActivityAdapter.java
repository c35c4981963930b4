/*
 * Declares a RecyclerView adapter over DataGetActivityForReimburse items that inflates the same
 * radio-button row layout as the other select adapters. Its row count is the size of
 * listActivityReimburse, and its bind step and holder set nothing on the row.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataGetActivityForReimburse;

import java.util.ArrayList;

public class SelectReimbursementActivityAdapter extends RecyclerView.Adapter<SelectReimbursementActivityAdapter.MyViewHolder> {

    private int lastCheckedPosition = -1;

    Context context;
    ArrayList<DataGetActivityForReimburse> listActivityReimburse;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses item_select_constanta, so these rows share the layout of the constanta and
        // category pickers.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_constanta, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return listActivityReimburse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
