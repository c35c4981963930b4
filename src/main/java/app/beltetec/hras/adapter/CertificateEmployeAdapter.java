/*
 * Binds certificate records to item_certificate_employe rows in a RecyclerView. onBindViewHolder
 * fills the name, description, a generated avatar, the validity period and a pass or fail badge
 * from the record at the bound position. The context given to the constructor supplies strings and
 * colours. A missing name, description or date shows "-", so a reused row never keeps the previous
 * record's text.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataCertificateEmploye;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CertificateEmployeAdapter extends RecyclerView.Adapter<CertificateEmployeAdapter.MyViewHolder> {
	/**
	 * Held by reference; the caller owns the list and must notify the adapter after changing it.
	 */
	private List<DataCertificateEmploye> dataList;
	private Context context;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txtPerusahaan,mTxtStatus,txtTanggal,txtDesc;
		public ImageView lineSharp,imageCarDisplay,imageDetail;
		public CircleImageView imgBgItemCertificate;

		public MyViewHolder(View view) {
			super(view);
			txtPerusahaan = (TextView) view.findViewById(R.id.txtPerusahaan);
			mTxtStatus = (TextView) view.findViewById(R.id.mTxtStatus);
			txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
			txtDesc = (TextView) view.findViewById(R.id.txtDesc);
			imgBgItemCertificate =  view.findViewById(R.id.imgBgItemCertificate);

		}
	}

	public CertificateEmployeAdapter(List<DataCertificateEmploye> dataList, Context context) {
		this.dataList = dataList;
		this.context = context;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_certificate_employe, parent, false);

		return new MyViewHolder(itemView);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		DecimalFormat formatNumber = new DecimalFormat("#,###,###");
		final DataCertificateEmploye m = dataList.get(position);

		holder.txtPerusahaan.setText(String.valueOf(m.getName() != null ? m.getName() : "-"));

		holder.txtDesc.setText(String.valueOf(m.getDescription() != null ? m.getDescription(): "-"));

		// The avatar is generated, not downloaded, at 200 by 200 from the name and
		// GeneralUtil.SplitName(name, 2), so each row gets an image without any network load.
		holder.imgBgItemCertificate.setImageDrawable(BitmapImage.AvatarImage(m.getName(), GeneralUtil.SplitName(m.getName(), 2), 200, 200));

		// Input is a timestamp without a zone. Both formats use the device's default locale and
		// time zone, so month abbreviations follow the device language.
		SimpleDateFormat inputFormattx = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat outputFormattx = new SimpleDateFormat("dd MMM yy");
		try {
			// The period is shown as "from s/d to" only when both ends are present. A missing end,
			// or a value the parser rejects (caught below), falls back to "-".
			if (m.getDateFrom() != null) {
				Date dateTimeFrom = inputFormattx.parse(m.getDateFrom());
				if (m.getDateTo() != null) {
					Date dateTimeTo = inputFormattx.parse(m.getDateTo());
					holder.txtTanggal.setText(outputFormattx.format(dateTimeFrom) + " s/d " + outputFormattx.format(dateTimeTo));
				} else {
					holder.txtTanggal.setText("-");
				}
			} else {
				holder.txtTanggal.setText("-");
			}
		} catch (ParseException e) {
			e.printStackTrace();
			holder.txtTanggal.setText("-");
		}

		// A graduate gets the passed label on a green badge, and anyone else gets the failed label
		// on a red one. Both branches set the text, background and colour, so a recycled badge
		// never keeps the other style.
		if(m.getIsGraduate()){
			holder.mTxtStatus.setText(context.getResources().getString(R.string.title_lulus));
			holder.mTxtStatus.setBackgroundResource(R.drawable.rounded_green_light);
			holder.mTxtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorGreenDark));

		}else{
			holder.mTxtStatus.setText(context.getResources().getString(R.string.title_tidak_lulus));
			holder.mTxtStatus.setBackgroundResource(R.drawable.rounded_red_light);
			holder.mTxtStatus.setTextColor(ContextCompat.getColor(context, R.color.colorRedNew));
		}

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}


}
