/*
 * Lists employee attendance records, binding each DataAttendance to an item_attendance_late row. A
 * row shows company, level, organization with position, event type, name, the date with its GMT
 * offset, an optional lateness line, a photo or generated avatar and a leader star. The row
 * background is blue unless the photo approval flag is explicitly false, which turns it pastel
 * red. The lateness line needs both getShowLate and getIsLate to be true, and its hour-and-minute
 * split matches AttendanceAdapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class AttendanceLateAdapter extends RecyclerView.Adapter<AttendanceLateAdapter.MyViewHolder> {

    private List<DataAttendance>  dataList;

    private Context context;

    public AttendanceLateAdapter(List<DataAttendance> dataList, Context context){
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_late, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        DataAttendance item = dataList.get(position);

        // Null and true photo-approval flags both give color_blue_sea; only an explicit false
        // gives redPastelBackground. The colour is set on every bind, so a recycled row never
        // keeps the previous one.
        if(item.getIsPhotoApproved()==null){
            holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
        }else{
            if(item.getIsPhotoApproved()){
                holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
            }else{
                holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.redPastelBackground));
            }
        }
        String company = item.getEmployeeCompanyName();
        // With an organization, the line joins organization and position with two spaces, a bar
        // and two spaces, e.g. "Finance  |  Staff". Without an organization the line is empty,
        // even if a position exists.
        String organisasi = item.getOrganization() != null ? item.getOrganization() + "  |  "  + item.getEmployeePosition() : "";

        holder.txtCompany.setText(company);
        holder.txtLevel.setText(item.getEmployeeLevel());

        // Null event and name become empty strings, so setText never receives null.
        String IOevent = item.getInOut() != null ?  item.getInOut() : "";
        String nama = item.getEmployeeName() != null ? item.getEmployeeName() : "";
        holder.txtOrganisasi.setText(organisasi);
        holder.txtAbsen.setText(IOevent);
        holder.mTxtJudul.setText(nama);


        String prefixGMT = DefaultFormatter.isNegative(item.getDateGMT()) ? "" : "+";
        // The date is cleared first, so a recycled row without a timestamp does not show the
        // previous row's date.
        holder.txtTanggal.setText("");
        if(item.getDateTime()!=null){
            // Uses changeFormatDate, without the day name that AttendanceAdapter adds, followed by
            // the offset; a non-negative offset such as 7 gets "+" to read GMT+7.
            String tanggal =  DefaultFormatter.changeFormatDate(item.getDateTime()) + " GMT" + prefixGMT + item.getDateGMT();
            holder.txtTanggal.setText(tanggal);

        }

        // The lateness row is visible only when getShowLate and getIsLate are both true; a null or
        // false in either hides it.
        if(item.getShowLate() == null){
            holder.llTerlambat.setVisibility(View.GONE);
        }else {
            if(!item.getShowLate()){
                holder.llTerlambat.setVisibility(View.GONE);
            }else{
                if(item.getIsLate() == null){
                    holder.llTerlambat.setVisibility(View.GONE);
                }
                else{
                    if (item.getIsLate()) {
                        //Terlambat
                        holder.llTerlambat.setVisibility(View.VISIBLE);
                        // Any exception while building the text is swallowed, and txtTerlambat
                        // then stays blank.
                        holder.txtTerlambat.setText("");
                        try {
                            //convert to hour
                            Double totalHours = item.getLateTimeInMinute() / 60;
                            // The minutes split into truncated hours and a remainder: 75 minutes
                            // give 75 / 60 = 1.25, so 1 hour, then 75 % 60 = 15 minutes, with 75
                            // shown as the total.
                            Double totalMinutes = item.getLateTimeInMinute() % 60;
                            Double totalMinutesAnother = item.getLateTimeInMinute();

                            int totalH = totalHours.intValue();
                            int totalM = totalMinutes.intValue();
                            int totalMAnother = totalMinutesAnother.intValue();


                            String late = totalH + " " + context.getResources().getString(R.string.title_jam) + " " + totalM
                                    + " " + context.getResources().getString(R.string.title_menit) + " " + "( " +
                                    context.getResources().getString(R.string.title_total) + " " +
                                    totalMAnother + " " + context.getResources().getString(R.string.title_menit) + " " + ")";


                            holder.txtTerlambat.setText(late);
                        } catch (Exception e) {

                        }
                    } else {
                        //tepat waktu
                        holder.llTerlambat.setVisibility(View.GONE);
                    }
                }

            }


        }

        // A photo path equal to base_url itself counts as no photo. Otherwise base_url is prefixed
        // to the stored path and loaded with Glide, falling back to the profile drawable on
        // failure.
        if ((item.getEmployeePhotoUrl() != null) && !item.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            RequestOptions options = new RequestOptions();
            String link = context.getResources().getString(R.string.base_url) + item.getEmployeePhotoUrl();
            Glide.with(context)
                    .load(link).error(
                    Glide.with(holder.profile_image)
                            .load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {

            // The avatar is seeded by the attendance ID, with the name from
            // GeneralUtil.SplitName(name, 2), at 200 by 200.
            String mImageName = String.valueOf(item.getAttendanceID());
            String name = GeneralUtil.SplitName(item.getEmployeeName(), 2);
            int imageSize = 200;
            Drawable drawable = BitmapImage.AvatarImage(mImageName, name, imageSize, imageSize);
            // Clearing comes before setting the avatar. It cancels an earlier Glide load on this
            // recycled view, and because it also resets the image, running it afterwards would
            // wipe the avatar.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(drawable);
        }

        // The star is set or removed on every bind; getEmployeeIsLeader is used as a condition
        // here, so it must not be null.
        if(item.getEmployeeIsLeader())
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        else
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * View references for one row, looked up once; llTerlambat is the TableRow that holds the
     * lateness text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TableRow llTerlambat;
        public TextView txtAbsen,txtOrganisasi, mTxtJudul, txtTanggal, txtTerlambat;
        public ConstraintLayout mMainLayout;
        public LinearLayout llItem;
        
        public TextView txtCompany;
        public TextView txtLevel;
        public ImageView profile_image;

        public MyViewHolder(View itemView) {
            super(itemView);

            llTerlambat = itemView.findViewById(R.id.llTerlambat);
            txtAbsen = itemView.findViewById(R.id.txtAbsen);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            llItem = itemView.findViewById(R.id.llItem);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            mMainLayout = (ConstraintLayout) itemView.findViewById(R.id.mMainLayout);
            txtTerlambat = itemView.findViewById(R.id.txtTerlambat);
            profile_image = itemView.findViewById(R.id.profile_image);
            txtCompany = (TextView) itemView.findViewById(R.id.txtCompany);
            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
        }
    }
}
