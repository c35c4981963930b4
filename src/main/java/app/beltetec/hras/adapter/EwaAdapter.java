/*
 * Lists EWA entries in a RecyclerView, and a null entry in the list stands for a loading row.
 * getItemViewType chooses the layout and onCreateViewHolder inflates item_ewa or item_loading.
 * onBindViewHolder passes each non-null entry to EwaViewholder.bind, which sets the logo, name,
 * admin-fee text and description. The list is kept by reference, so the caller changes it and then
 * notifies the adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEwa;
import app.beltetec.hras.util.DefaultFormatter;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class EwaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Codes returned by getItemViewType; onCreateViewHolder makes a loading holder for any code
     * other than VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<DataEwa> listEwa;
    private Context context;

    public EwaAdapter(List<DataEwa> listEwa, Context context) {
        this.listEwa = listEwa;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item rows use item_ewa, and every other type uses the shared loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ewa, parent, false);
            return new EwaViewholder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only item holders get data; the entry at the position is passed together with the
        // adapter's context.
        if (holder instanceof EwaViewholder) {
            ((EwaViewholder) holder).bind(listEwa.get(position), context);
        } else if (holder instanceof LoadingViewHolder){
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no view type is ever asked for.
        return listEwa != null ? listEwa.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading row, for example one appended while more entries load.
        return listEwa.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position){

    }

    private class EwaViewholder extends RecyclerView.ViewHolder {
        ImageView imgEwa;
        TextView mTxtEwaName, mTxtEwaAdminFee, mTxtEwaEstimateTime;
        MaterialButton btnSelect;

        public EwaViewholder(View itemView) {
            super(itemView);

            imgEwa                = itemView.findViewById(R.id.imgEwa);
            mTxtEwaName           = itemView.findViewById(R.id.mTxtEwaName);
            mTxtEwaAdminFee       = itemView.findViewById(R.id.mTxtEwaAdminFee);
            mTxtEwaEstimateTime   = itemView.findViewById(R.id.mTxtEwaEstimateTime);
            btnSelect             = itemView.findViewById(R.id.btnSelect);
        }

        public void bind(DataEwa data, Context context){
            // The admin-fee text is the title_biaya_admin string, a space, and the fee formatted
            // by DefaultFormatter.formatDefaultRupiah.
            String adminFeeStr = context.getResources().getString(R.string.title_biaya_admin) + " " + DefaultFormatter.formatDefaultRupiah(data.getAdminFee());
            // With a logo, Glide loads it into imgEwa and falls back to img_kini_logo if the load
            // fails.
            if(!(data.getLogo() == null)){
                Glide.with(context)
                        .load(data.getLogo())
                        .error(Glide.with(context)
                                .load(R.drawable.img_kini_logo)
                        )
                        .into(imgEwa);
            }else{
                // A null logo puts the fallback in the view's background. Any earlier load is
                // cleared and the image source is reset to the layout's icon here.
                Glide.with(context).clear(imgEwa);
                imgEwa.setImageResource(R.drawable.ic_ewa);
                imgEwa.setBackgroundResource(R.drawable.img_kini_logo);
            }
            // The description goes into the estimate-time text view.
            mTxtEwaName.setText(data.getName());
            mTxtEwaAdminFee.setText(adminFeeStr);
            mTxtEwaEstimateTime.setText(data.getDescription());

            btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }


}
