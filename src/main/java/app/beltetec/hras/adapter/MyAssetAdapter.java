/*
 * Binds the signed-in employee's asset rows into a RecyclerView that has two row kinds.
 * getItemViewType picks the loading kind for a null element and the item kind otherwise.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only item rows,
 * through populateItemRows. The status of a row comes from its acceptance flag together with the
 * employee ID stored in default shared preferences, so an unanswered record reads as incoming or
 * outgoing depending on who is signed in. The list is stored, not copied, so changes the caller
 * makes to it show once the adapter is notified.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.AssetMyAssetList;
import app.beltetec.hras.model.DataMyAssetList;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * My assets (MyAssetFragment): the ones I hold and the ones on their way to or from me. A null
 * entry at the end is the loading row of the next page.
 */
public class MyAssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null element is the loading row. The list itself may be null, and getItemCount treats that
     * as empty.
     */
    private List<DataMyAssetList> mItemList;
    private Context context;
    /**
     * These view-type codes are returned by getItemViewType and checked in onCreateViewHolder. Any
     * type other than VIEW_TYPE_ITEM gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public MyAssetAdapter(List<DataMyAssetList> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asetku, viewGroup, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
        return new LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind, so they are skipped.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before a list is set.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount reach this method, so the list is non-null here.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Caches the row's views once at creation, so binding does not look them up again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtJudul, mTxtNote, mTxtStatus, txtDateCreated, txtLastLocation;
        ImageView mIconStatus;

        ItemViewHolder(View itemView) {
            super(itemView);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            mTxtNote = itemView.findViewById(R.id.mTxtNote);
            mTxtStatus = itemView.findViewById(R.id.mTxtStatus);
            txtDateCreated = itemView.findViewById(R.id.txtDateCreated);
            txtLastLocation = itemView.findViewById(R.id.txtLastLocation);
            mIconStatus = itemView.findViewById(R.id.mIconStatus);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        // This is reached only for non-null elements, because null positions get the loading
        // holder.
        DataMyAssetList row = mItemList.get(position);
        AssetMyAssetList asset = row.getAsset();
        holder.mTxtJudul.setText(asset.getName());
        holder.mTxtNote.setText(asset.getNote());
        holder.txtLastLocation.setText(asset.getLastLocation());
        // A missing creation date leaves the text empty instead of passing null to the formatter.
        holder.txtDateCreated.setText(asset.getDateCreated() != null ? DefaultFormatter.changeFormatDateWithOutHour(asset.getDateCreated()) : "");

        // A handover nobody has answered yet waits on me (coming in) or on the receiver (going out).
        String me = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getResources().getString(R.string.pref_employeeid), "");
        // Boolean.TRUE.equals treats a null flag as not accepted, so an unanswered handover stays
        // pending. For example, isAccepted null with a destination holder whose ID is 42, and a
        // stored ID of "42", gives the incoming-waiting title.
        if (!Boolean.TRUE.equals(row.getIsAccepted())) {
            // The destination holder's ID is turned into a string to compare with the stored
            // preference. A missing destination holder counts as outgoing.
            boolean incoming = row.getDestinationHolder() != null
                    && String.valueOf(row.getDestinationHolder().getEmployeeID()).equals(me);
            holder.mTxtStatus.setText(context.getResources().getString(incoming
                    ? R.string.title_menunggu_aset_masuk : R.string.title_menunggu_aset_keluar));
            // Both branches set the text and the icon, so a recycled holder never keeps the
            // previous row's status.
            holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
        } else {
            holder.mTxtStatus.setText(context.getResources().getString(R.string.txt_approve_status));
            holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
        }
    }
}
