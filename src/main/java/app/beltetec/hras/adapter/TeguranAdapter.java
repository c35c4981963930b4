/*
 * Binds paged DataReprimand entries the same way: a null element is the loading type,
 * onCreateViewHolder inflates item_teguran or item_loading, and onBindViewHolder hands only item
 * holders to populateItemRows. populateItemRows builds the name from the employee's first and last
 * name, then shows company, organization and position, level, category name and a formatted date.
 * The photo is loaded through Glide from base_url plus the path, or an avatar is drawn from the
 * reprimand ID and the name. Missing optional parts fall back to empty text, not "-".
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Warning letter rows of My/ListTeguranFragment. The fragments add a null entry at the end while
 * the next page loads; it is shown as the loading row.
 */
public class TeguranAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by reference with the fragment that appends pages and the null loading row; the
     * fragment must notify the adapter after each change.
     */
    private List<DataReprimand> mItemList;
    private Context context;
    /**
     * Any view type other than VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public TeguranAdapter(List<DataReprimand> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teguran, viewGroup, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
        return new LoadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders get no data, so the null element is never read.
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
        TextView txtNama, txtCompany, txtOrganisasi, txtLevel, txtKategori, txtTanggal;
        CircleImageView profile_image;

        ItemViewHolder(View itemView) {
            super(itemView);
            txtNama = itemView.findViewById(R.id.txtNama);
            txtCompany = itemView.findViewById(R.id.txtCompany);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtKategori = itemView.findViewById(R.id.txtKategori);
            txtTanggal = itemView.findViewById(R.id.txtTanggal);
            profile_image = itemView.findViewById(R.id.profile_image);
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
        DataReprimand data = mItemList.get(position);
        // Empty when there is no employee; otherwise first and last name are joined by a space,
        // and a null last name gives the first name followed by " null".
        String name = "";
        if (data.getEmployee() != null) {
            name = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
        }
        holder.txtNama.setText(name);
        // Holders are recycled, so the leader star is cleared for the other rows.
        if (data.getEmployeeIsLeader()) {
            holder.txtNama.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else {
            holder.txtNama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        // A null organization blanks the whole line, while a null position alone still shows as
        // the text null after the separator.
        holder.txtOrganisasi.setText(data.getOrganization() != null ? data.getOrganization() + "  |  " + data.getEmployeePosition() : "");
        holder.txtLevel.setText(data.getEmployeeLevel());
        // The category's name, or empty text when there is no category.
        holder.txtKategori.setText(data.getReprimandCategory() != null ? data.getReprimandCategory().getName() : "");
        holder.txtTanggal.setText(data.getDate() != null ? DefaultFormatter.changeFormatDate(data.getDate()) : "");

        // Any non-null, non-empty path is loaded as base_url followed by the path; on failure the
        // profile drawable is shown.
        if (data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().equals("")) {
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .error(Glide.with(holder.profile_image).load(R.drawable.profile))
                    .into(holder.profile_image);
        } else {
            // Cancels a pending Glide request on this recycled view, so an earlier row's photo
            // cannot arrive over the avatar.
            Glide.with(context).clear(holder.profile_image);
            // The avatar is keyed by the reprimand ID, so two letters for one employee get
            // different keys; with no employee the name passed is empty.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getReprimandID()),
                    GeneralUtil.SplitName(name, 2), 200, 200));
        }
    }
}
