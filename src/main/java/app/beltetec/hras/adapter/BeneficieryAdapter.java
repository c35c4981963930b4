/*
 * Renders a read-only list of beneficiaries, one row per BeneficieryItem, with no click handling.
 * Birth date, gender and percentage are turned into display text by DefaultFormatter and
 * GeneralUtil. GeneralUtil is given the Context passed to the constructor. Name, identity number
 * and relation are shown as they come.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.BeneficieryItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

public class BeneficieryAdapter extends RecyclerView.Adapter<BeneficieryAdapter.MyViewHolder> {

    /**
     * Must be non-null, because getItemCount and binding use it directly.
     */
    private List<BeneficieryItem> dataList;
    /**
     * Passed to GeneralUtil when gender and percentage are turned into display text.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxtName, mTxtBirthDate, mTxtGender, mTxtNik, mTxtPercent, mTxtRelation;
        private LinearLayout mMainLayout;

        public MyViewHolder(View view) {
            super(view);
            mTxtName = (TextView) view.findViewById(R.id.mTxtName);
            mTxtBirthDate = (TextView) view.findViewById(R.id.mTxtBirthDate);
            mTxtGender = (TextView) view.findViewById(R.id.mTxtGender);
            mTxtNik = (TextView) view.findViewById(R.id.mTxtNik);
            mTxtPercent = (TextView) view.findViewById(R.id.mTxtPercent);
            mTxtRelation = (TextView) view.findViewById(R.id.mTxtRelation);
            mMainLayout = (LinearLayout) view.findViewById(R.id.mMainLayout);
        }
    }

    public BeneficieryAdapter(List<BeneficieryItem> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public BeneficieryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_beneficiery, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BeneficieryAdapter.MyViewHolder holder, final int position) {
        // Every text view is set on each bind, so no text from a recycled row survives into the
        // new one.
        BeneficieryItem mData = dataList.get(position);
        holder.mTxtName.setText(mData.getFullName());
        holder.mTxtBirthDate.setText(DefaultFormatter.changeFormatDateWithOutHour(mData.getBirthDate()));

        String gender = mData.getGender();
        holder.mTxtGender.setText(GeneralUtil.mChangeGender(gender, context));
        holder.mTxtNik.setText(mData.getIdentityNumber());
        holder.mTxtPercent.setText(GeneralUtil.mShowPercentage(mData.getPersen(), context));
        holder.mTxtRelation.setText(mData.getRelationName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView therefore only hands
     * back a holder to the row at the same position and inflates a fresh layout for each new
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
