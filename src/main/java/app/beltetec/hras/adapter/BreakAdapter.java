/*
 * Shows break start and end records as rows with employee details, a timestamp with its GMT
 * offset, a start or end icon, a photo and an optional duration. A null entry in mItemList is
 * drawn as a loading row through a second view type; every other entry is filled in by
 * populateItemRows. mItemList is public, and the adapter reads it afresh on every count, view-type
 * check and bind.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListDataBreak;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class BreakAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ListDataBreak> mItemList;
    /**
     * The two view types: one for records, and one for null placeholder entries that use the
     * loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView txtOrganisasi, mTxtJudul, mTxtStart, txtDurasi, txtTipe, txtCompany, txtLevel;
        public ImageView imgTipe, profile_image;
        LinearLayout llDuration;

        public ItemViewHolder(View view) {
            super(view);
            imgTipe = (ImageView) view.findViewById(R.id.imgTipe);
            txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            mTxtStart = (TextView) view.findViewById(R.id.mTxtStart);
            txtTipe = (TextView) view.findViewById(R.id.txtTipe);
            profile_image = (ImageView) view.findViewById(R.id.profile_image);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            txtDurasi = (TextView) view.findViewById(R.id.txtDurasi);
            llDuration = (LinearLayout) view.findViewById(R.id.llDuration);
            txtLevel = (TextView) view.findViewById(R.id.txtLevel);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    private Context context;

    public BreakAdapter(List<ListDataBreak> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than VIEW_TYPE_ITEM inflates the loading layout.
        if (viewType == VIEW_TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_break, parent, false);
            return new ItemViewHolder(view);
        }else  {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            populateItemRows((ItemViewHolder) holder, position);
        }else if(holder instanceof LoadingViewHolder){
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows; this is how a progress row is placed among the
        // records.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    private void populateItemRows(ItemViewHolder holder, int position){

        DecimalFormat formater = new DecimalFormat("#,###,###");
        final ListDataBreak mData = mItemList.get(position);

            String mGMT = "";
        // When DefaultFormatter.isNegative reports false, a "+" is put before the offset. When it
        // reports true nothing is added, so the offset's own minus sign is what shows after "GMT".
        boolean isG = DefaultFormatter.isNegative(mData.getGmt());
        if(isG){
            mGMT += "";
        }else{
            mGMT += "+";
        }

        // With no date, mTxtStart is cleared.
        if(mData.getDate() != null){
            holder.mTxtStart.setText(DefaultFormatter.changeFormatDate(mData.getDate())+" GMT"+mGMT+String.valueOf(mData.getGmt()));
        }else{
            holder.mTxtStart.setText("");
        }

        holder.txtLevel.setText(mData.getEmployeeLevel());
        holder.txtCompany.setText(mData.getEmployeeCompanyName());
        // Organisation and position are joined with a spaced bar.
        holder.txtOrganisasi.setText(mData.getOrganizationName()+"  |  "+mData.getEmployeePosition());
        holder.mTxtJudul.setText(mData.getEmployeeName());

        try {
                // A null status makes the equals call below throw, and the catch then hides the
                // icon. START shows the start icon; any other value shows the end icon.
                String status = mData.getInOut();
            holder.txtTipe.setText(status);
            // Made visible on every bind because a recycled row may have been hidden by an earlier
            // null status.
            holder.imgTipe.setVisibility(View.VISIBLE);

            if (mData.getInOut().equals("START")){
                holder.imgTipe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_break_start));
            }else{
                holder.imgTipe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_break_end));
            }

        }catch (Exception ex){
            holder.imgTipe.setVisibility(View.INVISIBLE);
        }

        // A path equal to base_url alone counts as no photo. Any other path is appended to
        // base_url, and a failed load shows the profile drawable.
        if (mData.getEmployeePhotoUrl() != null && !mData.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + mData.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image)
                            .load(R.drawable.profile))
                    .into(holder.profile_image);
        }else{
            // Cancels any pending load for this recycled view before drawing the avatar. The
            // avatar is keyed by the break record's ID and labelled from the employee's first and
            // last names, so getEmployee must be non-null on this path.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mData.getBreakInOutID()),
                    GeneralUtil.SplitName(mData.getEmployee().getFirstName()+" "+mData.getEmployee().getLastName() , 2), 200,200));

        }

        // The else branch clears the star because a recycled holder may still carry it from a
        // leader row.
        if (mData.getEmployeeIsLeader()){
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else{
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The duration block is hidden for rows without a duration, so a recycled row never shows
        // a previous row's duration.
        if (mData.getDuration() != null){
            holder.llDuration.setVisibility(View.VISIBLE);
            try {
                // The duration is a Double, so the division keeps a fraction that intValue then
                // cuts off. For 135, the quotient 2.25 becomes 2 and the remainder 135 % 60 is 15.
                // The row then reads 2, 15 and a total of 135, each followed by the title_jam,
                // title_menit or title_total string.
                Double hours = mData.getDuration() / 60;
                Double minutes = mData.getDuration() % 60;
                Double total = mData.getDuration();

                int mHours = hours.intValue();
                int mMinute = minutes.intValue();
                int mTotal = total.intValue();

                holder.txtDurasi.setText(mHours+" "+context.getResources().getString(R.string.title_jam)+" "+
                                mMinute+" "+context.getResources().getString(R.string.title_menit)+
                                " ( "+context.getResources().getString(R.string.title_total)+" "+mTotal+" "
                                +context.getResources().getString(R.string.title_menit)+" )");
            }catch (Exception ex){

            }
        }else{
            holder.llDuration.setVisibility(View.GONE);
        }
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }
}
