/*
 * Binds a list of attendance records to RecyclerView rows, one item_attendance_ku row per record.
 * onCreateViewHolder inflates the row and MyViewHolder looks up its child views once.
 * onBindViewHolder then fills them from the record at that position, using the context passed to
 * the constructor for colours and strings. Rows are recycled, so each branch of the bind step sets
 * the background, the lateness row visibility and the type icon, and nothing from a previous
 * record carries over.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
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
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class AttendanceKuAdapter extends RecyclerView.Adapter<AttendanceKuAdapter.MyViewHolder> {
	/**
	 * Held by reference, not copied, so the caller owns the list and must notify the adapter after
	 * changing it.
	 */
	private List<DataAttendance> dataList;
	private Context context;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txtGMT, txtAbsen, txtVia, txtID, mTxtStatus, txtTanggal;
		public ImageView imgTipe;
		public ConstraintLayout mMainLayout;
		public LinearLayout llItem;
		public TextView txtTerlambat;
		public TableRow llTerlambat;

		/**
		 * Each child view is looked up once per inflated row, so binding does not search the view
		 * tree again.
		 */
		public MyViewHolder(View view) {
			super(view);
			txtGMT = (TextView) view.findViewById(R.id.txtGMT);
			txtAbsen = (TextView) view.findViewById(R.id.txtAbsen);
			txtVia = (TextView) view.findViewById(R.id.txtVia);
			txtID = (TextView) view.findViewById(R.id.txtID);
			mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
			txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
			mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
			txtTerlambat = view.findViewById(R.id.txtTerlambat);
			imgTipe = view.findViewById(R.id.imgTipe);
			llItem = view.findViewById(R.id.llItem);
			llTerlambat = view.findViewById(R.id.llTerlambat);

		}
	}

	public AttendanceKuAdapter(List<DataAttendance> dataList,Context context) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_attendance_ku, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// Groups digits in thousands, so an ID of 1234567 shows as 1,234,567 with the default
		// locale's separator.
		DecimalFormat formatNumber = new DecimalFormat("#,###,###");
		DataAttendance m = dataList.get(position);
		// A null photo approval is treated the same as an approved one; only an explicit false
		// turns the row to the red background.
		if (m.getIsPhotoApproved() == null) {
			holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
		} else if (m.getIsPhotoApproved()) {
			holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.color_blue_sea));
		} else {
			holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.redPastelBackground));
		}
		String strVia = "";
		// The approval flag is compared as text, case-insensitively, to "true". Only an approved
		// record with no approver shows one of the two device labels, chosen by getIsMobileApp. A
		// missing flag, any other text or a set approver all show the attendance-request label.
		if (m.getIsApproved() == null) {
			strVia = context.getResources().getString(R.string.title_pengajuan_kehadiran);
		} else if (m.getIsApproved().toLowerCase().equals("true")) {
			if (m.getApprover() == null) {
				strVia = m.getIsMobileApp() ?  context.getResources().getString(R.string.title_aplikasi) :  context.getResources().getString(R.string.title_mesin_finger);
			} else {
				strVia = context.getResources().getString(R.string.title_pengajuan_kehadiran);
			}
		} else {
			strVia = context.getResources().getString(R.string.title_pengajuan_kehadiran);
		}
		holder.txtVia.setText(strVia);
		holder.txtAbsen.setText(m.getInOut() != null ? m.getInOut() : "");

		holder.txtID.setText(formatNumber.format(m.getAttendanceID()));
		String formattedRankTotal = "";
		// Builds the sign for the GMT label. A "+" is added unless isNegative reports the offset
		// as negative, so an offset of 7 shows as GMT+7, while a negative offset relies on its own
		// text for the minus.
		if (DefaultFormatter.isNegative(m.getDateGMT())) {
			formattedRankTotal = formattedRankTotal + "";
		} else {
			formattedRankTotal = formattedRankTotal + "+";
		}
		if (m.getDateTime() != null) {
			holder.txtTanggal.setText(DefaultFormatter.changeFormatDateWithDayName(m.getDateTime()));
		} else {
			holder.txtTanggal.setText("");
		}
		holder.txtGMT.setText("GMT"+formattedRankTotal+""+m.getDateGMT());
		// Lateness details appear only when showLate and isLate are both true. A null or false in
		// either flag hides the lateness row and shows the not-late icon.
		if (m.getShowLate() != null) {
			if (m.getShowLate()) {
				if (m.getIsLate() == null) {
					holder.llTerlambat.setVisibility(View.GONE);
					holder.imgTipe.setBackgroundResource(R.drawable.ic_not_late);
				} else {
					if (m.getIsLate()) {
						holder.llTerlambat.setVisibility(View.VISIBLE);
						holder.imgTipe.setBackgroundResource(R.drawable.ic_late);

						try {
							// Splits the lateness into hours and remaining minutes, truncating
							// both. For example, 135 minutes gives "2 jam 15 menit (total 135
							// menit)". If the value is null, unboxing throws and the catch clears
							// the text.
							Double hours = (double)m.getLateTimeInMinute() / 60;
							Double minutes = m.getLateTimeInMinute() % 60d;
							Double totalMinutes = m.getLateTimeInMinute();

							int jam = hours.intValue();
							int menit = minutes.intValue();
							int total = totalMinutes.intValue();

							holder.txtTerlambat.setText(jam + " " + context.getResources().getString(R.string.title_jam) + " " + menit + " " + context.getResources().getString(R.string.title_menit) + " ( " + context.getResources().getString(R.string.title_total) + " " + total + " " + context.getResources().getString(R.string.title_menit) + " )");
						}catch (Exception ex){
							holder.txtTerlambat.setText("");
						}
					} else {
						holder.llTerlambat.setVisibility(View.GONE);
						holder.imgTipe.setBackgroundResource(R.drawable.ic_not_late);
					}
				}
			} else {
				holder.llTerlambat.setVisibility(View.GONE);
				holder.imgTipe.setBackgroundResource(R.drawable.ic_not_late);
			}
		}else{
			holder.llTerlambat.setVisibility(View.GONE);
			holder.imgTipe.setBackgroundResource(R.drawable.ic_not_late);
		}



	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}


}
