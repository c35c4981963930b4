/*
 * Lists news articles with paging in a RecyclerView. Null elements become loading rows, and the
 * others show a title and a formatted date. The view type from getItemViewType drives which layout
 * onCreateViewHolder inflates, and onBindViewHolder fills only ItemViewHolder rows.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataNews;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.Validation;

import java.util.List;

/**
 * The news list: title and date of each article. A null element stands for the loading row
 * NewsActivity adds while it fetches the next page.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is public and stored without copying. Null elements mark the loading row, and a
     * null list counts as zero rows.
     */
    public List<DataNews> mItemList;
    private Context context;

    /**
     * Any view type other than VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public NewsAdapter(List<DataNews> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        // The loading row binds no views, so an empty anonymous subclass of the abstract
        // ViewHolder is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // This is reached only for non-null elements. Validation.replaceNull guards the title,
            // and a missing date becomes empty text instead of going to the formatter.
            DataNews data = mItemList.get(position);
            ((ItemViewHolder) holder).mTxtJudul.setText(Validation.replaceNull(data.getTitle()));
            ((ItemViewHolder) holder).txtTanggal.setText(data.getDate() != null ? DefaultFormatter.changeFormatDate(data.getDate()) : "");
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount reach this method, so the list is non-null here.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtJudul, txtTanggal;

        public ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtTanggal = view.findViewById(R.id.txtTanggal);
        }
    }
}
