/*
 * Shows disbursed claims as read-only rows, using the same item layout as the approved-claim list.
 * Each bind fills amount, note, disbursement detail ID, date, category and approver name. It then
 * hides the tick box and shows the note and ID rows. No click handling or listener is attached.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class ListClaimCairAdapter extends RecyclerView.Adapter<ListClaimCairAdapter.MyViewHolder> {
    private Context context;
    private List<DataClaim> dataList;

    public ListClaimCairAdapter(List<DataClaim> dataList,
                                Context context) {
        this.dataList = dataList;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtJumlah,txtCreator, txtKeperluan, txtTanggal,txtCatatan,txtID;
        public CheckBox cbFinish;
        public LinearLayout llList;
        public TableRow trNote,trID;
        public MyViewHolder(View view) {
            super(view);
            cbFinish = itemView.findViewById(R.id.cbFinish);
            llList = itemView.findViewById(R.id.llList);
            txtJumlah = itemView.findViewById(R.id.txtJumlah);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            txtKeperluan = itemView.findViewById(R.id.txtKeperluan);
            txtCreator = itemView.findViewById(R.id.txtCreator);
            trNote = itemView.findViewById(R.id.trNote);
            txtCatatan = itemView.findViewById(R.id.txtCatatan);
            trID = itemView.findViewById(R.id.trID);
            txtID = itemView.findViewById(R.id.txtID);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // Reuses item_list_claim_approved, so visibility of its optional parts is set in
        // onBindViewHolder, not by the layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_claim_approved, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        final DataClaim data = dataList.get(position);

        // String.valueOf leaves the already-built text unchanged; a null amount shows "-",
        // otherwise e.g. "Rp 250,000" with the title_rp prefix.
        holder.txtJumlah.setText(String.valueOf(data.getAmount() != null ?
                context.getResources().getString(R.string.title_rp)+" "+formatter.format(data.getAmount()) :"-"));

        // Null note and ID fall back to "" so a recycled row never keeps another claim's values.
        holder.txtCatatan.setText(data.getNote() != null ? data.getNote() : "");
        holder.txtID.setText(data.getBuktiKasKeluarDetailID() != null ? data.getBuktiKasKeluarDetailID() : "");

        if (data.getDate() != null){
            String tanggal = DefaultFormatter.changeFormatDate(data.getDate());
            holder.txtTanggal.setText(tanggal);
        } else {
            holder.txtTanggal.setText("");
        }

        // getReimbursementCategory() must be non-null; only its name may be null.
        holder.txtKeperluan.setText(data.getReimbursementCategory().getName() != null ?
                data.getReimbursementCategory().getName() : "");

        // getApprover() must be non-null; missing name parts print as "null".
        holder.txtCreator.setText(data.getApprover().getFirstName()+" "+data.getApprover().getLastName());

        // The tick box is hidden and the note and ID rows are shown on every bind, which turns the
        // shared layout into a read-only row.
        holder.cbFinish.setVisibility(View.GONE);
        holder.trNote.setVisibility(View.VISIBLE);
        holder.trID.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


}
