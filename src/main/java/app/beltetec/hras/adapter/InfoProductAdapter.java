/*
 * Shows insurance sub-products as cards with a name, a sum-insured line, and for known plans a
 * fixed monthly premium text and a plan image. onBindViewHolder formats the amount through
 * DefaultFormatter and picks the premium text and image by a case-insensitive match on the plan
 * name. Tapping a card's button records that row's position in selectedPosition and redraws the
 * whole list.
 */
package app.beltetec.hras.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.SubProductListItem;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class InfoProductAdapter extends RecyclerView.Adapter<InfoProductAdapter.MyViewHolder> {
    private String TAG = "InfoProductAdapter";

    private List<SubProductListItem> dataList;
    private Context context;

    /**
     * Position of the row whose button was last tapped. It starts at -1, before any tap.
     */
    int selectedPosition = -1;

    public InfoProductAdapter(List<SubProductListItem> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_product, parent, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");

        SubProductListItem mapData = dataList.get(position);

        // The sum insured is formatted by DefaultFormatter.formatRupiahOnKOrM and prefixed with
        // the label "Pertanggungan ".
        String amount = "Pertanggungan " + DefaultFormatter.formatRupiahOnKOrM(mapData.getProductSumInsured());

        holder.mTxtProductName.setText(mapData.getSubProductName());
        holder.mTxtAmount.setText(amount);

        // The plan name is lowercased with Locale.ROOT, so "Plan A" and "PLAN A" both match. Names
        // matching none of the three plans leave the premium text and image as they are.
        if (mapData.getSubProductName().toLowerCase(Locale.ROOT).equals("plan a")) {
            // The premium is fixed text joined with the title_bulan string resource. For example,
            // "plan a" gives "Premi Rp 16.000/" followed by that string.
            String premi = "Premi Rp 16.000/" + context.getResources().getString(R.string.title_bulan);
            holder.mTxtAmountPremi.setText(premi);
            holder.imgInsurance.setBackgroundResource(R.drawable.img_insurance_paket_a);
        }
        // The same pattern for "plan b": its own premium text and paket_b image.
        if (mapData.getSubProductName().toLowerCase(Locale.ROOT).equals("plan b")) {
            String premi = "Premi Rp 19.500/" + context.getResources().getString(R.string.title_bulan);
            holder.mTxtAmountPremi.setText(premi);
            holder.imgInsurance.setBackgroundResource(R.drawable.img_insurance_paket_b);
        }
        // The same pattern for "plan c": its own premium text and paket_c image.
        if (mapData.getSubProductName().toLowerCase(Locale.ROOT).equals("plan c")) {
            String premi = "Premi Rp 24.850/" + context.getResources().getString(R.string.title_bulan);
            holder.mTxtAmountPremi.setText(premi);
            holder.imgInsurance.setBackgroundResource(R.drawable.img_insurance_paket_c);
        }

        // The listener captures the position this row was bound with and stores it on tap.
        // notifyDataSetChanged then rebinds every row.
        holder.btnBeli.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // One card per sub-product in the list.
        return dataList.size();
    }

    /**
     * Caches the text, image, card and button views from item_info_product.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTxtProductName;
        private TextView mTxtAmount;
        private MaterialCardView mMainLayout;
        private ImageView imgInsurance;
        private MaterialButton btnBeli;
        private TextView mTxtAmountPremi;

        public MyViewHolder(View itemView) {
            super(itemView);

            mTxtProductName = (TextView) itemView.findViewById(R.id.mTxtProductName);
            mTxtAmount = (TextView) itemView.findViewById(R.id.mTxtAmount);
            mMainLayout = (MaterialCardView) itemView.findViewById(R.id.mMainLayout);
            imgInsurance = (ImageView) itemView.findViewById(R.id.imgInsurance);
            btnBeli = (MaterialButton) itemView.findViewById(R.id.btnBeli);
            mTxtAmountPremi = (TextView) itemView.findViewById(R.id.mTxtAmountPremi);
        }
    }
}
