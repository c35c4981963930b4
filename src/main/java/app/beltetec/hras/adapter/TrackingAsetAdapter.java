/*
 * Binds paged DataTrackingAset entries to item_aset rows, with a null element shown as the
 * item_loading row. getItemViewType picks the type from the element, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder passes only item holders to populateItemRows. That
 * method shows the name, note, the category from getConstanta, the last location, an optional
 * expiry row and a background that marks the asset accepted or pending.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataTrackingAset;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * The asset list (ListAssetFragment). A null entry at the end is the loading row of the next page.
 */
public class TrackingAsetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference with the fragment that appends pages and the loading row; the fragment
     * must notify the adapter after each change.
     */
    private List<DataTrackingAset> mItemList;
    private Context context;
    /**
     * Any type other than VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public TrackingAsetAdapter(List<DataTrackingAset> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aset, viewGroup, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
        return new LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders get nothing, so the null element is never read.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Asked only for positions below getItemCount, so a null list never reaches this get.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtJudul, mTxtNote, txtKategori, txtLastLocation, txtDate;
        TableRow trExpired;
        ImageView mIconStatus;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            mTxtNote = itemView.findViewById(R.id.mTxtNote);
            txtKategori = itemView.findViewById(R.id.txtKategori);
            txtLastLocation = itemView.findViewById(R.id.txtLastLocation);
            txtDate = itemView.findViewById(R.id.txtDate);
            trExpired = itemView.findViewById(R.id.trExpired);
            mIconStatus = itemView.findViewById(R.id.mIconStatus);
        }
    }

    /**
     * Has no views to find; nothing is bound to it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        DataTrackingAset asset = mItemList.get(position);
        holder.mTxtJudul.setText(asset.getName());
        holder.mTxtNote.setText(asset.getNote());
        // The name of the object getConstanta returns, or empty text when there is none.
        holder.txtKategori.setText(asset.getConstanta() != null ? asset.getConstanta().getName() : "");
        holder.txtLastLocation.setText(asset.getLastLocation());
        // Rows are recycled, so the expiry row is hidden again for an asset without one.
        if (asset.getExpiredDate() != null) {
            // Formatted without the hour; the row is made visible again because an earlier asset
            // may have hidden it.
            holder.txtDate.setText(DefaultFormatter.changeFormatDateWithOutHour(asset.getExpiredDate()));
            holder.trExpired.setVisibility(View.VISIBLE);
        } else {
            holder.trExpired.setVisibility(View.GONE);
        }
        // Boolean.TRUE.equals treats null like false, so an unknown acceptance shows the pending
        // background rather than failing on unboxing.
        holder.mIconStatus.setBackgroundResource(Boolean.TRUE.equals(asset.getIsAccepted()) ? R.drawable.status_accept : R.drawable.status_pending);
    }
}
