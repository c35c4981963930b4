/*
 * Lists employees with name, ID number, contact details, organization and level, draws a null
 * entry as a loading row, and offers a contact sheet for each row. populateItemRows fills an
 * ItemViewHolder and attaches a click handler to the contact area that builds a bottom sheet on
 * each tap. Each action in that sheet first closes it, then checks that the employee has a phone
 * number before calling, opening SMS, inserting a contact or handing off to
 * ActionContact.ChatWhatsApp. The call and save-contact actions cast the stored context to
 * Activity, so the adapter must be built with an Activity context.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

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

public class PermissionEmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    /**
     * The list is public and may hold null entries, each drawn as a loading row.
     */
    public List<DataEmployee> mItemList;
    /**
     * Used for inflation, Glide, dialogs and toasts, and cast to Activity for the permission
     * request and the contact insert.
     */
    private Context context;


    /**
     * Request code 1, passed both to the CALL_PHONE permission request and to
     * startActivityForResult for the insert-contact screen.
     */
    private static final int REQUEST_PHONE_CALL = 1;



    public PermissionEmployeeAdapter(List<DataEmployee> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employe, parent, false);
            return  new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder)holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType is never reached with it.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects the loading row; any other element selects an employee row.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }



    /**
     * Views are looked up once per inflated row and reused when RecyclerView recycles the holder.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llContact;
        public TextView txtOrganisasi,
                profil_role,
                mTxtJudul,
                txtEmail,
                txtPhone,
                txtCompany,
                txtLevel;
        public ImageView profile_image;

        public ItemViewHolder(View itemView) {
            super(itemView);

            llContact = (LinearLayout) itemView.findViewById(R.id.llContact);
            txtOrganisasi = itemView.findViewById(R.id.txtOrganisasi);
            profil_role = itemView.findViewById(R.id.profil_role);
            mTxtJudul = itemView.findViewById(R.id.mTxtJudul);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            profile_image = itemView.findViewById(R.id.profile_image);
            txtCompany = itemView.findViewById(R.id.txtCompany);
            txtLevel = itemView.findViewById(R.id.txtLevel);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder viewHolder, int position) {
        final DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Final so the click listeners created below capture the employee that was at this
        // position when the row was bound.
        final DataEmployee data = mItemList.get(position);

        viewHolder.txtCompany.setText(data.getEmployeeCompanyName());
        // A missing NIK shows a single space; a missing email or phone shows an empty string.
        viewHolder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
        viewHolder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        viewHolder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
        viewHolder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");
        // Only the organization name is null-checked, not the organization object. With a name,
        // the line reads "A  |  B", with two spaces on each side of the bar.
        viewHolder.txtOrganisasi.setText(data.getOrganization().getName() != null ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");
        viewHolder.txtLevel.setText(data.getEmployeeLevel());

        // The listener is replaced on each bind, so a recycled row opens the sheet for the
        // employee it now shows.
        viewHolder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new sheet and content view are built on every tap; nothing is kept between
                // taps.
                final BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                @SuppressLint("InflateParams") View vi = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                LinearLayout llClose = vi.findViewById(R.id.llClose);
                LinearLayout llCall = vi.findViewById(R.id.llCall);
                LinearLayout llSend = vi.findViewById(R.id.llSend);
                LinearLayout llSave = vi.findViewById(R.id.llSave);
                LinearLayout llChat = vi.findViewById(R.id.llChat);
                TextView txtNama = vi.findViewById(R.id.txtNama);

                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                    }
                });

                llCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each action dismisses the sheet before acting, whether or not a phone
                        // number exists.
                        bt.dismiss();

                        // A null or empty phone shows the title_telp_kosong warning toast instead
                        // of acting; the same check guards the SMS, save and chat actions.
                        if (data.getPhone() != null && !data.getPhone().equals("")){
                            // If CALL_PHONE is not yet granted, this tap only requests the
                            // permission through the Activity and places no call.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                            else{
                                // The trimmed number goes into a tel: URI, and ACTION_CALL dials
                                // it directly rather than opening the dialer.
                                String nFrom = "tel:" + data.getPhone().trim();
                                Intent call = new Intent(Intent.ACTION_CALL, Uri.parse(nFrom));
                                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Starting an activity from the application context requires
                                // FLAG_ACTIVITY_NEW_TASK, which is set on the line above.
                                context.getApplicationContext().startActivity(call);
                            }
                        }else{
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                llSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")){
                            // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to
                            // the trimmed number.
                            Uri uri = Uri.parse("smsto:" + data.getPhone().trim());
                            Intent send = new Intent(Intent.ACTION_SENDTO, uri);
                            send.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(send);
                        }else{
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                llSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                        if (data.getPhone() != null && !data.getPhone().equals("")){
                            String display_name= data.getFirstName() + " " + data.getLastName();
                            // Unlike the other actions, the number is passed untrimmed here.
                            String phone_number= data.getPhone();

                            // Opens the system's insert-contact screen with the name and phone
                            // prefilled; the contact is saved only if the user confirms there.
                            Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                            contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                            contactIntent
                                    .putExtra(ContactsContract.Intents.Insert.NAME, display_name)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, phone_number);

                            ((Activity) context).startActivityForResult(contactIntent, REQUEST_PHONE_CALL);
                        }else{
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                });

                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                        // Passes the trimmed number and an empty string.
                        if (data.getPhone() != null && !data.getPhone().equals(""))
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                        else
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                });

                txtNama.setText(data.getFirstName() + " " + data.getLastName());

                // The content is set before show so the sheet opens with the filled view.
                bt.setContentView(vi);
                bt.show();
            }
        });

        // Only null counts as missing here. Any other path, even an empty one, is appended to
        // base_url and loaded, with the profile drawable shown if the load fails.
        if (data.getEmployeePhotoUrl() == null) {
            Glide.with(context).clear(viewHolder.profile_image);
            // The avatar is drawn from the employee ID and SplitName applied to the full name with
            // 2, at 200 by 200.
            viewHolder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName() , 2), 200, 200));
        } else{
            RequestOptions options = new RequestOptions();
            Glide.with(context).load(context.getResources().getString(R.string.base_url)+data.getEmployeePhotoUrl()).error(Glide.with(viewHolder.profile_image).load(R.drawable.profile)).into(viewHolder.profile_image);
        }

        if (data.getEmployeeIsLeader()){
            // Leader rows get a star at the end of the name. The else branch clears it because a
            // recycled view may still carry the star from an earlier row.
            viewHolder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds( null, null, context.getResources().getDrawable(R.drawable.star_is_leasder), null);
        } else{
            viewHolder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }


}
