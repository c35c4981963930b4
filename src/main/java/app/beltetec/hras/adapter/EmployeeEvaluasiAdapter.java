/*
 * Shows employees as rows with name, ID number, contact details, organisation, company, level and
 * photo. Null list elements are placeholder rows that get the loading layout. Tapping a row writes
 * three evaluation settings to the default SharedPreferences and opens BeriPenilaianActivity,
 * which reads them there. Tapping the contact area opens a bottom sheet with call, SMS,
 * save-to-contacts and chat actions. Each action closes the sheet and, when the phone number is
 * empty or null, shows a warning toast instead. The context passed in must be an Activity, because
 * the call and save actions cast it to one for the permission request and startActivityForResult.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.BeriPenilaianActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.List;

public class EmployeeEvaluasiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     /**
      * Request code used both for the CALL_PHONE permission request and for the contact-insert
      * activity result, so the hosting Activity receives 1 in either callback.
      */
     private static final int REQUEST_PHONE_CALL = 1;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Used for preferences, resources, dialogs, Glide and starting activities. The casts to
     * Activity below require it to be one.
     */
    private Context context;

    /**
     * Public and uncopied list. null elements become loading rows, and a null list gives zero
     * rows.
     */
    public List<DataEmployee> mItemList;

    public EmployeeEvaluasiAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employe, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects the loading layout, so a placeholder can be appended while the
        // next page loads.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat myFormatter = new DecimalFormat("#,###,###");

        final DataEmployee data = mItemList.get(position);

        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        // A missing NIK shows a single space rather than null text.
        holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
        holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // Organisation and position are joined with "  |  ", for example "Finance  |  Staff".
        // getOrganization() itself must be non-null, since only its name is checked.
        holder.txtOrganisasi.setText(data.getOrganization().getName() != null ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");

        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the activity started next already sees the flag, the direct method and the
                // employee ID, for example 42 stored as "42".
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString(context.getResources().getString(R.string.pref_dayoff_flag), "1")
                        .putString(context.getResources().getString(R.string.pref_method_evaluation), "direct")
                        .putString(context.getResources().getString(R.string.pref_employeeid_view), Long.toString(data.getEmployeeID()))
                        .apply();

                Intent intent = new Intent(context, BeriPenilaianActivity.class);
                // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP reuses an
                // existing BeriPenilaianActivity in the task and drops the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on every tap. The listeners below capture it as bt so each
                // action can dismiss it first.
                BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                // The view is inflated without a parent because the sheet becomes its parent
                // through setContentView.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                LinearLayout llClose = dialogView.findViewById(R.id.llClose);
                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                    }
                });

                LinearLayout llCall = dialogView.findViewById(R.id.llCall);
                llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {

                            // Without the CALL_PHONE permission, only the request is made and no
                            // call is placed. The user must tap Call again after granting.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        EmployeeEvaluasiAdapter.REQUEST_PHONE_CALL);

                            } else {
                                // Surrounding spaces are trimmed, so " 0812 " dials "tel:0812".
                                String dial = "tel:" + data.getPhone().trim();
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(dial));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // ACTION_CALL places the call without a dialer confirmation. It is
                                // started from the application context, which is why NEW_TASK is
                                // set.
                                context.getApplicationContext().startActivity(intent);
                            }
                        } else {
                            MDToast mdToast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }
                    }
                });

                LinearLayout llSend = dialogView.findViewById(R.id.llSend);
                llSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // The smsto URI opens a messaging app addressed to the trimmed number.
                            // NEW_TASK is needed because the start goes through the application
                            // context.
                            Uri sms_uri = Uri.parse("smsto:" + data.getPhone().trim());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(intent);
                        } else {
                            MDToast mdToast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }

                    }
                });

                LinearLayout llSave = dialogView.findViewById(R.id.llSave);
                llSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        // Opens the system contact editor prefilled with the full name and the
                        // untrimmed phone number. The result returns to the Activity under
                        // REQUEST_PHONE_CALL.
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            String name = data.getFirstName() + " " + data.getLastName();
                            String phoneNumber = data.getPhone();

                            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);


                            ((Activity) context).startActivityForResult(intent, REQUEST_PHONE_CALL);
                        } else {
                            MDToast mdToast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }


                    }
                });

                LinearLayout llChat = dialogView.findViewById(R.id.llChat);
                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")) {
                            // Chat is delegated to ActionContact.ChatWhatsApp with the trimmed
                            // number and an empty string as the last argument.
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                        } else {
                            MDToast mdToast = MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }

                    }
                });

                // The sheet header shows the same first-plus-last name as the row title.
                TextView txtNama = dialogView.findViewById(R.id.txtNama);
                txtNama.setText(data.getFirstName() + " " + data.getLastName());

                // The content is attached only after every action is wired, then the sheet is
                // shown.
                bt.setContentView(dialogView);
                bt.show();
            }
        });

        // A photo counts as present when the URL is non-null and not exactly equal to base_url. It
        // is loaded from base_url followed by the stored path, and a failed load falls back to the
        // bundled profile drawable.
        if (data.getEmployeePhotoUrl()!= null && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))){
            RequestOptions option = new RequestOptions();
            Glide.with(context)
                    .load(context.getResources().getString(R.string.base_url)+data.getEmployeePhotoUrl())
                    .error(
                            Glide.with(holder.profile_image)
                                    .load(R.drawable.profile)
                    )
                    .into(holder.profile_image);
        }else{
            // Clearing cancels any pending Glide load on this recycled view so it cannot overwrite
            // the generated avatar. The avatar is built from the employee ID and the name passed
            // through SplitName with 2, at 200 by 200.
            Glide.with(context).clear(holder.profile_image);
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        }

        // Leaders get a star drawable at the end of the title. Other rows clear it so a recycled
        // view does not keep a previous leader's star.
        if (data.getEmployeeIsLeader()){
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.star_is_leasder),null);
        }else{
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }


    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed

    }

    /**
     * Holds the progress bar of the loading layout. Binding leaves it as inflated.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /* VIEW HOLDER */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These references are looked up once in the constructor and reused on every bind of this
         * holder.
         */
        public LinearLayout llContact, llDetail, llArrow;
        public TextView txtOrganisasi, profil_role, mTxtJudul, txtEmail, txtPhone,txtCompany,txtLevel;
        public ConstraintLayout mMainLayout;
        public ImageView profile_image;

        public ItemViewHolder(View view) {
            super(view);

            llContact = view.findViewById(R.id.llContact);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            profil_role = view.findViewById(R.id.profil_role);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtEmail = view.findViewById(R.id.txtEmail);
            txtPhone = view.findViewById(R.id.txtPhone);
            mMainLayout = view.findViewById(R.id.mMainLayout);
            profile_image = view.findViewById(R.id.profile_image);

            txtCompany = view.findViewById(R.id.txtCompany);
            txtLevel = view.findViewById(R.id.txtLevel);
        }


    }
}
