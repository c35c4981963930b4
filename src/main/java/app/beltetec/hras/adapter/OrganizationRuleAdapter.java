/*
 * Lists organization roles with paging, where each row can fold out a list of permissions. Null
 * elements become loading rows. For the others, populateItemRows sets the organization and company
 * names, gives the nested RecyclerView a ListPermissionAdapter over that role's permissions, and
 * shows or hides the fold-out from the model's expand flag. A tap on the row header flips that
 * flag on the model and calls notifyItemChanged, which rebinds the row through the same path.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListOrganizationRole;

import java.util.List;

/**
 * The organizations an employee has rights over (OrganizationRoleActivity): organization and
 * company, and a tap on the row folds out its permissions. A null element is the loading row
 * while the next page comes.
 */
public class OrganizationRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any value other than VIEW_TYPE_ITEM makes onCreateViewHolder inflate the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The list is public and stored as given. Null elements are loading rows, and a null list
     * counts as zero rows.
     */
    public List<ListOrganizationRole> mItemList;
    private Context context;

    public OrganizationRuleAdapter(List<ListOrganizationRole> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rule_organization, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // The loading row binds nothing, so an empty anonymous subclass of the abstract
            // ViewHolder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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

    /**
     * The click listener is set once, when the holder is created. It reads the adapter position at
     * tap time, so it follows whichever row the holder is bound to.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTxtJudul, txtCompany;
        ImageView mIconStatus;
        LinearLayout llItem, llExpand;
        RecyclerView childRv;

        ItemViewHolder(View view) {
            super(view);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtCompany = view.findViewById(R.id.txtCompany);
            mIconStatus = view.findViewById(R.id.mIconStatus);
            llItem = view.findViewById(R.id.llItem);
            llExpand = view.findViewById(R.id.llExpand);
            childRv = view.findViewById(R.id.child_rv);

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fold state lives on the row's model, so it survives rebinding.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ListOrganizationRole data = mItemList.get(getAdapterPosition());
                    data.setExpand(!data.getExpand());
                    // Rebinding this one row applies the new flag through populateItemRows. For
                    // example, a folded row at position 3 is flipped to expanded, and only row 3
                    // redraws, now with llExpand visible.
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        ListOrganizationRole data = mItemList.get(position);
        holder.mTxtJudul.setText(data.getOrganizationName());
        holder.txtCompany.setText(data.getCompanyName());

        // The divider is added only once per nested list. Without the count check, each rebind of
        // a recycled holder would stack another divider.
        if (holder.childRv.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider);
            dividerItemDecoration.setDrawable(divider);
            holder.childRv.addItemDecoration(dividerItemDecoration);
        }
        // A new layout manager and permission adapter are set on every bind, so the nested list
        // always shows this row's permissions and not those of a row the holder showed before.
        holder.childRv.setLayoutManager(new LinearLayoutManager(context));
        holder.childRv.setAdapter(new ListPermissionAdapter(data.getListPermission(), context));

        boolean isExpanded = data.getExpand();
        holder.llExpand.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // The arrow points down when the row is expanded and up when it is folded.
        holder.mIconStatus.setBackgroundResource(isExpanded ? R.drawable.ic_arrow_gray_down : R.drawable.ic_arrow_gray_up);
    }
}
