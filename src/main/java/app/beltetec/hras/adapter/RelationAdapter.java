/*
 * Lists relation entries in a RecyclerView from DataRelationUpdateProfile items. Each row shows
 * the name, relation, age, job, a gender label from checkGender, and a generated avatar. The
 * status text decides the row's mode: a pending row shows an info card with the request date, and
 * any other status shows an edit icon. The edit icon opens AddUpdateRelationProfileActivity with
 * the item.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.AddUpdateRelationProfileActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataRelationUpdateProfile;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import java.util.List;

public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.MyViewHolder> {

    private List<DataRelationUpdateProfile> dataList;
    private Context context;

    public RelationAdapter(List<DataRelationUpdateProfile> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DataRelationUpdateProfile data = dataList.get(position);
        // checkGender calls equals on the code, so a null gender throws here.
        holder.tvGender.setText(checkGender(data.getGender()));
        holder.tvHub.setText(data.getRelation());
        // The age is converted with String.valueOf, because setText with an int would be treated
        // as a string resource ID.
        holder.tvUmur.setText(String.valueOf(data.getAge()));
        holder.tvJob.setText(data.getJob());
        holder.tvNama.setText(data.getName());

        holder.tvStatus.setText(data.getStatus());
        holder.imgNotif.setVisibility(View.VISIBLE);
        // The status is read back from the view and compared to the literal "Menunggu". Any other
        // value, empty included, takes the editable branch.
        if(holder.tvStatus.getText().toString().equals("Menunggu")){
            holder.cardView.setVisibility(View.VISIBLE);
            holder.imgNotif.setImageResource(R.drawable.status_pending);
            // A recycled holder may still carry an edit listener from an earlier row. A disabled
            // view does not deliver clicks, so a pending row cannot open the editor.
            holder.imgNotif.setEnabled(false);
            holder.tvDate.setText(DefaultFormatter.changeFormatDate(data.getRequestDate()));
        }else{
            holder.cardView.setVisibility(View.GONE);
            holder.imgNotif.setImageResource(R.drawable.ic_edit_blue);
            holder.imgNotif.setEnabled(true);
            // The lambda captures position at bind time and looks the item up in dataList again.
            // It passes that item as the "Relation" extra along with label "edit". No NEW_TASK
            // flag is set, so the context must be an Activity.
            holder.imgNotif.setOnClickListener(v -> {
                Intent intent = new Intent(context, AddUpdateRelationProfileActivity.class);
                intent.putExtra("Relation", dataList.get(position));
                intent.putExtra("label", "edit");
                context.startActivity(intent);
            });
        }
        // The avatar comes from BitmapImage.AvatarImage, given the relative's ID as a string,
        // SplitName of the name with 2, and 200, 200 as size arguments.
        holder.imageView.setImageDrawable(BitmapImage.AvatarImage(
                String.valueOf(data.getEmployeeRelativeID()),
                GeneralUtil.SplitName(data.getName(),2),
                200,
                200
        ));
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null; unlike a null check, size is read directly.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imgNotif;
        TextView
                tvNama,
                tvHub,
                tvUmur,
                tvGender,
                tvJob;
        CardView cardView;
        TextView
                tvStatus,
                tvDate,
                tvResponder,
                tvNote;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.itemImageRelative);
            imgNotif = view.findViewById(R.id.img_notif);
            tvNama = view.findViewById(R.id.txtNama);
            tvHub = view.findViewById(R.id.txtHubungan);
            tvUmur = view.findViewById(R.id.txtUmur);
            tvGender = view.findViewById(R.id.txtGender);
            tvJob = view.findViewById(R.id.txtPekerjaan);
            cardView = view.findViewById(R.id.cv_info);
            tvStatus = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
            tvDate = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
            tvResponder = view.findViewById(R.id.txtRiwayatPeresponRequestEditProfil);
            tvNote = view.findViewById(R.id.txtRiwayatCatatanRequestEditProfil);
        }
    }

    /**
     * Gender label for a gender code ("0" is male)
     **/
    private String checkGender(String gender) {
        String label = "";
        // Any code other than "0", empty included, yields the wanita string. A null code throws
        // NullPointerException because equals is called on it.
        if (gender.equals("0")) {
            label = context.getResources().getString(R.string.pria);
        } else {
            label = context.getResources().getString(R.string.wanita);
        }
        return label;
    }
}
