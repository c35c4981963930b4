/*
 * Shows employee birthdays as rows with name, level, organisation and position, company, the day
 * and month of birth, a photo and a leader star. The photo is loaded from the server with Glide
 * when a photo path is present; otherwise an avatar is drawn by BitmapImage. Each bind sets or
 * clears every view it uses, because RecyclerView hands holders from one row to another.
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
import app.beltetec.hras.model.DataBirthday;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.MyViewHolder> {

    private List<DataBirthday> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, txtTanggal, txtOrganisasi, txtCompany, txtLevel;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;
        public CircleImageView profile_image;

        public MyViewHolder(View view) {
            super(view);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
            txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            txtLevel = (TextView) view.findViewById(R.id.txtLevel);

            profile_image = itemView.findViewById(R.id.profile_image);
        }
    }

    public BirthdayAdapter(List<DataBirthday> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public BirthdayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_birthday, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BirthdayAdapter.MyViewHolder holder, final int position) {
        DecimalFormat formater = new DecimalFormat("#,###,###");
        DataBirthday mData = dataList.get(position);

        // A null name or company is shown as empty text.
        holder.mTxtJudul.setText(mData.getEmployeeName() != null ? mData.getEmployeeName() : "");
        holder.txtLevel.setText(mData.getEmployeeLevel());
        // The organisation line is blank when organization is null. Otherwise organization and
        // position are joined with a spaced bar, for example "Finance  |  Analyst".
        holder.txtOrganisasi.setText(mData.getOrganization() != null ? mData.getOrganization()+"  |  "+mData.getEmployeePosition() : "");
        holder.txtCompany.setText(mData.getCompany() != null ? mData.getCompany() : "");

        // dob must match "yyyy-MM-dd'T'HH:mm:ss", e.g. "1990-05-17T00:00:00". The parse only gates
        // display. When dob is null or fails to parse, txtTanggal is left empty.
        holder.txtTanggal.setText("");
        if(mData.getDob() != null){
            Date mDate;
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mFormatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
            try {
                mDate = mFormatter1.parse(mData.getDob());
                calendar.setTime(mDate);
                holder.txtTanggal.setText(DefaultFormatter.changeFormatDateWithOutYearShort(mData.getDob()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A path equal to base_url alone counts as no photo. Any other path is appended to
        // base_url, and if that load fails the profile drawable is shown instead.
        if (mData.getEmployeePhotoUrl() != null && !mData.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + mData.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image)
                            .load(R.drawable.profile))
                    .into(holder.profile_image);
        }else{
            // Clearing first cancels any Glide load still pending for this recycled view, so a
            // late photo from an earlier row cannot replace the avatar.
            Glide.with(context).clear(holder.profile_image);
            // The avatar is keyed by the name and dob joined as text. Its label comes from
            // GeneralUtil.SplitName of the name with 2, or of the text NULL when the name is
            // missing.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mData.getEmployeeName() + mData.getDob()),
                    GeneralUtil.SplitName(mData.getEmployeeName() == null ? "NULL" : mData.getEmployeeName(), 2), 200,200));

        }

        // The else branch removes the star because a recycled holder may still carry it from a
        // leader row.
        if (mData.getEmployeeIsLeader()){
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else{
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
