/*
 * Binds a list of task detail items into item_detail_task rows. Each row shows the task name, a
 * checked or unchecked icon, an arrow visible only for finished items, and a one-based row number.
 * The list and context come in once through the constructor; the shown code reads only the list
 * during binding.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataTaskIDDetailItem;

import java.util.List;

public class DetailTaskAdapter extends RecyclerView.Adapter<DetailTaskAdapter.MyViewHolder> {

    private Context context;
    private List<DataTaskIDDetailItem> dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNomer,txtNote ;
        public ImageView imgArrow,imgCChecked;
        public LinearLayout llTerlambat;
        public ConstraintLayout mMainLayout;

        public MyViewHolder(View view ) {
            super(view);
            txtNomer        = (TextView)view.findViewById(R.id.txtNomer);
            txtNote         = (TextView)view.findViewById(R.id.txtNote);
            imgArrow        = (ImageView)view.findViewById(R.id.imgArrow);
            imgCChecked     = (ImageView)view.findViewById(R.id.imgCChecked);

        }
    }


    public DetailTaskAdapter(List<DataTaskIDDetailItem> dataList, Context context) {
        this.dataList = dataList;
        this.context  = context;
    }

    @Override
    public DetailTaskAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_task, parent, false);

        return new DetailTaskAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DetailTaskAdapter.MyViewHolder holder, int position) {

        DataTaskIDDetailItem data = dataList.get(position);


        holder.txtNote.setText(data.getTaskName());

        // Both branches set the icon and the arrow visibility, so a recycled holder never keeps
        // the previous row's finished state.
        if (data.isIsFinish()){
            holder.imgCChecked.setBackgroundResource(R.drawable.ic_task_checked);
            holder.imgArrow.setVisibility(View.VISIBLE);
        }else{
            holder.imgCChecked.setBackgroundResource(R.drawable.ic_task_unchecked);
            holder.imgArrow.setVisibility(View.GONE);
        }


        // The number is the adapter position plus one followed by a dot, so the first row reads
        // "1." and the tenth reads "10.".
        int pos = holder.getAdapterPosition()+1;
        holder.txtNomer.setText(String.valueOf(pos)+".");

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for that same position; onCreateViewHolder ignores viewType and inflates the same
        // layout for all rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
