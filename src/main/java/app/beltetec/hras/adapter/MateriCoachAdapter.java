/*
 * Shows coaching content items as rows with a name, a price and a thumbnail, binding each row from
 * dataList by position. Free items show the title_gratis label in green, and priced items show a
 * grouped Rupiah amount in the row's original text colour. Items without a thumbnail get a
 * generated avatar; the others load their image through Glide from the base_url_myskill address.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataListContentCoaching;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class MateriCoachAdapter extends RecyclerView.Adapter<MateriCoachAdapter.MyViewHolder> {

    private List<DataListContentCoaching> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHarga, txtName;
        public ConstraintLayout mMainLayout;
        public ImageView imgLogo;
        /**
         * Captured from the inflated layout before any bind changes it, so priced rows can restore
         * the colour that a free row left behind.
         */
        private ColorStateList defaultHargaColors;
        public MyViewHolder(View view) {
            super(view);

            txtHarga = (TextView) view.findViewById(R.id.txtHarga);
            defaultHargaColors = txtHarga.getTextColors();
            txtName = (TextView) view.findViewById(R.id.txtName);
            imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
            mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
        }
    }

    public MateriCoachAdapter(List<DataListContentCoaching> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_materi_coaching, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataListContentCoaching content = dataList.get(position);

        holder.txtName.setText(content.getName());

        // The pattern groups by thousands and keeps up to two decimal places, e.g. 1500000 becomes
        // 1,500,000; the separators follow the device's default locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");

        if (content.getPriceSell() == 0) {
            holder.txtHarga.setText(context.getResources().getString(R.string.title_gratis));
            holder.txtHarga.setTextColor(context.getResources().getColor(R.color.color_btn_approve_green));
        } else {
            holder.txtHarga.setText("Rp " + formatter.format(content.getPriceSell()));
            holder.txtHarga.setTextColor(holder.defaultHargaColors);
        }


        // An empty thumbnail path means no image: the pending Glide request for this view is
        // cleared so it cannot replace the avatar built from the item ID and SplitName of its
        // name.
        if (content.getThumbnail().equals("")){
            Glide.with(context).clear(holder.imgLogo);
            holder.imgLogo.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(content.getId()),
                    GeneralUtil.SplitName(content.getName(), 2), 200, 200));
        } else {

            RequestOptions requestOptions = new RequestOptions();
            // The loading drawable shows while the image downloads, and the profile drawable
            // replaces it if the load fails.
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url_myskill) + content.getThumbnail())
                    .thumbnail(Glide.with(context).load(R.drawable.loooading_icon))
                    .error(Glide.with(holder.imgLogo).load(R.drawable.profile))
                    .into(holder.imgLogo);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
