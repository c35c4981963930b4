/*
 * Lists an employee's track-record entries. A null element in the list stands for a loading row
 * that gets a progress-bar layout instead of a record. getItemViewType classifies each position by
 * that null test. onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches
 * on the holder's class. Record rows show the type, creator, formatted creation date and note,
 * with a plus or minus icon chosen from the type text. The list is public and held by reference,
 * so callers may add or remove elements, including null placeholders, directly and then notify the
 * adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataItemEmployeTrackRecord;
import app.beltetec.hras.util.DefaultFormatter;

import com.google.android.material.card.MaterialCardView;

import java.text.DecimalFormat;
import java.util.List;

public class EmployeeDetailTrackRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder. Only
     * VIEW_TYPE_ITEM gets the record layout; any other value gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private Context context;
    /**
     * Shared, uncopied list. null elements mark loading rows, and a null list means no rows.
     */
    public List<DataItemEmployeTrackRecord> mItemList;

    public EmployeeDetailTrackRecordAdapter(List<DataItemEmployeTrackRecord> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_track_record, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatch by holder class works because onCreateViewHolder created the class that matches
        // the position's view type.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [a, b, null] gives item, item, loading, so the last row shows the
        // progress layout.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");

        DataItemEmployeTrackRecord item = mItemList.get(position);
        // The raw creation date is passed through DefaultFormatter.changeFormatDate before
        // display.
        String date = DefaultFormatter.changeFormatDate(item.getDateCreated());

        // The record's type text is shown in the grade field and also drives the icon below.
        holder.txtGrade.setText(item.getType());
        holder.txtCreator.setText(item.getCreatorFullName());
        holder.txtDateCreated.setText(date);
        holder.txtNote.setText(item.getNote());

        // Only the exact, case-sensitive values "Negatif" and "Positif" set an icon. Any other
        // type leaves the ImageView with whatever image it already had.
        if (item.getType().equals("Negatif")) {
            holder.mIconStatus.setImageResource(R.drawable.ic_minus_track_record);
        } else if (item.getType().equals("Positif")) {
            holder.mIconStatus.setImageResource(R.drawable.ic_plus_track_record);
        }

    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed

    }

    /**
     * Holds the progress bar from the loading layout. Binding does nothing to it, so it shows as
     * inflated.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /* VIEW HOLDER */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * References looked up once per holder, so binding only sets values and does not search
         * the view tree again.
         */
        MaterialCardView cvItemMyTrackRecord;
        TextView txtDateCreated,txtCreator,txtGrade,txtNote;
        ImageView mIconStatus;

        public ItemViewHolder(View view) {
            super(view);

            cvItemMyTrackRecord = view.findViewById(R.id.cvItemMyTrackRecord);
            txtDateCreated = view.findViewById(R.id.txtDateCreated);
            txtCreator = view.findViewById(R.id.txtCreator);
            txtGrade = view.findViewById(R.id.txtGrade);
            txtNote = view.findViewById(R.id.txtNote);
            mIconStatus = view.findViewById(R.id.mIconStatus);
        }


    }

}
