/*
 * Shows a paged list of people, using two row types chosen per entry: a null entry in mItemList
 * renders a loading row, and any other entry renders a person row. A person row shows the full
 * name, level, company, organization and position, a presence icon, and a star next to the name
 * for leaders. The photo comes from base_url plus the entry's relative path, or is a generated
 * avatar when the path is missing. Tapping the contact button opens a bottom sheet with close,
 * call, SMS, save-contact and chat actions. Each of the four phone actions first closes the sheet
 * and shows a warning toast if the phone is null or empty. Call and save-contact cast the context
 * to Activity, so the adapter needs an Activity context.
 */
package app.beltetec.hras.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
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
import app.beltetec.hras.model.DataRekanKerja;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.List;

public class ListRekanKerjaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public so the caller can add and remove entries directly. A null element stands for the
     * loading row rather than a person.
     */
    public List<DataRekanKerja> mItemList;
    private Context context;
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    /**
     * The same code 1 is used both for the CALL_PHONE permission request and for the add-contact
     * result. The host activity sees code 1 in both of its result callbacks.
     */
    private static final int REQUEST_PHONE_CALL = 1;


    public ListRekanKerjaAdapter(List<DataRekanKerja> mItemList, Context context) {
        this.mItemList = mItemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned for this position, so each entry gets the
        // matching layout and holder.
        if (viewType == VIEW_TYPE_ITEM) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_rekan_kerja, parent, false);
            return new ItemViewHolder(root);
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, so a loading holder is never handed a null entry to bind.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and binding are never reached.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [a, b, null] gives positions 0 and 1 the item type and position 2
        // the loading type.
        return mItemList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Populate rows paging
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        DataRekanKerja data = mItemList.get(position);

        holder.txtLevel.setText(data.getEmployeeLevel());
        holder.txtCompany.setText(data.getEmployeeCompanyName());
        holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
        // A null organization leaves this line empty. Otherwise it reads "Organization  |
        // Position", with the position shown even if it is null.
        holder.txtOrganisasi.setText(data.getOrganizationName() != null ? data.getOrganizationName() + "  |  " + data.getEmployeePosition() : "");

        // A new bottom sheet is built and inflated on each tap. Its action listeners capture the
        // entry bound at this time.
        holder.llContactMore.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                BottomSheetDialog bt = new BottomSheetDialog(context, R.style.SheetDialog);
                View v = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);

                /**
                 * llClose
                 */
                LinearLayout llClose = v.findViewById(R.id.llClose);
                llClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();
                    }
                });

                /**
                 * llCall
                 */
                LinearLayout llCall = v.findViewById(R.id.llCall);

                llCall.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View v) {
                     // The sheet is dismissed first, so it closes whether the action goes ahead or
                     // only shows the warning toast.
                     bt.dismiss();



                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }else{
                            // When CALL_PHONE is not granted, this tap only asks for the
                            // permission and places no call. The grant result goes to the host
                            // activity with code REQUEST_PHONE_CALL.
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                            } else {
                                // ACTION_CALL dials the trimmed number directly. The intent is
                                // started from the application context, which is not an Activity,
                                // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getPhone().trim()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.getApplicationContext().startActivity(intent);
                            }
                        }


                    }
                });

                /**
                 * llSend
                 */
                LinearLayout llSend = v.findViewById(R.id.llSend);
                llSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();


                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }else{
                            // The smsto: URI opens a message composer addressed to the trimmed
                            // number. It also starts from the application context, so it needs the
                            // new-task flag.
                            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + data.getPhone().trim()));
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(sendIntent);
                        }
                    }
                });

                /**
                 * llSave
                 */
                LinearLayout llSave = v.findViewById(R.id.llSave);
                llSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();


                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }else{
                            // Pre-fills the system insert-contact screen with the full name and
                            // the untrimmed phone. It is launched for a result on the
                            // Activity-cast context with code 1.
                            String contactName = data.getFirstName() + " " + data.getLastName(); // Contact Name to save
                            String contactPhoneNumber = data.getPhone(); // Contact phone number
                            Intent addContactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                            addContactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                            addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, contactName)
                                    .putExtra(ContactsContract.Intents.Insert.PHONE, contactPhoneNumber);
                            ((Activity) context).startActivityForResult(addContactIntent, REQUEST_PHONE_CALL);
                        }
                    }
                });

                /**
                 * llChat
                 */
                LinearLayout llChat = v.findViewById(R.id.llChat);
                llChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bt.dismiss();

                        if (data.getPhone() == null || data.getPhone().equals("")) {
                            MDToast.makeText(context, context.getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }else{
                            // Hands the trimmed number and an empty string to
                            // ActionContact.ChatWhatsApp.
                            ActionContact.ChatWhatsApp(context, data.getPhone().trim(), "");
                        }
                    }
                });


                /**
                 * Set
                 * Nama
                 */
                TextView txtNama = v.findViewById(R.id.txtNama);
                // The sheet header repeats the same first-plus-last name as the row title.
                txtNama.setText(data.getFirstName() + " " + data.getLastName());
                // All listeners are wired before the content view is set and the sheet is shown.
                bt.setContentView(v);
                bt.show();
            }
        });


        /**
         * Picture
         */
        if (data.getEmployeePhotoUrl() != null && !data.getEmployeePhotoUrl().equals(context.getResources().getString(R.string.base_url))) {
            // Photo paths are relative and are appended to the base_url string. A path equal to
            // base_url itself is treated like no photo. For example, "img/p.jpg" loads from
            // base_url followed by "img/p.jpg", and a failed load falls back to the profile
            // drawable.
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(context).load(context.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl()).error(Glide.with(holder.profile_image).load(R.drawable.profile)).into(holder.profile_image);
        } else {
            // Cancels any Glide load still pending on this recycled view. Otherwise a previous
            // row's photo could arrive later and overwrite the generated avatar.
            Glide.with(context).clear(holder.profile_image);
            // Builds a 200 by 200 avatar from the employee ID as a string and
            // GeneralUtil.SplitName of the full name with 2.
            holder.profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getEmployeeID()), GeneralUtil.SplitName(data.getFirstName() + " " + data.getLastName(), 2), 200, 200));
        }


        /**
         * Star IS leader
         */
        if (data.isEmployeeIsLeader()) {
            // Places the star at the end (right) of the name. The else branch clears the drawables
            // so a recycled row does not keep a previous leader's star.
            Drawable img = context.getResources().getDrawable(R.drawable.star_is_leasder);
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        } else {
            holder.mTxtJudul.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        /**
         * Set Offline Online
         */
        if (data.isIsPresent()) {
            // Both branches set the background, so a recycled view never shows another person's
            // presence icon.
            holder.imgItemOnlineOffline.setBackgroundResource(R.drawable.ic_online);
        } else {
            holder.imgItemOnlineOffline.setBackgroundResource(R.drawable.ic_offline);
        }


    }

    /**
     * The loading row needs no data; its layout is shown as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Holder for the null-entry row. It keeps a reference to the layout's progress bar.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Holder for a person row. Its views are looked up once when the row layout is inflated and
     * reused on every bind.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView profile_image;
        public LinearLayout llContactMore;
        public ImageView imgItemOnlineOffline;
        public TextView mTxtJudul, txtLevel, txtOrganisasi, txtCompany;

        public ItemViewHolder(View view) {
            super(view);
            imgItemOnlineOffline = view.findViewById(R.id.imgItemOnlineOffline);
            llContactMore = view.findViewById(R.id.llContactMore);
            txtOrganisasi = view.findViewById(R.id.txtOrganisasi);
            mTxtJudul = view.findViewById(R.id.mTxtJudul);
            txtLevel = view.findViewById(R.id.txtLevel);
            profile_image = view.findViewById(R.id.profile_image);
            txtCompany = view.findViewById(R.id.txtCompany);
        }
    }
}
