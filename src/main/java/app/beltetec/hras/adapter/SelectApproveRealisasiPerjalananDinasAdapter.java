/*
 * Lists the cost lines of an official travel realisation for approval, one row per detail item
 * with receipt date, category and amount. When isApproved is true the approver can tick rows and
 * enter an adjusted amount; ticks go to OnCheckedListener and confirmed amounts to
 * UpdateNominalListener, both by adapter position, so the host owns the item state. The checkbox
 * listener is attached before the box is set during bind, so a bind that changes the box already
 * calls OnCheckedListener, and it must be set before rows are bound. Edit mode lives in each view
 * holder and resets when the holder is bound to another item.
 */
package app.beltetec.hras.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.ZoomPhotoActivity;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.NumberTextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;
import java.util.Objects;

public class SelectApproveRealisasiPerjalananDinasAdapter extends RecyclerView.Adapter<SelectApproveRealisasiPerjalananDinasAdapter.SelectApproveRealisasiPerjalananDinasViewHolder> {
    private List<OfficialTravelDetailsItem> dataDetailAnggaran;
    private OnCheckedListener onCheckedListener;
    private UpdateNominalListener updateNominalListener;
    private Activity activity;
    /**
     * When false, every approval control is hidden and the list is read-only.
     */
    private boolean isApproved;
    /**
     * Compared with both approver ids of two-layer items to lock those rows as already ticked.
     */
    private final String userLoginID;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public void setUpdateNominalListener(UpdateNominalListener updateNominalListener) {
        this.updateNominalListener = updateNominalListener;
    }

    public SelectApproveRealisasiPerjalananDinasAdapter(List<OfficialTravelDetailsItem> dataDetailAnggaran, Activity activity, boolean isApproved, String userLoginID) {
        this.dataDetailAnggaran = dataDetailAnggaran;
        this.activity = activity;
        this.isApproved = isApproved;
        this.userLoginID = userLoginID;
    }

    @Override
    public SelectApproveRealisasiPerjalananDinasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectApproveRealisasiPerjalananDinasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_approve_realisasi_perjalanan_dinas, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectApproveRealisasiPerjalananDinasViewHolder holder, int position) {
        holder.bindData(dataDetailAnggaran.get(position));
    }

    @Override
    public int getItemCount() {
        return dataDetailAnggaran != null ? dataDetailAnggaran.size() : 0;
    }

    class SelectApproveRealisasiPerjalananDinasViewHolder extends RecyclerView.ViewHolder {

        CheckBox itemCb;
        TextView txtItemAnggaran, txtItemNominal, txtPenyesuaianDana, txtTglNota;
        ImageView imgEditNominal;
        TextInputEditText edtPenyesuaianDana;
        /**
         * Edit mode belongs to the view holder, not to the item. It is reset when the holder is
         * bound to another item.
         */
        boolean isEdit = false;
        OfficialTravelDetailsItem boundItem;
        LinearLayout llViewNota;
        TableRow trPenyesuaianDana;
        TextInputLayout containerEdtPenyesuaianDana;

        public SelectApproveRealisasiPerjalananDinasViewHolder(View itemView) {
            super(itemView);
            itemCb = itemView.findViewById(R.id.itemCb);
            txtItemAnggaran = itemView.findViewById(R.id.txtItemAnggaran);
            txtItemNominal = itemView.findViewById(R.id.txtItemNominal);
            txtPenyesuaianDana = itemView.findViewById(R.id.txtPenyesuaianDana);
            txtTglNota = itemView.findViewById(R.id.txtTglNota);
            imgEditNominal = itemView.findViewById(R.id.imgEditNominal);
            edtPenyesuaianDana = itemView.findViewById(R.id.edtPenyesuaianDana);
            llViewNota = itemView.findViewById(R.id.llViewNota);
            trPenyesuaianDana = itemView.findViewById(R.id.trPenyesuaianDana);
            containerEdtPenyesuaianDana = itemView.findViewById(R.id.containerEdtPenyesuaianDana);
        }

        /**
         * Ends by applying the lock for two-layer items the current user approves, overriding the
         * visibility set before it.
         */
        private void bindData(OfficialTravelDetailsItem item) {

            // Identity check: rebinding the same object, as after notifyItemChanged, keeps edit
            // mode and the typed text, while a different item clears both.
            if (item != boundItem) {
                boundItem = item;
                isEdit = false;
                edtPenyesuaianDana.setText(null);
                imgEditNominal.setImageResource(R.drawable.ic_edit_blue);
            }
            // Restored on each bind because the branches below may have hidden or disabled them
            // for a previous item.
            imgEditNominal.setVisibility(View.VISIBLE);
            itemCb.setEnabled(true);

            if ( isEdit ) {
                trPenyesuaianDana.setVisibility(View.GONE);
                containerEdtPenyesuaianDana.setVisibility(View.VISIBLE);
            } else {
                trPenyesuaianDana.setVisibility(View.VISIBLE);
                containerEdtPenyesuaianDana.setVisibility(View.GONE);
            }

            // Read-only mode overrides the edit-state visibility set just above.
            if (!isApproved) {
                itemCb.setVisibility(View.GONE);
                trPenyesuaianDana.setVisibility(View.GONE);
                imgEditNominal.setVisibility(View.GONE);
                containerEdtPenyesuaianDana.setVisibility(View.GONE);
            }

            txtTglNota.setText(DefaultFormatter.changeFormatDate(item.getDate()));
            txtItemAnggaran.setText(item.getCategoryName());
            txtItemNominal.setText(DefaultFormatter.formatMoneyID(item.getAmount()));
            // Entering edit shows the input and cancel icon and ticks an unticked item, which
            // reports through the checkbox listener; leaving this way reports no amount and resets
            // the label only when the input is empty.
            imgEditNominal.setOnClickListener(view -> {
                isEdit = !isEdit;
                if (isEdit) {
                    trPenyesuaianDana.setVisibility(View.GONE);
                    containerEdtPenyesuaianDana.setVisibility(View.VISIBLE);
                    imgEditNominal.setImageResource(R.drawable.ic_cancel);
                    // Tests the item's stored flag rather than the box.
                    if ( !item.isChecked()) {
                        itemCb.setChecked(true);
                    }
                } else {
                    trPenyesuaianDana.setVisibility(View.VISIBLE);
                    containerEdtPenyesuaianDana.setVisibility(View.GONE);
                    imgEditNominal.setImageResource(R.drawable.ic_edit_blue);
                    if (edtPenyesuaianDana.getText().toString().trim().isEmpty()) {
                        txtPenyesuaianDana.setText(activity.getResources().getString(R.string.title_penyesuaian_dana));
                    }
                }
            });
            // Opens the receipt image in ZoomPhotoActivity under the "image" extra, or shows an
            // info toast when there is no file path.
            llViewNota.setOnClickListener(view -> {
                if (item.getFilePath() != null && !item.getFilePath().isEmpty()) {
                    Intent intent = new Intent(activity, ZoomPhotoActivity.class);
                    intent.putExtra("image", item.getFilePath());
                    activity.startActivity(intent);
                } else {
                    MDToast.makeText(activity, activity.getResources().getString(R.string.title_tidak_ada_gambar_tersedia), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                }
            });
            // Attached before setChecked below, so the bind itself reports the item's stored state
            // whenever the box changes.
            itemCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onCheckedListener.updateChecked(getAbsoluteAdapterPosition(), isChecked);
                Log.i("SelectApproveRealisasiPerjalananDinasAdapter", "Checked change: " + isChecked);
            });
            edtPenyesuaianDana.addTextChangedListener(new NumberTextWatcher(edtPenyesuaianDana));
            // The end icon confirms an edit: it leaves edit mode and sends the amount with the
            // item's checked flag to the host.
            containerEdtPenyesuaianDana.setEndIconOnClickListener(view -> {
                if (isEdit) {
                    isEdit = false;
                    trPenyesuaianDana.setVisibility(View.VISIBLE);
                    containerEdtPenyesuaianDana.setVisibility(View.GONE);
                    imgEditNominal.setImageResource(R.drawable.ic_edit_blue);
                    if (!edtPenyesuaianDana.getText().toString().trim().isEmpty()) {
                        // Group separators are stripped before parsing, so "1.500.000" becomes
                        // 1500000.0.
                        double penyesuaianDana = Double.parseDouble(edtPenyesuaianDana.getText().toString().trim().replace(".","").replace(",",""));
                        txtPenyesuaianDana.setText(activity.getResources().getString(R.string.title_penyesuaian_dana) + " " + DefaultFormatter.formatMoneyID(penyesuaianDana));
                        updateNominalListener.updateNominal(getAbsoluteAdapterPosition(), penyesuaianDana, item.isChecked());
                    } else {
                        txtPenyesuaianDana.setText(activity.getResources().getString(R.string.title_penyesuaian_dana));
                        edtPenyesuaianDana.setText(null);
                        // Confirming an empty input reports 0 and clears the field.
                        updateNominalListener.updateNominal(getAbsoluteAdapterPosition(), 0d, item.isChecked());
                    }
                }
            });
            // Brings the box in line with the item; a change here fires the listener set above.
            itemCb.setChecked(item.isChecked());
            // && binds tighter than ||, so this needs layer "2" and the user matching either
            // approver id; such rows are forced ticked, locked, and lose the edit control.
            if (item.getLayerApproval() != null && item.getLayerApproval().equals("2") && (item.getApproverID() != null && Objects.equals(userLoginID, item.getApproverID()) || item.getApproverID2() != null && Objects.equals(userLoginID, item.getApproverID2()))) {
                itemCb.setChecked(true);
                itemCb.setEnabled(false);
                imgEditNominal.setVisibility(View.GONE);
                trPenyesuaianDana.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Host callback for tick changes, called with the adapter position and the new state.
     */
    public interface OnCheckedListener {
        void updateChecked(int index, boolean isChecked);
    }

    /**
     * Host callback for a confirmed adjusted amount, called with the adapter position, the amount
     * (0 when cleared) and the item's checked flag.
     */
    public interface UpdateNominalListener {
        void updateNominal(int index, double nominal, boolean isChecked);
    }
}
