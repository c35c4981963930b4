/*
 * Shows approved but not yet disbursed claims as rows with a tick box, and lets the user tick the
 * claims to include. Each row binds amount, date, category and approver name from a DataClaim.
 * Tick state is kept on the DataClaim itself through setChecked, so it survives row recycling. The
 * claim whose ID string equals idRem is always shown ticked and cannot be unticked. Every tap or
 * toggle calls the registered listener with an empty string, so the host can recount the ticked
 * claims from the list.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class ListClaimApprovedBelumCairAdapter extends RecyclerView.Adapter<ListClaimApprovedBelumCairAdapter.MyViewHolder> {
    private Context context;
    private List<DataClaim> dataList;
    /**
     * Called without a null check from both row handlers, so setOnItemClickListner must be called
     * before any row can be tapped.
     */
    onItemClickListner onItemClickListner;
    /**
     * Compared with getReimbursementID().toString() on each bind and each toggle; the matching
     * claim is locked in the ticked state.
     */
    private String idRem;
    public interface onItemClickListner {
        void onClick(String value);
    }

    public ListClaimApprovedBelumCairAdapter(List<DataClaim> dataList,
                                             Context context,
                                             String idRem) {
        this.dataList = dataList;
        this.context = context;
        this.idRem = idRem;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtJumlah,txtCreator, txtKeperluan, txtTanggal;
        public CheckBox cbFinish;
        public LinearLayout llList;
        public MyViewHolder(View view) {
            super(view);
            cbFinish = itemView.findViewById(R.id.cbFinish);
            llList = itemView.findViewById(R.id.llList);
            txtJumlah = itemView.findViewById(R.id.txtJumlah);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            txtKeperluan = itemView.findViewById(R.id.txtKeperluan);
            txtCreator = itemView.findViewById(R.id.txtCreator);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_claim_approved, parent, false);

        return new MyViewHolder(itemView);
    }

    public void setOnItemClickListner(onItemClickListner listner){
        this.onItemClickListner = listner;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Groups thousands and drops the fraction, e.g. 1500000 becomes "1,500,000" where the
        // default locale groups with commas.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        final DataClaim data = dataList.get(position);

        holder.txtJumlah.setText(data.getAmount() != null ?
                context.getResources().getString(R.string.title_rp)+" "+formatter.format(data.getAmount()) :"-");

        if (data.getDate() != null){
            String tanggal = DefaultFormatter.changeFormatDate(data.getDate());
            holder.txtTanggal.setText(tanggal);
        } else {
            holder.txtTanggal.setText("");
        }

        // Only a null category name falls back to ""; getReimbursementCategory() itself must be
        // non-null.
        holder.txtKeperluan.setText(data.getReimbursementCategory().getName() != null ?
                data.getReimbursementCategory().getName() : "");

        // getApprover() must be non-null; a null first or last name is printed as "null".
        holder.txtCreator.setText(data.getApprover().getFirstName()+" "+data.getApprover().getLastName());

        // getReimbursementID() must be non-null. Matching is done on its toString() form against
        // idRem. A recycled row shows this claim's own state: the idRem row, or a claim marked
        // checked, is ticked and any other is not.
        holder.cbFinish.setOnCheckedChangeListener(null);
        holder.cbFinish.setChecked(data.getReimbursementID().toString().equals(idRem) || Boolean.TRUE.equals(data.getChecked()));

        // A tap on the row toggles any other claim and leaves the idRem claim ticked. Because
        // cbFinish already has its change listener when the tap arrives, a real state change also
        // runs that listener, so the host is notified twice. Example: an unlocked ticked row calls
        // setChecked(false), the change handler sets data false and notifies, and then this
        // handler notifies again.
        holder.llList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cbFinish.isChecked()){
                    if (data.getReimbursementID().toString().equals(idRem)){
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                    }else {
                        holder.cbFinish.setChecked(false);
                        data.setChecked(false);
                    }
                }else {
                    if (data.getReimbursementID().toString().equals(idRem)){
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                    }else {
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                    }
                }
                onItemClickListner.onClick("");
            }
        });
        // Keeps the DataClaim in step with direct taps on the box. Unticking the idRem claim calls
        // setChecked(true), which re-enters this handler with isChecked true, so data is set true
        // and the listener is called twice. jumpDrawablesToCurrentState snaps the box back without
        // animation.
        holder.cbFinish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (data.getReimbursementID().toString().equals(idRem)){
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                        buttonView.jumpDrawablesToCurrentState();
                    }else {
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                    }
                }else {
                    if (data.getReimbursementID().toString().equals(idRem)){
                        holder.cbFinish.setChecked(true);
                        data.setChecked(true);
                        buttonView.jumpDrawablesToCurrentState();
                    }else {
                        holder.cbFinish.setChecked(false);
                        data.setChecked(false);
                    }
                }
                onItemClickListner.onClick("");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts every claim in the list, with no filtering.
        return dataList.size();
    }


}
