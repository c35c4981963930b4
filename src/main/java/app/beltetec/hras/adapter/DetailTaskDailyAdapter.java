/*
 * Lists the tasks of a daily task entry, showing each task name next to its place in the list,
 * numbered 1., 2. and so on.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataTaskIDDetailItem;

import java.util.List;

public class DetailTaskDailyAdapter extends RecyclerView.Adapter<DetailTaskDailyAdapter.MyViewHolder> {

    private Context context;
    private List<DataTaskIDDetailItem> dataList;

    public DetailTaskDailyAdapter(List<DataTaskIDDetailItem> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_task_daily, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        DataTaskIDDetailItem item = dataList.get(i);
        final String taskName = item.getTaskName();

        myViewHolder.txtNote.setText(taskName);

        // The number is the holder's adapter position plus one; for example, position 0 shows 1.
        int nomer = (myViewHolder.getAdapterPosition() + 1);
        myViewHolder.txtNomer.setText(String.valueOf(nomer) + ".");

    }

    @Override
    public int getItemCount() {
        // dataList must not be null, because its size is the row count.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView pools holders by
        // view type, so a holder is reused only for the same position and never moves between
        // rows.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mMainLayout;
        public TextView txtNomer, txtNote;
        public LinearLayout llTerlambat;

        public MyViewHolder(@NonNull View view) {
            super(view);

            txtNomer = view.findViewById(R.id.txtNomer);
            txtNote = view.findViewById(R.id.txtNote);

        }

    }
}
