/*
 * Shows a paged list of reimbursement claims in a RecyclerView, where null list entries stand for
 * a loading row. getItemViewType picks the view type from each entry, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sends item rows to populateItemRows. populateItemRows
 * fills in the employee, amount, date and category, picks approval and disbursement icons from
 * one- or two-layer approval flags, and loads a photo or a generated avatar. The signed-in user's
 * ID is read from default shared preferences once, at construction.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class ClaimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_LOADING = 1;
	/**
	 * Public and shared by reference, so the caller can append pages or a null loading marker; the
	 * caller must notify the adapter after each change.
	 */
	public List<DataClaim> mItemList;
	private final Context context;
	private final String userLoginID;

	public ClaimAdapter(List<DataClaim> mItemList, Context context) {
		this.mItemList = mItemList;
		this.context = context;
		// Read only once, so a later change to the preference is not seen by this adapter. An
		// absent preference gives an empty string.
		this.userLoginID = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_id),"");
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim, parent, false);
			return new ItemViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
			return new LoadingViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ItemViewHolder) {
			populateItemRows((ItemViewHolder) holder, position);
		} else if (holder instanceof LoadingViewHolder) {
			showLoadingView((LoadingViewHolder) holder, position);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so getItemViewType and the bind methods are never
		// reached before a list is set.
		return mItemList == null ? 0 : mItemList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Any null entry, wherever it sits in the list, becomes a loading row instead of a claim.
		return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
	}

	private class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView txtLevel, txtOrganisasi, txtKategori, mTxtJudul,txtTanggal,txtJumlah,txtCompany,txtTipe,textView111,textView112,textView119;
		public ConstraintLayout mMainLayout;
		public ImageView mIconStatus,mIconStatusCair;
		public ImageView profile_image;
		public ItemViewHolder(View view) {
			super(view);
			txtLevel = (TextView) view.findViewById(R.id.txtLevel);
			txtOrganisasi = (TextView) view.findViewById(R.id.txtOrganisasi);
			txtKategori = (TextView) view.findViewById(R.id.txtKategori);
			mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
			txtTanggal = (TextView) view.findViewById(R.id.txtTanggal);
			txtJumlah = (TextView) view.findViewById(R.id.txtJumlah);
			mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);
			mIconStatus = (ImageView) view.findViewById(R.id.mIconStatus);
			mIconStatusCair = (ImageView) view.findViewById(R.id.mIconStatusCair);
			profile_image =  view.findViewById(R.id.profile_image);
			txtCompany = (TextView) view.findViewById(R.id.txtCompany);
			txtTipe = (TextView) view.findViewById(R.id.txtTipe);
			textView111 = view.findViewById(R.id.textView111);
			textView112 = view.findViewById(R.id.textView112);
			textView119 = view.findViewById(R.id.textView119);
		}
	}

	private class LoadingViewHolder extends RecyclerView.ViewHolder {
		ProgressBar progressBar;
		public LoadingViewHolder(View view) {
			super(view);
			progressBar =  view.findViewById(R.id.progressBar);
		}
	}

	@SuppressLint("SetTextI18n")
	private void populateItemRows(ItemViewHolder holder, int position) {
		// Keeps up to two decimals, so 1500000.5 shows as "Rp 1,500,000.5" with the default
		// locale's separators.
		DecimalFormat formatNumber = new DecimalFormat("#,###,###.##");
		DataClaim m = mItemList.get(position);

		holder.txtLevel.setText(m.getEmployeeLevel());
		// The employee and the reimbursement category are dereferenced without null checks, so
		// every claim row must carry both.
		holder.mTxtJudul.setText(m.getEmployee().getFirstName()+" "+m.getEmployee().getLastName());

		holder.txtTipe.setText(m.getReimbursementCategory().getName());

		holder.txtOrganisasi.setText(m.getOrganization() != null ? m.getOrganization()+"  |  "+ m.getEmployeePosition():"");
		if (m.getDate() != null) {
			holder.txtTanggal.setText(DefaultFormatter.changeFormatDate(m.getDate()));
		} else {
			holder.txtTanggal.setText("");
		}
		holder.txtJumlah.setText(String.valueOf(m.getAmount() != null ? "Rp "+formatNumber.format(m.getAmount()): "-"));

		// Made visible on every bind because the branches below may hide it, and the holder can be
		// reused for another claim.
		holder.mIconStatusCair.setVisibility(View.VISIBLE);
		holder.txtCompany.setText(m.getEmployeeCompanyName());

		// Cash-advance realisation claims show the extra category line and the type caption. Other
		// claims hide those views and caption the row as a category.
		if(m.getmRealisasi()){
			holder.txtKategori.setText(context.getResources().getString(R.string.txt_realisasi_kasbon));
			holder.textView119.setText(context.getResources().getString(R.string.title_tipe));
			holder.txtKategori.setVisibility(View.VISIBLE);
			holder.textView111.setVisibility(View.VISIBLE);
			holder.textView112.setVisibility(View.VISIBLE);
		}else{
			holder.textView119.setText(context.getResources().getString(R.string.title_kategori));
			holder.txtKategori.setVisibility(View.GONE);
			holder.textView111.setVisibility(View.GONE);
			holder.textView112.setVisibility(View.GONE);
		}

		// The approval layer is compared as the string "2". Any other value, or null, uses the
		// single-layer rules below.
		if (m.getLayerApproval() != null && m.getLayerApproval().equals("2")) {
			// Two-layer approval
			if ((m.getIsApproved() == null && m.getIsApproved2() == null) || (m.getIsApproved() && m.getIsApproved2() == null)) {
				if (m.getIsApproved() != null && m.getIsApproved() && m.getApproverID().equals(userLoginID)) {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
				} else {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
				}
				holder.mIconStatusCair.setVisibility(View.GONE);
			} else if (m.getIsApproved() && m.getIsApproved2()) {
				if (m.getIsCair()) {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
					holder.mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
				} else {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
					holder.mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
				}
			} else {
				holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
				holder.mIconStatusCair.setVisibility(View.GONE);
			}
		} else {
			// Single layer: null is pending, true is accepted with a disbursement icon, and false
			// is rejected. An approved realisation claim that is not yet disbursed hides the
			// disbursement icon instead of showing the not-disbursed one.
			if (m.getIsApproved() == null) {
				holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
				holder.mIconStatusCair.setVisibility(View.GONE);
			} else if (m.getIsApproved()) {
				if (m.getIsCair()) {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
					holder.mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
				} else {
					holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
					if (m.getmRealisasi()) {
						holder.mIconStatusCair.setVisibility(View.GONE);
					} else {
						holder.mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);

					}

				}
			} else {
				holder.mIconStatus.setBackgroundResource(R.drawable.status_reject);
				holder.mIconStatusCair.setVisibility(View.GONE);
			}
		}


		// A photo URL equal to the base URL counts as no photo. Otherwise the relative path is
		// appended to the base URL, and a failed load shows the default profile drawable.
		if(m.getEmployeePhotoUrl() != null && !m.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
			RequestOptions options = new RequestOptions();
			Glide.with(context)
					.load(context.getResources().getString(R.string.base_url)+m.getEmployeePhotoUrl())
					.error(
							Glide.with(holder.profile_image).load(R.drawable.profile)
					)
					.into(holder.profile_image);

		}else{
			// Clearing cancels any Glide load still pending for this reused view, so it cannot
			// later overwrite the generated avatar.
			Glide.with(context).clear(holder.profile_image);
			String employeeName = m.getEmployee().getFirstName() +" "+m.getEmployee().getLastName();
			// The avatar is built at 200 by 200 from the reimbursement ID and
			// GeneralUtil.SplitName of the full name.
			holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(m.getReimbursementID()), GeneralUtil.SplitName(employeeName, 2), 200, 200));

		}

		// Leader rows get a star drawable at the end of the name. The else branch removes it so a
		// recycled row does not keep the star.
		if(m.getEmployeeIsLeader()){
			Drawable img_show = context.getResources().getDrawable( R.drawable.star_is_leasder);
			holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, img_show, null);
		}else{
			holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}


	}

	/**
	 * Loading rows take no data from the list, so nothing is bound here.
	 */
	private void showLoadingView(LoadingViewHolder holder, int position) {
	}
}
