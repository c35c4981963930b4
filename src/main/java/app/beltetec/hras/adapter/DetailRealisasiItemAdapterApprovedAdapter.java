/*
 * Lists realised travel expense items with category, amount, receipt date, approver names and a
 * tap target that shows the receipt image. Each holder saves the default colours of its text views
 * when it is created. bindData then either paints those views red for unapproved items or puts the
 * saved colours back, so recycled rows do not carry colour over. The second approver row appears
 * only for two-layer approvals that carry a second decision. The receipt area opens
 * ZoomPhotoActivity with the file path, or shows a toast when there is no path.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.ZoomPhotoActivity;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.util.DefaultFormatter;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class DetailRealisasiItemAdapterApprovedAdapter extends RecyclerView.Adapter<DetailRealisasiItemAdapterApprovedAdapter.DetailRealisasiItemAdapterApprovedViewHolder> {

    private List<OfficialTravelDetailsItem> dataDetailAnggaran;
    /**
     * Used by the inner holders to resolve colours, start the image activity and show toasts.
     */
    private Context context;

    public DetailRealisasiItemAdapterApprovedAdapter(List<OfficialTravelDetailsItem> dataDetailAnggaran, Context context) {
        this.dataDetailAnggaran = dataDetailAnggaran;
        this.context = context;
    }

    @NonNull
    @Override
    public DetailRealisasiItemAdapterApprovedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailRealisasiItemAdapterApprovedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realisasi_approved, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailRealisasiItemAdapterApprovedViewHolder holder, int position) {
        holder.bindData(dataDetailAnggaran.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return dataDetailAnggaran != null ? dataDetailAnggaran.size() : 0;
    }


    /**
     * The class is not static, so each holder reads the adapter's context field.
     */
    public class DetailRealisasiItemAdapterApprovedViewHolder extends RecyclerView.ViewHolder {

        TextView txtCategoryName, txtAmount, txtTglNota, txtTitleDateNote, txtTitlePhotoNota,
                txtTitleCost, txtColonCost, txtColonPhotoNota, txtColonDateNote,
                txtTitleResponder, txtColonResponder, txtResponder;
        LinearLayout llViewNota;
        TableRow trApprover;
        TextView txtTitleResponder2, txtColonResponder2, txtResponder2;
        TableRow trApprover2;
        /**
         * colouredTexts and defaultTextColors are parallel arrays: defaultTextColors[i] is the
         * colour colouredTexts[i] had when the layout was inflated.
         */
        TextView[] colouredTexts;
        ColorStateList[] defaultTextColors;


        public DetailRealisasiItemAdapterApprovedViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
            txtAmount = itemView.findViewById(R.id.txtAmount);

            llViewNota = itemView.findViewById(R.id.llViewNota);
            txtTglNota = itemView.findViewById(R.id.txtTglNota);

            txtTitleDateNote = itemView.findViewById(R.id.txtTitleDateNote);
            txtTitlePhotoNota = itemView.findViewById(R.id.txtTitlePhotoNota);
            txtTitleCost = itemView.findViewById(R.id.txtTitleCost);
            txtColonCost = itemView.findViewById(R.id.txtColonCost);
            txtColonPhotoNota = itemView.findViewById(R.id.txtColonPhotoNota);
            txtColonDateNote = itemView.findViewById(R.id.txtColonDateNote);

            txtTitleResponder = itemView.findViewById(R.id.txtTitleResponder);
            txtColonResponder = itemView.findViewById(R.id.txtColonResponder);
            txtResponder = itemView.findViewById(R.id.txtResponder);
            trApprover = itemView.findViewById(R.id.trApprover);

            txtTitleResponder2 = itemView.findViewById(R.id.txtTitleResponder2);
            txtColonResponder2 = itemView.findViewById(R.id.txtColonResponder2);
            txtResponder2 = itemView.findViewById(R.id.txtResponder2);
            trApprover2 = itemView.findViewById(R.id.trApprover2);
            // The second approver row starts hidden; bindData shows it only for items that
            // qualify.
            trApprover2.setVisibility(View.GONE);

            colouredTexts = new TextView[]{txtCategoryName, txtAmount, txtTglNota, txtTitleDateNote,
                    txtTitlePhotoNota, txtTitleCost, txtColonCost, txtColonPhotoNota, txtColonDateNote,
                    txtResponder, txtTitleResponder, txtColonResponder,
                    txtTitleResponder2, txtColonResponder2, txtResponder2};
            // The colours are saved once per holder, before any bind has changed them, so the
            // restore branch returns each view to the layout's own colour.
            defaultTextColors = new ColorStateList[colouredTexts.length];
            for (int i = 0; i < colouredTexts.length; i++) {
                defaultTextColors[i] = colouredTexts[i].getTextColors();
            }
        }
        @SuppressLint("SetTextI18n")
        private void bindData(OfficialTravelDetailsItem officialTravelDetailsItem) {
            // Any exception while binding is printed, and the remaining steps of that bind are
            // skipped.
            try {
                // Unapproved items are drawn in red; other items get their original colours back.
                if (!officialTravelDetailsItem.getIsApproved()) {
                    txtCategoryName.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtAmount.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtTglNota.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtTitleDateNote.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtTitlePhotoNota.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtTitleCost.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtColonCost.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtColonPhotoNota.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtColonDateNote.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));

                    txtResponder.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtTitleResponder.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtColonResponder.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));

                    txtTitleResponder2.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtColonResponder2.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                    txtResponder2.setTextColor(AppCompatResources.getColorStateList(context, R.color.color_red_text));
                } else {
                    // Restoring is required because holders are reused. A row bound to an
                    // unapproved item would otherwise stay red when reused for an approved one.
                    for (int i = 0; i < colouredTexts.length; i++) {
                        colouredTexts[i].setTextColor(defaultTextColors[i]);
                    }
                }
                txtTglNota.setText(DefaultFormatter.changeFormatDate(officialTravelDetailsItem.getDate()));
                txtCategoryName.setText(officialTravelDetailsItem.getCategoryName());
                // The amount is formatted with '.' and ',' passed as separators. Every comma is
                // then removed from the result before the Rp. prefix is added.
                txtAmount.setText("Rp. " + DefaultFormatter.formatMoney(officialTravelDetailsItem.getAmount(), '.', ',').replaceAll(",", ""));
                // The first approver row shows only for a non-null, non-empty name.
                if (officialTravelDetailsItem.getApproverName() != null && !officialTravelDetailsItem.getApproverName().equals("")) {
                    trApprover.setVisibility(View.VISIBLE);
                    txtResponder.setText(officialTravelDetailsItem.getApproverName());
                } else {
                    trApprover.setVisibility(View.GONE);
                }
                // The layer must be exactly the string 2 and the second approval flag must be
                // non-null. Otherwise the row is hidden, which includes every layer 1 item.
                if (officialTravelDetailsItem.getLayerApproval() != null && officialTravelDetailsItem.getLayerApproval().equals("2") && officialTravelDetailsItem.getIsApproved2() != null) {
                    trApprover2.setVisibility(View.VISIBLE);
                    txtResponder2.setText(officialTravelDetailsItem.getApproverName2());
                } else {
                    trApprover2.setVisibility(View.GONE);
                }
                // Each bind replaces the previous listener. The listener reads this item's file
                // path when tapped, and a null or empty path shows an info toast instead of
                // opening the viewer.
                llViewNota.setOnClickListener(view -> {
                    if (officialTravelDetailsItem.getFilePath() != null && !officialTravelDetailsItem.getFilePath().isEmpty()) {
                        Intent intent = new Intent(context, ZoomPhotoActivity.class);
                        // The viewer receives the raw path under the key image.
                        intent.putExtra("image", officialTravelDetailsItem.getFilePath());
                        context.startActivity(intent);
                    } else {
                        MDToast.makeText(context, context.getResources().getString(R.string.title_tidak_ada_gambar_tersedia), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
