/*
 * Shows a list of named permission rules, each with an icon marking whether it is allowed. Each
 * bind sets the rule name and picks the allowed or not-allowed icon from isIsAllow(). The rows
 * have no click handling.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataListPermission;

import java.text.DecimalFormat;
import java.util.List;

public class ListPermissionAdapter extends RecyclerView.Adapter<ListPermissionAdapter.MyViewHolder> {
    private Context context;
    private List<DataListPermission> dataList;

    public ListPermissionAdapter(List<DataListPermission> dataList,Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRule;
        public ImageView mIconStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtRule = itemView.findViewById(R.id.txtRule);
            mIconStatus = itemView.findViewById(R.id.mIconStatus);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_permission, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        final DataListPermission data = dataList.get(position);

        holder.txtRule.setText(data.getName());

        // Both branches set the icon, so a recycled row never keeps the previous rule's status;
        // the drawable is applied as the background, not the image.
        if (data.isIsAllow()){
            holder.mIconStatus.setBackgroundResource(R.drawable.ic_check_permission);
        }else {
            holder.mIconStatus.setBackgroundResource(R.drawable.ic_notcheck_permission);
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry; the list must be non-null.
        return dataList.size();
    }

}
