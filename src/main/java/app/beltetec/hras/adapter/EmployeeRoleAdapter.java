/*
 * Lists employees with their roles in a RecyclerView, where null entries are drawn as loading rows
 * and the rest as employee cards. Tapping llItem flips the expand flag on the ListEmployeeRole and
 * rebinds the row. The expanded part holds a nested RecyclerView that shows the entry's permission
 * list through a ListPermissionAdapter created on every bind. Binding also sets the photo or a
 * generated avatar and a leader star, following the same pattern as EmployeeGajiAdapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ListEmployeeRole;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EmployeeRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int REQUEST_PHONE_CALL = 1;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Rows in display order, with null marking a loading row; each entry carries its own expand
     * flag and permission list.
     */
    public List<ListEmployeeRole> mItemList;
    private Context context;


    public EmployeeRoleAdapter(List<ListEmployeeRole> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    /**
     * Inflates item_employee_role for employee rows and item_loading for any other type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee_role, parent, false);
            viewHolder = new ItemViewHolder(v1);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }


    /**
     * Null entries become the loading type, which onCreateViewHolder maps to item_loading.
     */
    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Views of one role card plus the nested child_rv. The expand listener is attached once here
     * and resolves the entry by its current adapter position.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtLevel;
        public TextView txtCompany;
        public ImageView mIconStatus;
        public TextView mTxtJudul;
        public TextView txtOrganisasi;
        public CircleImageView profile_image;
        public LinearLayout llItem;
        public LinearLayout llExpand;
        public RecyclerView child_rv;


        public ItemViewHolder(View view) {
            super(view);

            txtLevel = view.findViewById(R.id.txtLevel);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            txtCompany = view.findViewById(R.id.txtCompany);
            child_rv = view.findViewById(R.id.child_rv);
            llItem = view.findViewById(R.id.llItem);
            mIconStatus = view.findViewById(R.id.mIconStatus);
            llExpand = view.findViewById(R.id.llExpand);
            profile_image = view.findViewById(R.id.profile_image);

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or the data changed before
                    // layout; returning avoids indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    final ListEmployeeRole data = mItemList.get(getAdapterPosition());
                    data.setExpand(!data.getExpand());
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Binds one card from mItemList at position, rebuilding the nested permission list and
     * resetting expand state, photo and star so nothing leaks from the row this holder showed
     * before.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        final ListEmployeeRole data = mItemList.get(position);
        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.mTxtJudul.setText(data.getEmployeeName());
        holder.txtOrganisasi.setText(data.getOrganizationName() + "  |  " + data.getEmployeePosition());
        holder.txtCompany.setText(data.getCompanyName());

        // a recycled holder already carries its divider
        if (holder.child_rv.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider);
            dividerItemDecoration.setDrawable(divider);
            holder.child_rv.addItemDecoration(dividerItemDecoration);
        }

        // A fresh child adapter and layout manager are set on each bind, so the nested list always
        // shows this row's permissions even in a recycled holder.
        ListPermissionAdapter listPermissionAdapter = new ListPermissionAdapter(data.getListPermission(), context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.child_rv.setLayoutManager(layoutManager);
        holder.child_rv.setAdapter(listPermissionAdapter);

        boolean isExpanded = mItemList.get(position).getExpand();
        holder.llExpand.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // Icons here are reversed from EmployeeGajiAdapter: expanded shows the gray down arrow,
        // collapsed shows the gray up arrow.
        holder.mIconStatus.setBackgroundResource(isExpanded ? R.drawable.ic_arrow_gray_down : R.drawable.ic_arrow_gray_up);

        // A photo URL equal to the base_url string counts as missing, the same as null; otherwise
        // the value is appended to base_url and loaded, falling back to the profile drawable.
        if (data.getEmployeePhotoUrl() == null || data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getEmployeeName(), 2), 200, 200));
        } else {
            RequestOptions glideOption = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        }

        // The star is set or cleared on every bind so a reused holder never keeps another
        // employee's leader mark.
        if (data.getEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Holder for a null list entry; keeps the progress bar from item_loading.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

}
