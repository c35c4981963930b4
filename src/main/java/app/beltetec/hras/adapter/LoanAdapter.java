/*
 * Shows DataLoan entries as item_loan rows and null entries as item_loading rows. getItemViewType
 * picks the type from the element, and onBindViewHolder passes item holders to populateItemRows.
 * Each row shows the employee name, company, organization and position, level, date, formatted
 * amount, status icon, a paid-out icon for approved loans, a photo or generated image, and a
 * leader star. The owning fragments modify the public mItemList and notify the adapter themselves.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataLoan;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Paged loan list of MyLoanFragment and ListLoanFragment. A null entry stands for the loading row
 * that the fragments append while the next page loads.
 */
public class LoanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_LOADING = 1;
	public List<DataLoan> mItemList;
	private final Context context;

	public LoanAdapter(List<DataLoan> mItemList, Context context) {
		this.mItemList = mItemList;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loan, parent, false);
			return new ItemViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
			// Loading rows need no bound data, so an empty anonymous holder serves them and
			// onBindViewHolder skips it.
			return new RecyclerView.ViewHolder(view) {
			};
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ItemViewHolder) {
			populateItemRows((ItemViewHolder) holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return mItemList == null ? 0 : mItemList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
	}

	private class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView mTxtJudul, txtCompany, txtOrganisasi, txtLevel, txtTanggal, txtJumlah;
		public ImageView mIconStatus, mIconStatusCair, profile_image;

		public ItemViewHolder(View view) {
			super(view);
			mTxtJudul = view.findViewById(R.id.mTxtJudul);
			txtCompany = view.findViewById(R.id.txtCompany);
			txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
			txtLevel = view.findViewById(R.id.txtLevel);
			txtTanggal = view.findViewById(R.id.txtTanggal);
			txtJumlah = view.findViewById(R.id.txtJumlah);
			mIconStatus = view.findViewById(R.id.mIconStatus);
			mIconStatusCair = view.findViewById(R.id.mIconStatusCair);
			profile_image = view.findViewById(R.id.profile_image);
		}
	}

	private void populateItemRows(ItemViewHolder holder, int position) {
		// The pattern has no fraction digits and uses the default locale's grouping separator. For
		// example, 1500000 becomes 1,500,000 under an English locale and 1.500.000 under an
		// Indonesian one, and the result is prefixed with "Rp ".
		DecimalFormat formatNumber = new DecimalFormat("#,###,###");
		DataLoan m = mItemList.get(position);

		// getEmployee() is read without a check, so every non-null entry must carry an employee.
		holder.mTxtJudul.setText(m.getEmployee().getFirstName() + " " + m.getEmployee().getLastName());
		holder.txtCompany.setText(m.getEmployeeCompanyName());
		holder.txtOrganisasi.setText(m.getOrganization() != null ? m.getOrganization() + "  |  " + m.getEmployeePosition() : "");
		holder.txtLevel.setText(m.getEmployeeLevel());
		// A missing date clears the text instead of leaving the previous row's value on a reused
		// holder.
		if (m.getDate() != null) {
			holder.txtTanggal.setText(DefaultFormatter.changeFormatDate(m.getDate()));
		} else {
			holder.txtTanggal.setText("");
		}
		holder.txtJumlah.setText(m.getAmount() != null ? "Rp " + formatNumber.format(m.getAmount()) : "-");

		// A loan has two steps, as DetailLoanKuActivity reads them: waiting while neither or only
		// the first has approved, approved when both have, rejected otherwise. Only an approved
		// loan shows whether it has been paid out. The visibility is reset because rows are reused.
		holder.mIconStatusCair.setVisibility(View.VISIBLE);
		// Traced: (null, null) and (true, null) are pending, and (true, true) is approved. Every
		// other pair, such as (false, null), (true, false) or (null, true), falls to rejected.
		if ((m.getIsApproved() == null && m.getIsApproved2() == null) || (m.getIsApproved() != null && m.getIsApproved() && m.getIsApproved2() == null)) {
			holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
			holder.mIconStatusCair.setVisibility(View.GONE);
		} else if (Boolean.TRUE.equals(m.getIsApproved()) && Boolean.TRUE.equals(m.getIsApproved2())) {
			holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
			// Only Boolean.TRUE counts as paid out; a null or false getIsCair shows ic_cairfalse.
			holder.mIconStatusCair.setBackgroundResource(Boolean.TRUE.equals(m.getIsCair()) ? R.drawable.ic_cairtrue : R.drawable.ic_cairfalse);
		} else {
			holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
			holder.mIconStatusCair.setVisibility(View.GONE);
		}

		// Null or empty photo paths use the generated image. Other paths are appended to base_url,
		// with R.drawable.profile shown if the load fails.
		if (m.getEmployeePhotoUrl() != null && !m.getEmployeePhotoUrl().isEmpty()) {
			Glide.with(context)
					.load(context.getResources().getString(R.string.base_url) + m.getEmployeePhotoUrl())
					.error(Glide.with(holder.profile_image).load(R.drawable.profile))
					.into(holder.profile_image);
		} else {
			String name = m.getEmployee().getFirstName() + " " + m.getEmployee().getLastName();
			// Clearing cancels any pending Glide request on this reused view so it cannot
			// overwrite the image set next. The image gets the loan ID as a string and SplitName's
			// result for the name.
			Glide.with(context).clear(holder.profile_image);
			holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(m.getLoanID()), GeneralUtil.SplitName(name, 2), 200, 200));
		}

		// Set or cleared on every bind, because a reused holder keeps the previous row's compound
		// drawable.
		if (m.getEmployeeIsLeader()) {
			Drawable star = context.getResources().getDrawable(R.drawable.star_is_leasder);
			holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, star, null);
		} else {
			holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
	}
}
