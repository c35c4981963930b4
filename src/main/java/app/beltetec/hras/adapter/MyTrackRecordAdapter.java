/*
 * Displays the employee's track records as a paged RecyclerView list, where null elements are
 * loading rows. getItemViewType maps null elements to the loading layout, and onBindViewHolder
 * passes item rows to populateItemRows. In each row, the record's type decides both the grade text
 * and the plus or minus icon, and the row also shows the creator, the formatted date and the note.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployeeTrackRecordFilter;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * The signed-in employee's own track records (MyEmployeeTrackRecordFragment): grade, creator,
 * date and note. A null element is the loading row while the next page comes.
 */
public class MyTrackRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes link getItemViewType to onCreateViewHolder. Any value other than VIEW_TYPE_ITEM
     * gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private Context context;
    /**
     * The list is public and stored as given. A null list reads as zero rows.
     */
    public List<DataEmployeeTrackRecordFilter> mItemList;

    public MyTrackRecordAdapter(List<DataEmployeeTrackRecordFilter> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_track_record, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // The loading row has nothing to bind, so an empty anonymous holder is used, since
            // ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Loading rows are skipped, so populateItemRows only ever sees non-null elements.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount reach this method, so the list is non-null.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DataEmployeeTrackRecordFilter item = mItemList.get(position);

        // The grade is shown in the screen's language, as the list of all track records does.
        holder.txtGrade.setText("Positif".equals(item.getType()) ? context.getResources().getString(R.string.title_positive) : context.getResources().getString(R.string.title_negative));
        holder.txtCreator.setText(item.getCreatorFullName());
        holder.txtDateCreated.setText(DefaultFormatter.changeFormatDate(item.getDateCreated()));
        holder.txtNote.setText(item.getNote());
        // Only the exact string "Positif" counts as positive. Any other value, null included, gets
        // the minus icon, in line with the negative title set above.
        holder.mIconStatus.setImageResource("Positif".equals(item.getType()) ? R.drawable.ic_plus_track_record : R.drawable.ic_minus_track_record);
    }

    /**
     * Looks up the row's views once, at creation.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView txtDateCreated, txtCreator, txtGrade, txtNote;
        ImageView mIconStatus;

        public ItemViewHolder(View view) {
            super(view);
            txtDateCreated = view.findViewById(R.id.txtDateCreated);
            txtCreator = view.findViewById(R.id.txtCreator);
            txtGrade = view.findViewById(R.id.txtGrade);
            txtNote = view.findViewById(R.id.txtNote);
            mIconStatus = view.findViewById(R.id.mIconStatus);
        }
    }
}
