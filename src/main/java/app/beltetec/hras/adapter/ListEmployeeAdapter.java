/*
 * Lists coworkers with name, NIK, company, organisation and position, email, phone, photo and a
 * leader star. Tapping a row reports its position to the registered OnItemClickListener. Tapping
 * the contact area opens a bottom sheet that can call, text, save or chat with the coworker's
 * phone number. The adapter keeps the list and context it is given. Only item rows are produced
 * because getItemViewType never returns the loading type.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.R;
import app.beltetec.hras.model.ChangeShiftRekanKerja;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class ListEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    /**
     * getItemViewType returns RecyclerView.Adapter's default of 0 for every position, so
     * VIEW_TYPE_ITEM is the only type in use.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Request code for the CALL_PHONE permission prompt; the result arrives in the hosting
     * Activity's onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Called without a null check when a row's main layout is tapped, so setOnItemClicked must be
     * called first.
     */
    private OnItemClickListener onItemClickListener;
    private List<ChangeShiftRekanKerja> rekanKerjaList;
    private Context context;

    /**
     * The context must be an Activity, because the call and save-contact actions cast it to
     * Activity.
     */
    public ListEmployeeAdapter(List<ChangeShiftRekanKerja> rekanKerjaList, Context context) {
        this.rekanKerjaList = rekanKerjaList;
        this.context = context;
    }

    public void setOnItemClicked(OnItemClickListener onItemClicked) {
        this.onItemClickListener = onItemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employe, parent, false);
            return new DialogListEmployeeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, not viewType; with only the item type in use, the loading
        // branch is not reached.
        if (holder instanceof DialogListEmployeeViewHolder) {
            ((DialogListEmployeeViewHolder) holder).bindData(rekanKerjaList.get(position), position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return rekanKerjaList != null ? rekanKerjaList.size() : 0;
    }


    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    class DialogListEmployeeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mMainLayout;
        public LinearLayout llArrow, llDetail,llContact;
        public TextView txtCompany, txtOrganisasi, txtPhone, txtEmail, profil_role, mTxtJudul;
        public ImageView profile_image;
        public TextView txtLevel;
        public DialogListEmployeeViewHolder(View itemView) {
            super(itemView);
            llContact = itemView.findViewById(R.id.llContact);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            profil_role = itemView.findViewById(R.id.profil_role);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            mMainLayout = itemView.findViewById(R.id.mMainLayout);
            profile_image = itemView.findViewById(R.id.profile_image);
            txtCompany = itemView.findViewById(R.id.txtCompany);
            txtLevel =  itemView.findViewById(R.id.txtLevel);
        }

        /**
         * On a null item it returns at once, so a recycled holder keeps the text, image and
         * listeners of the row it showed before.
         */
        private void bindData(ChangeShiftRekanKerja data, int position) {
            if (data == null){
                return;
            }

            // Both null and empty levels clear the text so recycled rows show nothing.
            if (data.getEmployeeLevel() != null && !data.getEmployeeLevel().isEmpty()){
                txtLevel.setText(data.getEmployeeLevel());
            } else {
                txtLevel.setText("");
            }

            // Joins organisation and position with " | " when both are non-empty, e.g. "Finance |
            // Staff". When only one is present it uses that one, and when neither is present it
            // shows "-".
            String titleOrg;
            if (data.getOrganizationName() != null
                    &&!data.getOrganizationName().isEmpty()
                    && data.getEmployeePosition() != null && !data.getEmployeePosition().isEmpty()){
                titleOrg = data.getOrganizationName()+" | "+data.getEmployeePosition();
            }else if (data.getOrganizationName() != null && !data.getOrganizationName().isEmpty()
                    && (data.getEmployeePosition() == null || data.getEmployeePosition().isEmpty())){
                titleOrg = data.getOrganizationName();
            }else if ((data.getOrganizationName() == null || data.getOrganizationName().isEmpty())
                    && (data.getEmployeePosition() != null && !data.getEmployeePosition().isEmpty())){
                titleOrg = data.getEmployeePosition();
            }else  {
                titleOrg = "-";
            }
            txtCompany.setText(data.getEmployeeCompanyName() != null ? data.getEmployeeCompanyName() : "-");
            // A null NIK becomes a single space, not "".
            profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            // Null name parts are printed as "null"; the same joined name is used for the sheet
            // title and saved contact.
            mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
            txtOrganisasi.setText(titleOrg);

            // Captures the bind-time position, which is the index reported to onItemClicked.
            mMainLayout.setOnClickListener(v -> onItemClickListener.onItemClicked(position));

            // Builds a new bottom sheet on every tap. Each action dismisses the sheet first, then
            // checks that a phone number exists before doing anything else.
            llContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                    View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
                    LinearLayout llClose = viewDialog.findViewById(R.id.llClose);
                    LinearLayout llCall = viewDialog.findViewById(R.id.llCall);
                    LinearLayout llSend = viewDialog.findViewById(R.id.llSend);
                    LinearLayout llSave = viewDialog.findViewById(R.id.llSave);
                    LinearLayout llChat = viewDialog.findViewById(R.id.llChat);
                    TextView txtNama = viewDialog.findViewById(R.id.txtNama);

                    llClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                        }
                    });

                    llCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            // A null or empty phone only shows the title_telp_kosong warning
                            // toast.
                            if (data.getPhone() == null || data.getPhone().equals("")) {
                                MDToast toast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                toast.show();
                            } else {

                                // Without the permission it only asks for it; the call is not
                                // placed, so the user must tap Call again after granting.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) context,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            REQUEST_PHONE_CALL);

                                } else {
                                    // ACTION_CALL dials right away, not through the dialer. The
                                    // app context is used, so FLAG_ACTIVITY_NEW_TASK is required
                                    // to start the activity from outside an Activity.
                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:" + data.getPhone().trim()));
                                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.getApplicationContext().startActivity(callIntent);
                                }
                            }
                        }
                    });

                    llSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (data.getPhone() == null || data.getPhone().equals("")) {
                                MDToast toast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                toast.show();
                            } else {
                                // The smsto: URI with ACTION_SENDTO opens a messaging app
                                // addressed to the trimmed number.
                                Uri uri = Uri.parse("smsto:" + data.getPhone().trim());
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(smsIntent);
                            }
                        }
                    });

                    llSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (data.getPhone() == null || data.getPhone().equals("")) {
                                MDToast toast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                toast.show();
                            } else {
                                String createName = data.getFirstName() + " " + data.getLastName();
                                String createPhone = data.getPhone();
                                // ACTION_INSERT with the RawContacts type opens the contact editor
                                // prefilled with the name and the untrimmed phone. Request code 1
                                // is routed to onActivityResult, separate from the permission
                                // callback.
                                Intent intent = new Intent(Intent.ACTION_INSERT);
                                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                                intent.putExtra(ContactsContract.Intents.Insert.NAME, createName)
                                        .putExtra(ContactsContract.Intents.Insert.PHONE, createPhone);

                                ((Activity) context).startActivityForResult(intent, 1);
                            }
                        }
                    });

                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if (data.getPhone() == null || data.getPhone().equals("")) {
                                MDToast toast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                toast.show();
                            } else {
                                // Passes the trimmed number and an empty string to
                                // ActionContact.ChatWhatsApp.
                                ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                            }
                        }
                    });
                    txtNama.setText(data.getFirstName() + " " + data.getLastName());
                    bt.setContentView(viewDialog);
                    bt.show();
                }
            });

            // Photo URLs are paths relative to base_url. A null path, or one equal to base_url
            // itself, is treated as no photo. Otherwise Glide loads base_url plus the path and
            // shows R.drawable.profile if the load fails.
            if (data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
                RequestOptions options = new RequestOptions();
                Glide.with(context)
                        .load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
            } else {
                // With no photo, an avatar is drawn at 200 by 200 from the employee ID string and
                // SplitName of the full name with 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
            }

            // The star is set on the right of the name and cleared for non-leaders, so a recycled
            // row does not keep another person's star.
            if (data.isIsLeader()) {
                mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else {
                mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }


    /**
     * Holder for the item_loading layout with its progress bar; it is created only for a non-zero
     * view type.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {

    }


    @Override
    public Filter getFilter() {
        return null;
    }
}
