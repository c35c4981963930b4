/*
 * Shows a list of coaching entries in a RecyclerView, where a null entry in the list stands for a
 * loading row at that spot. getItemViewType picks the row kind from whether the entry is null, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder sends item rows to
 * populateItemRows, which fills the text, dates, avatar, leader star and status icon from the
 * DataCoaching model. The list is public and is read by position on every bind, so whoever changes
 * it must notify the adapter.
 */
package app.beltetec.hras.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CoachingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null element is drawn as a loading row rather than an item.
     */
    public List<DataCoaching> mItemList;
    private Context context;
    /**
     * Row kinds returned by getItemViewType and tested in onCreateViewHolder; any type other than
     * 0 inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public CoachingAdapter(List<DataCoaching> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_coaching, viewGroup, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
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
        // A null list counts as empty, so RecyclerView never asks getItemViewType or
        // onBindViewHolder for a position.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Whether the entry is null is the only thing that decides the row kind; for example the
        // list [a, b, null] gives types 0, 0, 1.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the views of one coaching row, looked up once in the constructor so that binding does
     * no further view searches.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtContractExpired, txtCompany, txtOrganisasi, mTxtJudul, txtDesc, mTxtCategory, mTxtStart, txtLevel, txtCreator;
        public TextView mTxtStatus, txtType;
        public ImageView mIconStatus;
        public CircleImageView profile_image;
        public TextView textView112, textView111;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mIconStatus = (ImageView) itemView.findViewById(R.id.mIconStatus);
            txtContractExpired = (TextView) itemView.findViewById(R.id.txtContractExpired);
            mTxtStart = (TextView) itemView.findViewById(R.id.mTxtStart);
            txtCreator = (TextView) itemView.findViewById(R.id.txtCreator);
            txtType = (TextView) itemView.findViewById(R.id.txtType);
            mTxtCategory = (TextView) itemView.findViewById(R.id.mTxtCategory);
            txtCompany = (TextView) itemView.findViewById(R.id.txtCompany);
            txtOrganisasi = (TextView) itemView.findViewById(R.id.txtOrganisasi);
            mTxtJudul = (TextView) itemView.findViewById(R.id.mTxtJudul);
            mTxtStatus = (TextView) itemView.findViewById(R.id.mTxtStatus);
            txtDesc = (TextView) itemView.findViewById(R.id.txtDesc);
            profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);
            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            textView112 = (TextView) itemView.findViewById(R.id.textView112);
            textView111 = (TextView) itemView.findViewById(R.id.textView111);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Fills every view of an item row from the entry at position. Each branch below sets both the
     * shown and the hidden state, because holders are recycled and would otherwise keep the
     * previous row's values.
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {
        DataCoaching dataModel = mItemList.get(position);

        String company = dataModel.getEmployeeCompanyName();
        String organisasi = dataModel.getOrganizationName();
        String employeePosition = dataModel.getEmployeePosition();
        String name = dataModel.getEmployeeName();
        String level = dataModel.getEmployeeLevel();
        String creator = dataModel.getCreatorName();

        holder.txtCompany.setText(company);
        // Organization and position share one line, separated by a padded bar; a null part is
        // printed as the text null by string concatenation.
        holder.txtOrganisasi.setText(organisasi + "  |  " + employeePosition);
        holder.mTxtJudul.setText(name);
        holder.txtLevel.setText(level);
        holder.txtCreator.setText(creator);
        // Type 0 shows the video title and 1 the bootcamp title; any other value, such as 2 or -1,
        // falls through to the third title.
        holder.txtType.setText(dataModel.getType() == 0 ? context.getResources().getString(R.string.title_video) : dataModel.getType() == 1 ? context.getResources().getString(R.string.title_bootcamp) : context.getResources().getString(R.string.title_siap_karir));
        holder.mTxtCategory.setText(dataModel.getName());

        // A missing creation date is cleared to an empty string, so a recycled row does not keep
        // showing an old date.
        if (dataModel.getDateCreated() != null) {
            holder.mTxtStart.setText(DefaultFormatter.changeFormatDate(dataModel.getDateCreated()));
        } else {
            holder.mTxtStart.setText("");
        }

        // The expiry value and its two label views are shown or hidden together.
        if (dataModel.getContractExpired() != null) {
            holder.txtContractExpired.setText(DefaultFormatter.changeFormatDateWithOutHour(dataModel.getContractExpired()));
            holder.textView111.setVisibility(View.VISIBLE);
            holder.textView112.setVisibility(View.VISIBLE);
            holder.txtContractExpired.setVisibility(View.VISIBLE);
        } else {
            holder.textView111.setVisibility(View.GONE);
            holder.textView112.setVisibility(View.GONE);
            holder.txtContractExpired.setVisibility(View.GONE);
        }

        // A remote photo is loaded only when a path exists and is not just the base URL itself.
        // The path is appended to the base URL, and a failed load falls back to the bundled
        // profile drawable.
        if (dataModel.getEmployeePhotoUrl() != null
                && !dataModel.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + dataModel.getEmployeePhotoUrl()).error(Glide.with(holder.profile_image).load(R.drawable.profile)).
                    into(holder.profile_image);
        } else {
            // Clearing Glide first cancels any earlier request for this recycled view, so it
            // cannot replace the generated avatar. The avatar is built at 200 by 200 from the
            // skill id and the result of GeneralUtil.SplitName on the name with argument 2.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataModel.getMySkillID()),
                    GeneralUtil.SplitName(dataModel.getEmployeeName(), 2), 200, 200));
        }

        // Leaders get the star drawable at the right end of the name; all other rows clear it so a
        // recycled row loses an old star.
        if (dataModel.isEmployeeIsLeader()) {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else{
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Finished wins over paid, so a finished but unpaid entry still shows the accept icon;
        // unfinished entries show ongoing when paid and pending otherwise.
        if (dataModel.isIsFinish()) {
            holder.mIconStatus.setBackgroundResource(R.drawable.status_accept);
        } else {
            if (dataModel.isIsPaid()) {
                holder.mIconStatus.setBackgroundResource(R.drawable.status_ongoing);
            } else {
                holder.mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }
        }

    }
}
