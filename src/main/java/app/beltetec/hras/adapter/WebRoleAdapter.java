/*
 * Shows one expandable card per company role, each with a nested list of permissions, plus loading
 * rows. A null element in mItemList is a placeholder that getItemViewType maps to a progress-bar
 * row, and populateItemRows binds the non-null ones. Tapping a card flips the expand flag stored
 * on its ListWebRole and rebinds only that row. The open or closed state therefore lives in the
 * data and survives recycling.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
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
import app.beltetec.hras.model.ListWebRole;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WebRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and held by reference; a null element here stands for a loading row.
     */
    public List<ListWebRole> mItemList;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private  static final  int REQUEST_PHONE_CALL = 1;
    private Context context;

    public WebRoleAdapter(List<ListWebRole> itemList, Context context) {
        this.mItemList = itemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_web, parent, false);
            viewHolder = new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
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

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is the only way to get a loading row; everything else is a role card.
        return (mItemList.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llItem,llExpand;
        public TextView mTxtJudul;
        public RecyclerView child_rv;
        public ImageView mIconStatus;

        public CircleImageView profile_image;

        public ItemViewHolder(View v) {
            super(v);
            mTxtJudul = v.findViewById(R.id.mTxtJudul);
            child_rv = v.findViewById(R.id.child_rv);
            llItem = v.findViewById(R.id.llItem);
            mIconStatus = v.findViewById(R.id.mIconStatus);
            llExpand = v.findViewById(R.id.llExpand);
            profile_image = v.findViewById(R.id.profile_image);

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or a layout is pending, so the
                    // click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    ListWebRole single = mItemList.get(getAdapterPosition());
                    single.setExpand(!single.getExpand());
                    // Rebinds only this row, which reapplies llExpand visibility and the arrow
                    // from the flipped flag.
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }

    private void populateItemRows(ItemViewHolder holder, int position) {
        ListWebRole data = mItemList.get(position);
        holder.mTxtJudul.setText(data.getCompanyName());

        // Only one divider per child list, even when the holder is bound again
        if (holder.child_rv.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
            holder.child_rv.addItemDecoration(itemDecorator);
        }

        // A fresh ListPermissionAdapter and layout manager are set on every bind, so a recycled
        // holder always shows this entry's permissions.
        ListPermissionAdapter array = new ListPermissionAdapter(data.getListPermission(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.child_rv.setLayoutManager(linearLayoutManager);
        holder.child_rv.setAdapter(array);

        // Expanded shows llExpand with the down arrow, and collapsed hides it with the up arrow.
        // Setting both states on every bind stops a recycled holder from keeping a previous row's
        // state.
        boolean expand = mItemList.get(position).getExpand();
        holder.llExpand.setVisibility(expand ? View.VISIBLE : View.GONE);
        holder.mIconStatus.setBackgroundResource(expand ? R.drawable.ic_arrow_gray_down : R.drawable.ic_arrow_gray_up);
        // Avatar drawn by BitmapImage.AvatarImage at 200 by 200 from the company ID and
        // GeneralUtil.SplitName of the company name with 2.
        holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getCompanyID()), GeneralUtil.SplitName(data.getCompanyName(), 2), 200, 200));
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }
}
