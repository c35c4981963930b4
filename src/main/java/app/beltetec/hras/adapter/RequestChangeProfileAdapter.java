/*
 * Shows employees with a change-profile request in a RecyclerView, where a null list entry becomes
 * a loading row and any other entry an employee card. A card shows company, name with NIK,
 * position and photo, and tapping its image area passes the bound employee to the listener given
 * through setOnItemClickListener. That listener is called directly from the click handler, so it
 * has to be set before any card can be tapped.
 */
package app.beltetec.hras.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RequestChangeProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the two must
     * stay different.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<DataEmployee> employees;
    /**
     * The interface it implements is package-private, so only classes in this package can supply
     * one.
     */
    private OnItemClickListener onItemClickListener;

    public RequestChangeProfileAdapter(List<DataEmployee> employees) {
        this.employees = employees;
    }

    interface OnItemClickListener {
        void onItemClicked(DataEmployee dataEmployee);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_profile_approval, parent, false);
            vh = new RequestChangeProfileViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; only item holders read the employee at this position.
        if (holder instanceof RequestChangeProfileViewHolder) {
            ((RequestChangeProfileViewHolder) holder).bindDataToItem(employees.get(position));
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).showLoadingView(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType is never asked for a position then.
        return employees != null ? employees.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row; for example, [a, null] gives the types 0, 1.
        return employees.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class RequestChangeProfileViewHolder extends RecyclerView.ViewHolder {

        private TextView txtEmployeeName, txtCompanyName, txtOrganisasi, txtDate;
        private CircleImageView profile_image;
        private ImageView iconStatus;
        private CardView mLayoutImages;

        public RequestChangeProfileViewHolder(@NonNull View itemView) {
            super(itemView);

            txtEmployeeName = itemView.findViewById(R.id.txtEmployeeName);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            txtDate = itemView.findViewById(R.id.txtDate);
            profile_image = itemView.findViewById(R.id.profile_image);
            iconStatus = itemView.findViewById(R.id.mIconStatus);
            mLayoutImages = itemView.findViewById(R.id.mLayoutImages);
        }

        private void bindDataToItem(final DataEmployee item) {
            // Set again on every bind so a recycled holder reports the employee it now shows; the
            // lambda captures this item, not the position.
            mLayoutImages.setOnClickListener(v -> onItemClickListener.onItemClicked(item));
            this.txtCompanyName.setText(item.getEmployeeCompanyName());
            this.txtEmployeeName.setText(item.getFullNameNik());
            this.txtOrganisasi.setText(item.getEmployeePosition());
            // Loads through Glide tied to the row's view, with the profile drawable shown while
            // loading and on failure; a new into() on the same ImageView replaces the earlier
            // request, so a recycled row shows no stale photo.
            Glide.with(this.itemView)
                    .load(item.getPhotoUrl())
                    .apply(new RequestOptions()
                            .error(R.drawable.profile)
                            .placeholder(R.drawable.profile))
                    .into(profile_image);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }

        /**
         * Nothing to bind; the loading layout shows its progress bar as inflated.
         */
        private void showLoadingView(int position) {
            //ProgressBar would be displayed
        }
    }
}
