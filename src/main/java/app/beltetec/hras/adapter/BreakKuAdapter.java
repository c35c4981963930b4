/*
 * Shows a list of break records in a RecyclerView, where a null entry in the list is drawn as a
 * loading row instead of a record. getItemViewType picks the row kind from the entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the row to
 * populateItemRows or showLoadingView. populateItemRows fills in the date, the START or other type
 * with its icon, the GMT offset, where the record came from and, when present, the duration split
 * into hours and minutes. The list is read in place on each call, so its current size and null
 * entries decide what is shown.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListDataBreak;
import app.beltetec.hras.util.DefaultFormatter;

import java.text.DecimalFormat;
import java.util.List;

public class BreakKuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the two row kinds that getItemViewType returns; onCreateViewHolder treats any
     * value other than VIEW_TYPE_ITEM as a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * This list is read on every count, type and bind call. A null entry stands for a loading row,
     * and a null list gives zero rows.
     */
    public List<ListDataBreak> mItemList;
    private Context context;

    public BreakKuAdapter(List<ListDataBreak> itemList, Context context) {
        mItemList = itemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_break_ku, viewGroup, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, position);
        }
    }


    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading layout, so a caller can put a null into the list to
        // show a progress row in that place.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtStart, txtTipe, txtGMT, txtVia, txtDurasi;
        public ImageView imgTipe;
        public TableRow trDurasi;

        public ItemViewHolder(View view) {
            super(view);
            imgTipe = (ImageView) view.findViewById(R.id.imgTipe);
            mTxtStart = (TextView) view.findViewById(R.id.mTxtStart);
            txtTipe = (TextView) view.findViewById(R.id.txtTipe);
            txtGMT = (TextView) view.findViewById(R.id.txtGMT);
            txtVia = (TextView) view.findViewById(R.id.txtVia);
            trDurasi = (TableRow) view.findViewById(R.id.trDurasi);
            txtDurasi = (TextView) view.findViewById(R.id.txtDurasi);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        DecimalFormat dfRp = new DecimalFormat("#,###,###");
        ListDataBreak itemBreak = mItemList.get(position);
        // When isNegative reports true this is empty, so the value's own text follows GMT
        // directly; otherwise a "+" is put between GMT and the value.
        String sign = DefaultFormatter.isNegative(itemBreak.getGmt()) ? "" : "+";
        // A missing date clears the text, so a recycled row does not keep an earlier record's
        // date.
        if (itemBreak.getDate() != null) {
            String dateContent = DefaultFormatter.changeFormatDateWithDayName(itemBreak.getDate());
            viewHolder.mTxtStart.setText(dateContent);
        } else {
            viewHolder.mTxtStart.setText("");
        }

        viewHolder.txtTipe.setText(itemBreak.getInOut());
        // Only the exact text START gets the break-start icon; any other value gets the break-end
        // icon.
        if (itemBreak.getInOut().equals("START")) {
            viewHolder.imgTipe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_break_start));
        } else {
            viewHolder.imgTipe.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_break_end));
        }
        viewHolder.txtGMT.setText("GMT" + sign + String.valueOf(itemBreak.getGmt()));
        // When getIsMobileApp is true the row shows the title_aplikasi string, and when it is
        // false the title_mesin_finger string.
        viewHolder.txtVia.setText(itemBreak.getIsMobileApp() ? context.getResources().getString(R.string.title_aplikasi) : context.getResources().getString(R.string.title_mesin_finger));

        // The duration row is shown only when a duration exists and is hidden otherwise, which
        // also resets recycled rows.
        if (itemBreak.getDuration() != null) {
            viewHolder.trDurasi.setVisibility(View.VISIBLE);
            try {
                // duration is in minutes
                Double dbHour = itemBreak.getDuration() / 60.0;
                Double dbMinute = itemBreak.getDuration() % 60.0;

                Double dbTotMinute = itemBreak.getDuration();
                int intHour = dbHour.intValue();
                int intMinute = dbMinute.intValue();
                int intTotMinute = dbTotMinute.intValue();

                // The text is built as hours, title_jam, minutes and title_menit, followed by the
                // total in brackets with title_total and title_menit, with each part separated by
                // spaces.
                String durasi = intHour + " "+context.getResources().getString(R.string.title_jam)+" " + intMinute + " "+context.getResources().getString(R.string.title_menit)+" ( "+context.getResources().getString(R.string.title_total)+" " + intTotMinute + " "+context.getResources().getString(R.string.title_menit)+" )";
                viewHolder.txtDurasi.setText(durasi);

            } catch (Exception Ex) {
            }

        } else
            viewHolder.trDurasi.setVisibility(View.GONE);

    }

    /**
     * Nothing is bound here; the loading row shows the item_loading layout as it was inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }


}
