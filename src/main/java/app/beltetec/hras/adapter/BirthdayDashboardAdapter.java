/*
 * Lists employees for the dashboard's birthday section, showing name, company, level, organisation
 * with position, and a profile picture. On every bind a BitmapImage avatar is set first, and the
 * photo check then decides its fate. When a photo path is present, Glide loads the server photo
 * into the same view. When there is none, any pending Glide request is cleared and the avatar is
 * set again.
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
import app.beltetec.hras.model.EmployeeBirthdayDashboard;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.Validation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class BirthdayDashboardAdapter extends RecyclerView.Adapter<BirthdayDashboardAdapter.MyViewHolder> {

    private List<EmployeeBirthdayDashboard> dataList;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, mTxtStatus, txtCompany, txtOrganisasi, txtLevel;
        public ConstraintLayout mMainLayout;
        public ImageView mIconStatus;
        public CircleImageView imgItemProfileBirthday;

        public MyViewHolder(View view) {
            super(view);
            txtLevel = (TextView) view.findViewById(R.id.txtLevel);
            mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
            imgItemProfileBirthday = view.findViewById(R.id.imgItemProfileBirthday);
        }
    }

    public BirthdayDashboardAdapter(List<EmployeeBirthdayDashboard> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public BirthdayDashboardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_birthday_dashboard, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BirthdayDashboardAdapter.MyViewHolder holder, final int position) {
        DecimalFormat formater = new DecimalFormat("#,###,###");
        EmployeeBirthdayDashboard mData = dataList.get(position);

        holder.mTxtJudul.setText(Validation.replaceNull(mData.getEmployeeName()));
        // A missing company shows the fixed text No Company rather than blank.
        holder.txtCompany.setText(mData.getCompany() != null ? mData.getCompany() : "No Company");
        holder.txtLevel.setText(mData.getEmployeeLevel());

        String organization = Validation.replaceNull(mData.getOrganization());
        String employeePosition = Validation.replaceNull(mData.getEmployeePosition());
        String organisasi = organization;

        // The bar and the position are appended only when the position is non-empty, giving for
        // example "Sales | Lead"; otherwise only the organisation shows.
        if(!employeePosition.isEmpty()){
            organisasi = Validation.replaceNull(mData.getOrganization()) + " | "+mData.getEmployeePosition();
        }

        holder.txtOrganisasi.setText(organisasi);


        // The avatar is drawn on every bind, before the photo check below decides whether Glide
        // loads a photo into the same view.
        holder.imgItemProfileBirthday.setImageDrawable(BitmapImage.AvatarImage(mData.getEmployeeName(),GeneralUtil.SplitName(mData.getEmployeeName(), 2), 200,200));

        // A path equal to base_url alone counts as no photo. Any other path is appended to
        // base_url, and a failed load shows the profile drawable.
        if (mData.getEmployeePhotoUrl() != null && !mData.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + mData.getEmployeePhotoUrl())
                    .error(Glide.with(holder.imgItemProfileBirthday)
                            .load(R.drawable.profile))
                    .into(holder.imgItemProfileBirthday);
        }else{
            // Cancels any load still pending for this recycled view, so an earlier row's photo
            // cannot arrive after the avatar, which here is keyed by the name alone.
            Glide.with(context).clear(holder.imgItemProfileBirthday);
            holder.imgItemProfileBirthday.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(mData.getEmployeeName()),GeneralUtil.SplitName(mData.getEmployeeName(), 2), 200,200));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
