/*
 * Renders DataMembership entries into item_mutasi_penilaian rows and any null entry into an
 * item_loading row, with getItemViewType deciding which by checking the element. onBindViewHolder
 * fills only item holders: the creation date goes through
 * DefaultFormatter.changeFormatDateWithOutHour. It also builds a from line and a to line through
 * place, using the old and new organization, company and position. dataList is used as given, so
 * the owner must notify the adapter after changing it.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataMembership;
import app.beltetec.hras.util.DefaultFormatter;

import java.util.List;

/**
 * The transfers shown beside an evaluation (BePartnerStepFourFragment), in the rows of
 * item_mutasi_penilaian: the date, and where the employee moved from and to (organization,
 * company and position). A tap on a row opens its detail (the fragment's touch listener).
 */
public class MutasiPenilaianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private List<DataMembership> dataList;
    private Context context;

    public MutasiPenilaianAdapter(List<DataMembership> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mutasi_penilaian, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // Loading rows carry no data and onBindViewHolder skips them, so an anonymous holder
            // with no fields is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            DataMembership data = dataList.get(position);
            // "-" replaces a null creation date.
            item.txtTanggal.setText(data.getDateCreated() != null ? DefaultFormatter.changeFormatDateWithOutHour(data.getDateCreated()) : "-");
            item.txtFrom.setText(place(data.getOrganizationOld(), data.getCompanyOld(), data.getPositionOld()));
            item.txtTo.setText(place(data.getOrganizationNew(), data.getCompanyNew(), data.getPositionNew()));
        }
    }

    /** "Finance - PT Maju (Staff)"; "-" where nothing is known. */
    private String place(String organization, String company, String position) {
        // Only organization and company decide whether anything is known: organization null,
        // company null and position "P" still return "-".
        if (organization == null && company == null) {
            return "-";
        }
        // Missing parts become "-" around the " - " separator. Organization "A" with no company
        // and no position gives "A - -", and company "X" alone gives "- - X".
        return (organization != null ? organization : "-") + " - " + (company != null ? company : "-")
                + (position != null ? " (" + position + ")" : "");
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so getItemViewType and onBindViewHolder are never called
        // on it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with [x, null], row 0 is an item and row 1 is the loading row.
        return dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView txtTanggal, txtFrom, txtTo;

        ItemViewHolder(View view) {
            super(view);
            txtTanggal = view.findViewById(R.id.txtTanggal);
            txtFrom = view.findViewById(R.id.txtFrom);
            txtTo = view.findViewById(R.id.txtTo);
        }
    }
}
