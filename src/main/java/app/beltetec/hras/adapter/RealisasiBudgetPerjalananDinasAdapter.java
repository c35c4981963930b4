/*
 * Renders each OfficialTravelDetailsItem as an editable expense card with category, amount, date,
 * activity, note and a receipt image. The adapter never writes to the items itself. Edits and taps
 * go to the host, with the row position, through the six callback interfaces set by the setters.
 * Approval fields on each item decide whether a row stays editable, with delete and image-choose
 * clicks wired, or is locked and shows a status icon in place of the delete button. Each bind
 * detaches the row's previous text watchers, writes all fields, then attaches fresh watchers.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.NumberTextWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class RealisasiBudgetPerjalananDinasAdapter extends RecyclerView.Adapter<RealisasiBudgetPerjalananDinasAdapter.RealisasiBudgetPerjalananDinasViewHolder> {

    /**
     * Returned by getItemViewType for every position, so all rows share one layout and one holder
     * class.
     */
    public static int TYPE_BUDGET = 929;
    /**
     * Kept by reference, and getItemCount treats a null list as empty; changes made by the host
     * show only after it notifies the adapter.
     */
    private List<OfficialTravelDetailsItem> listOfficialTravelDetailsItem;
    private Context context;
    /**
     * None of the callback fields is null-checked where it is invoked, so each one a row can fire
     * must be set before the user interacts with that row.
     */
    private OnImageChooseListener onImageChooseListener;
    private OnDescriptionListener onDescriptionListener;
    private OnNominalListener onNominalListener;
    private OnSelectedActivityListener onSelectedActivityListener;
    private OnItemDeleteListener onItemDeleteListener;
    private OnSelectDate onSelectDate;


    public RealisasiBudgetPerjalananDinasAdapter(Context context, List<OfficialTravelDetailsItem> listOfficialTravelDetailsItem) {
        this.listOfficialTravelDetailsItem = listOfficialTravelDetailsItem;
        this.context = context;
    }

    public void setOnImageChooseListener(OnImageChooseListener onImageChooseListener) {
        this.onImageChooseListener = onImageChooseListener;
    }

    public void setOnDescriptionListener(OnDescriptionListener onDescriptionListener) {
        this.onDescriptionListener = onDescriptionListener;
    }

    public void setOnNominalListener(OnNominalListener onNominalListener) {
        this.onNominalListener = onNominalListener;
    }

    public void setOnSelectedActivityListener(OnSelectedActivityListener onSelected) {
        this.onSelectedActivityListener = onSelected;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public void setOnSelectDate(OnSelectDate onSelectDate){
        this.onSelectDate = onSelectDate;
    }


    @NonNull
    @Override
    public RealisasiBudgetPerjalananDinasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new RealisasiBudgetPerjalananDinasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_budget_realisasi_perjalanan_dinas
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RealisasiBudgetPerjalananDinasViewHolder holder, int position) {
        // The position serves both as the visible row number and as the index passed to every
        // callback.
        holder.bindData(listOfficialTravelDetailsItem.get(position), position);

    }

    @Override
    public int getItemCount() {
        return listOfficialTravelDetailsItem != null ? listOfficialTravelDetailsItem.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_BUDGET;
    }


    /**
     * Holds the row's views plus the watchers it last attached, so the next bind of this recycled
     * holder can remove them.
     */
    public class RealisasiBudgetPerjalananDinasViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCatBudget, txtNumber;
        private EditText edtBudgetNominalOfficilTravel;
        private EditText mEditDescription;
        private ImageView mImagViewChoose;
        private ImageView mImageViewSelected;
        private ImageView imgDelete;
        private EditText edtTanggal;
        private EditText edtSelectActivities;
        private MaterialCardView cvInfoRealisasi;
        private ProgressBar progressBar;
        /**
         * Captured from the inflated layout so a recycled row that last showed a status icon can
         * be put back to the delete icon.
         */
        private Drawable deleteDrawable;
        private TextWatcher descriptionWatcher;
        private TextWatcher nominalWatcher;

        public RealisasiBudgetPerjalananDinasViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtCatBudget = itemView.findViewById(R.id.txtCatBudget);
            edtBudgetNominalOfficilTravel = itemView.findViewById(R.id.edtBudgetNominalOfficilTravel);
            mEditDescription = itemView.findViewById(R.id.mEditDescription);
            mImagViewChoose = itemView.findViewById(R.id.mImagViewChoose);
            mImageViewSelected = itemView.findViewById(R.id.mImageViewSelected);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            edtTanggal = itemView.findViewById(R.id.edtTanggal);
            edtSelectActivities = itemView.findViewById(R.id.edtSelectActivities);
            progressBar = itemView.findViewById(R.id.progress);
            cvInfoRealisasi = itemView.findViewById(R.id.cvInfoRealisasi);
            deleteDrawable = imgDelete.getDrawable();

        }

        private void bindData(OfficialTravelDetailsItem item, int position) {

            // Removing the old watchers first keeps the setText calls below from firing callbacks.
            // Otherwise they would report this item's values under the position the holder had
            // before it was recycled.
            mEditDescription.removeTextChangedListener(descriptionWatcher);
            edtBudgetNominalOfficilTravel.removeTextChangedListener(nominalWatcher);
            // Integer addition runs before string concatenation here, so position 0 shows "1." and
            // position 9 shows "10.".
            txtNumber.setText(position + 1 + ".");
            txtCatBudget.setText(item.getCategoryName());
            // The amount passes through the shared money formatter, then every comma is stripped
            // before display.
            edtBudgetNominalOfficilTravel.setText(DefaultFormatter.formatMoney(item.getAmount(), '.', ',').replace(",", ""));

            // Hidden by default; only the remote-path branch shows it until Glide finishes.
            progressBar.setVisibility(View.GONE);
            // Image source priority: a set notaFile is loaded as is, else a non-empty filePath is
            // fetched from the server, else the chooser icon is shown and the preview hidden.
            if (item.getNotaFile() != null){
                mImagViewChoose.setVisibility(View.GONE);
                mImageViewSelected.setVisibility(View.VISIBLE);

                Glide
                        .with(itemView)
                        .load(item.getNotaFile())
                        .into(mImageViewSelected);

            }else if (item.getFilePath() != null && !item.getFilePath().isEmpty()){
                mImagViewChoose.setVisibility(View.GONE);
                mImageViewSelected.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                Glide
                        .with(itemView)
                        .load(context.getResources().getString(R.string.base_url)+item.getFilePath())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                mImagViewChoose.setVisibility(View.VISIBLE);
                                mImageViewSelected.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImageViewSelected);

            }else {
                mImagViewChoose.setVisibility(View.VISIBLE);
                mImageViewSelected.setVisibility(View.GONE);
            }

            // Date, activity and note are written only when non-empty. Otherwise the field text is
            // cleared.
            if (item.getDate() != null && !item.getDate().isEmpty()){
                String mDefaultDate = DefaultFormatter.changeFormatDateWithOutHourFullNameMonth(item.getDate());
                edtTanggal.setText(mDefaultDate);
            } else {
                edtTanggal.setText("");
            }

            if (item.getActivityName() != null && !item.getActivityName().isEmpty())
                edtSelectActivities.setText(item.getActivityName());
            else
                edtSelectActivities.setText("");

            if (item.getNote() != null && !item.getNote().isEmpty())
                mEditDescription.setText(item.getNote());
            else
                mEditDescription.setText("");

            // Every control is reset to its editable default because the holder may have been
            // locked for a previous item. The branches below then either wire the click listeners
            // or disable the fields.
            imgDelete.setImageDrawable(deleteDrawable);
            imgDelete.setOnClickListener(null);
            mImagViewChoose.setOnClickListener(null);
            mImageViewSelected.setOnClickListener(null);
            edtTanggal.setEnabled(true);
            edtSelectActivities.setEnabled(true);
            edtBudgetNominalOfficilTravel.setEnabled(true);
            mEditDescription.setEnabled(true);

            // With layerApproval "2" both isApproved and isApproved2 are read; any other value,
            // including null, uses isApproved alone.
            if (item.getLayerApproval() != null && item.getLayerApproval().equals("2")){

                // Neither decision is recorded, so the row stays editable and delete and image
                // taps reach the host.
                if (item.getIsApproved() == null && item.getIsApproved2() == null){
                    imgDelete.setOnClickListener(v -> onItemDeleteListener.delete(position));
                    mImagViewChoose.setOnClickListener(v -> onImageChooseListener.chooseImage(position));
                    mImageViewSelected.setOnClickListener(v -> onImageChooseListener.chooseImage(position));
                }else if (Boolean.TRUE.equals(item.getIsApproved()) && item.getIsApproved2() == null){
                    //pending
                    imgDelete.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_pending));
                    // First decision true and second not yet made. The fields are locked, and the
                    // click listeners stay null from the reset, so delete and image taps do
                    // nothing.
                    edtTanggal.setEnabled(false);
                    edtSelectActivities.setEnabled(false);
                    edtBudgetNominalOfficilTravel.setEnabled(false);
                    mEditDescription.setEnabled(false);
                }else if (Boolean.TRUE.equals(item.getIsApproved()) && item.getIsApproved2()) {
                    //approve
                    imgDelete.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_accept));
                    // Both decisions true; isApproved2 cannot be null here because that case took
                    // the previous branch.
                    edtTanggal.setEnabled(false);
                    edtSelectActivities.setEnabled(false);
                    edtBudgetNominalOfficilTravel.setEnabled(false);
                    mEditDescription.setEnabled(false);
                }else {
                    //reject
                    imgDelete.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.status_reject));
                    // Every other combination lands here, for example isApproved false, isApproved
                    // true with isApproved2 false, or isApproved null with isApproved2 set.
                    edtTanggal.setEnabled(false);
                    edtSelectActivities.setEnabled(false);
                    edtBudgetNominalOfficilTravel.setEnabled(false);
                    mEditDescription.setEnabled(false);
                }

            }else {
                // Single-layer approval: a null isApproved means undecided, so the row stays
                // editable.
                if (item.getIsApproved() == null) {
                    imgDelete.setOnClickListener(v -> onItemDeleteListener.delete(position));
                    mImagViewChoose.setOnClickListener(v -> onImageChooseListener.chooseImage(position));
                    mImageViewSelected.setOnClickListener(v -> onImageChooseListener.chooseImage(position));
                }else {
                    // isApproved is non-null in this branch. True shows the accept icon, false the
                    // reject icon, and the fields are locked either way.
                    imgDelete.setImageDrawable(item.getIsApproved() ? AppCompatResources.getDrawable(context, R.drawable.status_accept) :
                            AppCompatResources.getDrawable(context, R.drawable.status_reject));
                    edtTanggal.setEnabled(false);
                    edtSelectActivities.setEnabled(false);
                    edtBudgetNominalOfficilTravel.setEnabled(false);
                    mEditDescription.setEnabled(false);
                }
            }

            // Attached on every bind whatever the approval state; the host receives the date field
            // so it can write the chosen date into it.
            edtTanggal.setOnClickListener(view -> onSelectDate.date(position, edtTanggal));

            edtSelectActivities.setOnClickListener(v -> {

                // An activity can be chosen only after a date. When the date field is blank, a
                // warning toast and a field error are shown and the host is not called.
                if (edtTanggal.getText().toString().trim().isEmpty()){
                    MDToast.makeText(context, context.getResources().getString(R.string.title_tanggal_harap_diisi_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    edtTanggal.setError(context.getResources().getString(R.string.title_tanggal_harap_diisi_dahulu));
                    return;
                }

                // The host gets the date as displayed, meaning the reformatted text from the date
                // field, not the raw item date.
                onSelectedActivityListener.selectActivity(position, edtTanggal.getText().toString().trim());
            });

            // A fresh watcher is made for each bind and reports every change with trimmed text;
            // whitespace-only input is reported as an empty string.
            descriptionWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String data = s.toString().trim();

                    if (data.isEmpty()) {
                        onDescriptionListener.description("", position, mEditDescription);
                    } else {
                        onDescriptionListener.description(data, position, mEditDescription);
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            };
            // Attached only after the note text was set above, so filling the field does not
            // report back.
            mEditDescription.addTextChangedListener(descriptionWatcher);

            // Empty trimmed input is reported as "0.0" rather than an empty string, so the host
            // always receives a value for the amount.
            nominalWatcher = new NumberTextWatcher(edtBudgetNominalOfficilTravel, s -> {
                String data = s.trim();

                if (!data.equals("")) {
                    onNominalListener.nominal(data, position, edtBudgetNominalOfficilTravel);
                } else {
                    onNominalListener.nominal("0.0", position, edtBudgetNominalOfficilTravel);
                }

            });
            edtBudgetNominalOfficilTravel.addTextChangedListener(nominalWatcher);


        }
    }

    /**
     * The callbacks that pass an EditText give the host the row's own field so it can act on it
     * directly.
     */
    public interface OnSelectDate{
        void date(int position, EditText v);
    }

    /**
     * Fired by taps on either the chooser icon or the preview, and only on editable rows.
     */
    public interface OnImageChooseListener {
        void chooseImage(int pos);
    }

    public interface OnDescriptionListener {
        void description(String description, int position, EditText edtDescription);
    }

    public interface OnNominalListener {
        void nominal(String nominal, int position, EditText edtNominal);
    }

    /**
     * Receives the date text as shown in the row's date field.
     */
    public interface OnSelectedActivityListener {
        void selectActivity(int position, String tanggal);
    }

    /**
     * Fired by the delete icon, and only on rows that are still editable.
     */
    public interface OnItemDeleteListener {
        void delete(int position);
    }
}
