/*
 * Shows a list of DataRealisasiKasbon entries as rows with a formatted date, an "Rp" amount, a
 * note, an approval-state icon and, for approved or rejected rows, the approver's name. Rows
 * without an approval decision show a checkbox instead of the category icon. Checkbox state lives
 * in each entry's mChecked field, so it survives view recycling. Each toggle writes that field and
 * reports it through OnNoteListener and onCheckBoxSemuaFalse. Tapping the activity link or the
 * image opens DetailAktivitasActivity or ZoomPhotoActivity for that entry.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.DetailAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.ZoomPhotoActivity;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.DataRealisasiKasbon;
import app.beltetec.hras.util.DefaultFormatter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class ListRealisasiKasbonAdapter extends RecyclerView.Adapter<ListRealisasiKasbonAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so changes the caller makes show up at the next
     * bind. Checkbox clicks also write mChecked back into these same entries.
     */
    private List<DataRealisasiKasbon> dataList;
    /**
     * Receives (position, checked) both while rows bind and when the user taps a checkbox.
     */
    private OnNoteListener mOnNoteListener;
    /**
     * Called with false after every checkbox tap, whichever way the box was toggled.
     */
    private onCheckBoxSemuaFalse monCheckBoxSemuaFalse;
    private String idRem;
    onItemClickListner onItemClickListner;

    public ListRealisasiKasbonAdapter(List<DataRealisasiKasbon> dataList, Context context, OnNoteListener onNoteListener, onCheckBoxSemuaFalse onCheckBoxSemuaFalse) {
        this.dataList = dataList;
        this.context = context;
        this.mOnNoteListener = onNoteListener;
        this.monCheckBoxSemuaFalse = onCheckBoxSemuaFalse;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_realisasi_kasbon, parent, false);
        // Both listeners are passed to the holder, but the bind and click code below calls the
        // adapter's own fields.
        return new MyViewHolder(root, mOnNoteListener,monCheckBoxSemuaFalse);
    }


    public void setOnItemClickListner(onItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataRealisasiKasbon data = dataList.get(position);
        holder.txtTanggal.setText(DefaultFormatter.changeFormatDate(data.getDate()));
        // The pattern groups digits by three and prints up to two decimals, dropping trailing
        // zeros. With an English default locale, 1500000 becomes "1,500,000" and 1234.5 becomes
        // "1,234.5". Other locales use their own separator symbols.
        DecimalFormat formatter = new DecimalFormat("#,###,###,###.##");
        holder.txtJumlah.setText("Rp " + formatter.format(data.getAmount()));
        holder.txtNote.setText(data.getNote());

        /**
         * Lihat Aktifitas
         */
        if (data.getActivityID() != 0) {
            // A zero activity ID hides the link. A GONE view cannot be tapped, so the detail
            // screen only opens for rows with a nonzero ID.
            holder.txtLihatAktifitas.setVisibility(View.VISIBLE);
        } else {
            holder.txtLihatAktifitas.setVisibility(View.GONE);
        }

        /**
         * Approval status icons
         */
        if (data.isIsApproved() != null) {
            // A non-null approval flag means the entry has been decided, so its checkbox is
            // hidden. Only undecided rows can be selected. Glide's error request reloads the same
            // drawable.
            holder.cbFinish.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.item_anggaran).error(Glide.with(holder.imgIcon).load(R.drawable.item_anggaran)).into(holder.imgIcon);

            // The Boolean is unboxed here; this branch is reached only when the flag is non-null.
            // True loads the accept icon and false loads the reject icon.
            if (data.isIsApproved()) {
                Glide.with(context).load(R.drawable.status_accept).error(Glide.with(holder.imgIconStatus).load(R.drawable.status_accept)).into(holder.imgIconStatus);

            }
            if (!data.isIsApproved()) {
                Glide.with(context).load(R.drawable.status_reject).error(Glide.with(holder.imgIconStatus).load(R.drawable.status_reject)).into(holder.imgIconStatus);
            }
        } else {
            // An undecided entry gets the checkbox back and the pending status icon. This has to
            // be set explicitly because a recycled holder may still carry a decided row's
            // visibility.
            holder.cbFinish.setVisibility(View.VISIBLE);
            holder.imgIcon.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.status_pending).error(Glide.with(holder.imgIconStatus).load(R.drawable.status_pending)).into(holder.imgIconStatus);
        }


        // A null mChecked clears the checkbox and reports nothing.
        // True or false is pushed into the checkbox and reported to the listener again on every
        // bind, including each time a row scrolls back into view.
        if (data.getmChecked() != null) {
            if (data.getmChecked()) {
                holder.cbFinish.setChecked(true);
                mOnNoteListener.onNoteClick(position, true);
            } else if (!data.getmChecked()) {
                holder.cbFinish.setChecked(false);
                mOnNoteListener.onNoteClick(position, false);
            }
        } else {
            holder.cbFinish.setChecked(false);
        }

        // The listener is replaced on each bind and captures this bind's data and position. By the
        // time onClick runs, the checkbox has already toggled, so isChecked() returns the new
        // state. That state is stored in mChecked so later rebinds restore it.
        holder.cbFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cbFinish.isChecked()) {
                    data.setmChecked(true);
                    mOnNoteListener.onNoteClick(position, true);
                } else {
                    data.setmChecked(false);
                    mOnNoteListener.onNoteClick(position, false);
                }
                monCheckBoxSemuaFalse.onCheckBoxSemuaFalse(false);
            }
        });


        holder.imgLihatAktifitas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry's file path to the zoom screen under the "image" extra.
                Intent i = new Intent(context, ZoomPhotoActivity.class);
                i.putExtra("image", data.getFilePath());
                context.startActivity(i);
            }
        });


        holder.txtLihatAktifitas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, DetailAktivitasActivity.class);
                // Only the activity ID is filled in on a fresh DataAktivitas. The object is sent
                // to the detail screen as JSON under the "detail" extra.
                DataAktivitas dataAktivitas = new DataAktivitas();
                dataAktivitas.setActivityID((long) data.getActivityID());
                Gson gson = new Gson();
                i.putExtra("detail", gson.toJson(dataAktivitas));
                context.startActivity(i);
            }
        });

        if (data.isIsApproved() != null) {
            // For decided rows the text is the title_perespon string, then "  :  ", then the
            // approver's full name.
            holder.txtApprover.setVisibility(View.VISIBLE);
            holder.txtApprover.setText(context.getResources().getString(R.string.title_perespon) + "  :  " + data.getApproverFullName());
        } else {
            holder.txtApprover.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read directly.
        return dataList.size();
    }

    /**
     * Holds the row's views, looked up once by ID when the row layout is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CheckBox cbFinish;
        public LinearLayout llList;
        public ImageView imgIcon;
        public ImageView imgIconStatus;
        public TextView txtApprover;
        public TextView txtLihatAktifitas;
        public ImageView imgLihatAktifitas;
        public TextView txtJumlah, txtNote, txtTanggal;
        OnNoteListener onNoteListener;
        onCheckBoxSemuaFalse monCheckBoxSemuaFalse;
        public List<CheckBox> cbTerpilih;

        public MyViewHolder(View v, OnNoteListener onNoteListener, onCheckBoxSemuaFalse onCheckBoxSemuaFalse) {
            super(v);

            cbFinish = v.findViewById(R.id.cbFinish);
            llList = v.findViewById(R.id.llList);
            txtApprover = v.findViewById(R.id.txtApprover);
            txtJumlah = v.findViewById(R.id.txtJumlah);
            txtTanggal = v.findViewById(R.id.txtTanggal);
            txtLihatAktifitas = v.findViewById(R.id.txtLihatAktifitas);
            txtNote = v.findViewById(R.id.txtNotess);
            imgIcon = v.findViewById(R.id.img_icon);
            imgIconStatus = v.findViewById(R.id.img_icon_status);
            imgLihatAktifitas = v.findViewById(R.id.imgAktifitas);
            this.onNoteListener = onNoteListener;
            monCheckBoxSemuaFalse = onCheckBoxSemuaFalse;
            // The row itself is made clickable, and taps are routed to this holder's onClick.
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

        }

    }


    public interface onItemClickListner {
        public void onClick(String id_request);

    }

    /**
     * Implemented by the host to track which rows are checked; see the bind code for when it
     * fires.
     */
    public interface OnNoteListener {
        void onNoteClick(int position, boolean checked);
    }

    /**
     * In this adapter it is only ever called with false, once per checkbox tap.
     */
    public interface onCheckBoxSemuaFalse {
        void onCheckBoxSemuaFalse(boolean bool);
    }
}
