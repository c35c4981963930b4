/*
 * Lists coaching categories by code, each with an icon. When an entry's icon path is empty, an
 * avatar is generated from its id and code. Otherwise Glide loads the icon from the
 * base_url_myskill string plus the path, and falls back to R.drawable.profile if that load fails.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataContentCoaching;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategoryCoachingAdapter extends RecyclerView.Adapter<CategoryCoachingAdapter.MyViewHolder> {

    private List<DataContentCoaching> dataList;
    private Context context;

    public CategoryCoachingAdapter(List<DataContentCoaching> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }


    @Override
    public CategoryCoachingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_coaching, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final CategoryCoachingAdapter.MyViewHolder holder, final int position) {
        final DataContentCoaching itemCc = dataList.get(position);
        holder.txtName.setText(itemCc.getCode());
        // Clearing Glide first cancels any load started for this recycled view, so a late image
        // cannot replace the avatar that is set next.
        if (itemCc.getIcon().equals("")) {
            Glide.with(context).clear(holder.imgLogo);
            // The avatar is 200 by 200 and is built from the id as text and the result of
            // SplitName on the code with 2.
            holder.imgLogo.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(itemCc.getId()), GeneralUtil.SplitName(itemCc.getCode(), 2), 200, 200));
        } else {
            RequestOptions options = new RequestOptions();
            // The icon path is appended to the base_url_myskill string as it stands, so the path
            // must be relative to that base.
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url_myskill) + itemCc.getIcon())
                    .error(Glide.with(holder.imgLogo).load(R.drawable.profile)).into(holder.imgLogo);
        }
    }


    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public ImageView imgLogo;
        public ConstraintLayout mMainLayout;

        public MyViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.txtName);
            imgLogo = (ImageView) view.findViewById(R.id.imgLogo);
            mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
        }
    }


}
